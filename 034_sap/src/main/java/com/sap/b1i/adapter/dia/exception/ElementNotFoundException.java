package com.sap.b1i.adapter.dia.exception;

/**
 * An element the payload needs is not there; path and document are added by the finder.
 */
public class ElementNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private String path;
	private String xml;

	public ElementNotFoundException(String message) {
		super(message);
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setXml(String xml) {
		this.xml = xml;
	}

	@Override
	public String getMessage() {
		return super.getMessage() + (path == null ? "" : ", path '" + path + "'") + (xml == null ? "" : " in " + xml);
	}
}
