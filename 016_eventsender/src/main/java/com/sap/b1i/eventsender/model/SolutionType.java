/*
 * Holds one solution type, made of a display name, short name, URI and URI type. The URI type is
 * classified case-insensitively as "fix", "free" or "dynamic". For dynamic URIs,
 * getFixPartofDynamicURI splits out the constant text around the brace-delimited variable section.
 */
package com.sap.b1i.eventsender.model;

public class SolutionType {
	
	/**
	 * Compared with equalsIgnoreCase, so "FIX" or "Fix" also count as fixed; a null URIType makes
	 * the is* checks throw.
	 */
	private static String FIX_URI_TYPE = "fix";
	private static String FREE_URI_TYPE = "free";
	private static String DYNAMIC_URI_TYPE = "dynamic";
	
	private String solutionName;
	private String shortName;
	private String URI;
	private String URIType;
	
	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public String getSolutionName() {
		return solutionName;
	}
	public void setSolutionName(String solutionName) {
		this.solutionName = solutionName;
	}
	public String getURI() {
		return URI;
	}
	public void setURI(String uri) {
		URI = uri;
	}
	public String getURIType() {
		return URIType;
	}
	public void setURIType(String type) {
		URIType = type;
	}
	
	public SolutionType(String name, String ShortName, String URIType, String URI) {
		this.solutionName = name;
		this.shortName = ShortName;
		this.URIType = URIType;
		this.URI = URI;
	}
	
	/**
	 * Joins the four fields with newlines and also writes that same text to standard output before
	 * returning it.
	 */
	public String toString() {
		String str = solutionName + "\n" + shortName + "\n" + URIType + "\n" + URI;
		System.out.print(str);
		return str;
	}
	
	public boolean isFixURI() {
		return URIType.equalsIgnoreCase(FIX_URI_TYPE);
	}
	
	public boolean isFreeURI() {
		return URIType.equalsIgnoreCase(FREE_URI_TYPE);
	}
	
	public boolean isDynamicURI() {
		return URIType.equalsIgnoreCase(DYNAMIC_URI_TYPE);
	}
	
	public String[] getFixPartofDynamicURI() {
		if (!isDynamicURI()) {
			return null;
		}
		String[] sl = new String[2];
		int start = URI.indexOf("{");
		int end = URI.lastIndexOf("}");
		sl[0] = URI.substring(0, start);
		sl[1] = URI.substring(end+1);
		return sl;
	}
}
