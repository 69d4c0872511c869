/*
 * Reads the SLDAddress value from a registry-shaped configuration XML; parse always returns a
 * non-null SLDServer whose address stays empty when the value is missing, blank or unreadable.
 */
package com.sap.b1wf.engine.runtime.parsers;

import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.runtime.parsers.util.Element;
import com.sap.b1wf.engine.runtime.parsers.util.SLDServer;
import com.sap.b1wf.engine.runtime.parsers.util.XmlDomParser;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;

import org.w3c.dom.Document;

public final class SLDCfgParser extends FileParser<SLDServer>
{
	public SLDCfgParser(String addr)
	{
	    super(addr);
	}

	public void addError(Exception error) {}
    public void addError(String message, Element element) {}
	
	public SLDServer parse() {
		SLDServer sldServer = new SLDServer();
		try
		{
	    Document xmlDoc2 = null;
		xmlDoc2 = XmlDomParser.openXmlFile(fileAddr);

		String sldAddr = "";

		// Get SLDAddress string from config file
		XPathExpression xpathSLDAddr = XmlDomParser.createXPath("/configuration/node[@name='REGISTRY']/node[@name='HKEY_LOCAL_MACHINE']/node[@name='SOFTWARE']/node[@name='SAP']/node[@name='SAP Manage']/node[@name='SAP Business One']/leaf[@kind='single' and @name='SLDAddress']/value/text()");
	    Object address = xpathSLDAddr.evaluate(xmlDoc2, XPathConstants.STRING);
	    // STRING evaluation yields an empty string for a missing node, so the isEmpty check after
	    // trimming is what keeps the empty default.
	    if (address != null) {
	    	sldAddr = address.toString().trim();
	    	if (!sldAddr.isEmpty()) {
	    		sldServer.setSldServer(sldAddr);
		    }
	    }
		}
		catch (Exception e)
		{
			// The exception itself is not logged and the default SLDServer is still returned, so
			// callers cannot tell a read error from an absent address.
			LogHelper.getInstance().logError(SLDCfgParser.class, "parse", "Failed to read SLD Server address from config file");
		}
	    return sldServer;
	}
}
