package com.sap.b1i.adapter.dia;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility class for parsing the payload of an incoming SimpleCall.
 */
public class SimpleCallInboundPayloadParser implements InboundPayloadParser {

	/**
	 * Parse the received message and convert the content into a InboundPayload object
	 * @param msgElement
	 * @return an array holding the single parsed payload
	 */
	public InboundPayload[] parse(Element msgElement) {
		SimpleCallInboundPayload inPld = new SimpleCallInboundPayload();
		NodeList nodeList = Utilities.SimpleXmlUtil.getChildElements(msgElement);
		//simple call payload type
		inPld.setPayloadType(Constants.PLTYPE_SIMPLECALL);
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node cnode = nodeList.item(i);
			if (cnode.getNodeType() != Node.ELEMENT_NODE) {
				//this is not a element node
				continue;
			}
			if (cnode.getNodeName().equalsIgnoreCase("Class")) {
				// Value: "Documents" , "BusinessPartner"
				String className = Utilities.SimpleXmlUtil.getSingleElementValue(cnode);
				inPld.setClassName(className);
			} else if (cnode.getNodeName().equalsIgnoreCase("Function")) {
				// Value: "Add", "openCatalog"
				String funcName = Utilities.SimpleXmlUtil.getSingleElementValue(cnode);
				funcName = lowerFirstChar(funcName);
				inPld.setFuncName(funcName);
			} else if (cnode.getNodeName().equalsIgnoreCase("Parameters")) {
				NodeList paramList = Utilities.SimpleXmlUtil.getChildElements((Element)cnode);
				ArrayList parameters = new ArrayList();
				for (int j=0; j<paramList.getLength(); j++) {
					Node nd = paramList.item(j);
					if (nd.getNodeType() == Node.ELEMENT_NODE) {
						parameters.add(Utilities.SimpleXmlUtil.getSingleElementValue((Element)nd));
					}
				}
				inPld.addParameters(parameters);
			}
		}//for
		return new InboundPayload[]{inPld};
	}//parse
	
	/**
	 * Returns false only if the root element has the attribute
	 * throwException="false".
	 */
	public boolean shouldThrowException(Document doc)
	{
	    boolean throwException = true;
	    Element c = doc.getDocumentElement();
	    if(c.hasAttribute("throwException"))
	    {
		    String s = Utilities.SimpleXmlUtil.getAttributeValueByTagName(c, "throwException");
		    if("false".equalsIgnoreCase(s))
		    {
		        throwException = false;
		    }
	    }
	    
	    return throwException;
	}//shouldThrowException
	
	public boolean doAutoCommit(Document doc)
	{
		boolean autoCommit = false;
		Element c = doc.getDocumentElement();
		if(c.hasAttribute("autoCommit"))
		{
			String s = Utilities.SimpleXmlUtil.getAttributeValueByTagName(c, "autoCommit");
			if("true".equalsIgnoreCase(s))
			{
				autoCommit = true;
			}
		}	
		return autoCommit;
	}//doAutoCommit
	
	/**
	 * The simple call doesn't support batch mode.
	 */
	public boolean getBatchMode(Document messageDoc) {
		return false;
	}
	
	private String lowerFirstChar(String str){
		if ( (str == null) || (str.length() == 0) )
			return str;
		
		char fc = str.charAt(0);
		fc = Character.toLowerCase(fc);
		return Character.toString(fc).concat(str.substring(1));
	}
}//SimpleCallInboundPayloadParser
