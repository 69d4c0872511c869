package com.sap.b1i.utilities;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactory;

/**
 * just a wrapper for XMLProfile that always uses the SAPXML profile
 *
 */
public class XMLProfiles {

	// this is the one that stores the setup
	private XMLProfile profile;
	
	public XMLProfiles() throws UtilException 
	{
		profile = new XMLProfile(XMLProfile.SAPXML);
	}

	
	/**
	 *  create a DocumentBuilderFactory
	 * @param shouldValidate true if we want to validate
	 * @return the factory
	 */
	public DocumentBuilderFactory	
	getDocumentBuilderFactory(boolean shouldValidate) throws UtilException {
		return profile.getDocumentBuilderFactory(shouldValidate);
	}
	
	/**
	 *  apply the settings to an existing SAXParser instance
	 *
	 * @param parser the parser
	 */
	
	public void
	applySAXProperties(SAXParser parser) throws UtilException {
		profile.applySAXProperties(parser);
	}

	/**
	 *  create a SAXParserFactory
	 * @param shouldValidate true if we want to validate
	 * @return the factory
	 */
	public SAXParserFactory	
	getSAXParserFactory(boolean shouldValidate) throws UtilException {
		return profile.getSAXParserFactory(shouldValidate);
	}

	/**
	 *  create a TransformerFactory
	 * @return the factory
	 */
	public TransformerFactory
	getTransformerFactory() throws UtilException {
		return profile.getTransformerFactory();
	}

}
