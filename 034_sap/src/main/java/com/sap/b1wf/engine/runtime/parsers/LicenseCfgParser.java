/*
 * Reads the license server host, port and protocol from a registry-shaped configuration XML and
 * returns them as a LicenseServer, or null when host or protocol is missing or any step throws.
 */
package com.sap.b1wf.engine.runtime.parsers;

import com.sap.b1wf.engine.runtime.parsers.util.Element;
import com.sap.b1wf.engine.runtime.parsers.util.LicenseServer;
import com.sap.b1wf.engine.runtime.parsers.util.XmlDomParser;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;

import org.w3c.dom.Document;

public final class LicenseCfgParser extends FileParser<LicenseServer> 
{
	public LicenseCfgParser(String addr)
	{
	    super(addr);
	}

	public void addError(Exception error) {}
    public void addError(String message, Element element) {}
	
	public LicenseServer parse() {
		LicenseServer licenseServer = null;
		try
		{
	    Document xmlDoc2 = null;
		xmlDoc2 = XmlDomParser.openXmlFile(fileAddr);

		String addr = "";   // host:port
		String protocol = ""; // protocol

		XPathExpression xpathLicense = XmlDomParser.createXPath("/configuration/node[@name='REGISTRY']/node[@name='HKEY_LOCAL_MACHINE']/node[@name='SOFTWARE']/node[@name='SAP']/node[@name='SAP Manage']/node[@name='Licence Server']/leaf[@kind='single' and @name='Machine']/value/text()");
	    // Evaluating as STRING gives an empty string, not null, when the path matches nothing, so
	    // the isEmpty test is what detects a missing host.
	    Object host = xpathLicense.evaluate(xmlDoc2, XPathConstants.STRING);

	    if (host != null && !host.toString().isEmpty()) {
		String hostStr = host.toString().trim();
		// Host and port are each trimmed and joined with a colon, so Machine lic01 with
		// surrounding spaces and Port 30000 give lic01:30000.
		addr += hostStr + ":";
		
		// port
		xpathLicense = XmlDomParser.createXPath("/configuration/node[@name='REGISTRY']/node[@name='HKEY_LOCAL_MACHINE']/node[@name='SOFTWARE']/node[@name='SAP']/node[@name='SAP Manage']/node[@name='Licence Server']/leaf[@kind='single' and @name='Port']/value/text()");
	    Object port = xpathLicense.evaluate(xmlDoc2, XPathConstants.STRING);
	    if (port != null) {
		String portStr = port.toString().trim();
		addr += portStr;
	    } else {
		addr += "40000";
	    }
	    }

	    // protocol
	    XPathExpression xpathLicenseProtocol = XmlDomParser.createXPath("/configuration/node[@name='REGISTRY']/node[@name='HKEY_LOCAL_MACHINE']/node[@name='SOFTWARE']/node[@name='SAP']/node[@name='SAP Manage']/node[@name='SAP Business One']/leaf[@kind='single' and @name='LicenseServerProtocol']/value/text()");
	    Object e = xpathLicenseProtocol.evaluate(xmlDoc2, XPathConstants.STRING);
	    if (e != null) {
	    	protocol = e.toString().trim();
	    }

	    // Both parts are required; without a host, addr stays empty and null is returned even when
	    // a protocol exists, so callers never receive the LicenseServer defaults from here.
	    if (!addr.isEmpty() && !protocol.isEmpty()) {
	    	licenseServer = new LicenseServer();
	    	licenseServer.setLicenseServer(addr);
	    	licenseServer.setProtocol(protocol);
	    }
		}
		catch (Exception e)
		{
			// Any exception, such as an unreadable file, is swallowed and shows only as a null
			// result.
			licenseServer = null;
		}
	    return licenseServer;
	}
}
