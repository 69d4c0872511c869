/*
 * Stand-in for the TransformerFactory of the application server's XML toolkit
 * (com.sap.engine.lib.jaxp), which cannot be had here. It hands on to the JDK's XSLT factory,
 * without secure processing, so that stylesheets can call Java extension functions.
 */
package com.sap.engine.lib.jaxp;

import javax.xml.XMLConstants;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;

public class TransformerFactoryImpl extends TransformerFactory {

	private final TransformerFactory jdk = TransformerFactory.newDefaultInstance();

	public TransformerFactoryImpl() {
		try {
			jdk.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, false);
		} catch (TransformerConfigurationException ex) {
			throw new IllegalStateException(ex);
		}
	}

	public Transformer newTransformer(Source source) throws TransformerConfigurationException {
		return jdk.newTransformer(source);
	}

	public Transformer newTransformer() throws TransformerConfigurationException {
		return jdk.newTransformer();
	}

	public Templates newTemplates(Source source) throws TransformerConfigurationException {
		return jdk.newTemplates(source);
	}

	public Source getAssociatedStylesheet(Source source, String media, String title, String charset)
			throws TransformerConfigurationException {
		return jdk.getAssociatedStylesheet(source, media, title, charset);
	}

	public void setURIResolver(URIResolver resolver) {
		jdk.setURIResolver(resolver);
	}

	public URIResolver getURIResolver() {
		return jdk.getURIResolver();
	}

	public void setFeature(String name, boolean value) throws TransformerConfigurationException {
		jdk.setFeature(name, value);
	}

	public boolean getFeature(String name) {
		return jdk.getFeature(name);
	}

	public void setAttribute(String name, Object value) {
		jdk.setAttribute(name, value);
	}

	public Object getAttribute(String name) {
		return jdk.getAttribute(name);
	}

	public void setErrorListener(ErrorListener listener) {
		jdk.setErrorListener(listener);
	}

	public ErrorListener getErrorListener() {
		return jdk.getErrorListener();
	}
}
