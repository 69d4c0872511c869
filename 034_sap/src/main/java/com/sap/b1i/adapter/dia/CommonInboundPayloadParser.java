/*
 * Turns the child elements of an envelope root into an array of object-service payloads, and reads
 * flags from the envelope's Action and Envelope attributes. The public parse groups the root's
 * children into windows of two or three elements. A private recursive parse walks each window,
 * descending into Header, Body, BOM, BO and AdmInfo. It fills one CommonInboundPayload per window
 * as it meets Action, WritePolicy, BS, QueryParams, user-table rows and B1iParameters, and a later
 * match in the same window overwrites an earlier one. The four Document-based methods each read
 * the first element at a fixed path and fall back to a default when an attribute is absent.
 */
package com.sap.b1i.adapter.dia;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  this class parse xml payload to inbound message
 */
class CommonInboundPayloadParser implements InboundPayloadParser {

	/**
	 * Steps through the root's child elements in windows. A window is three elements when its
	 * third element is B1iParameters, otherwise two; the first two elements are not checked by
	 * name here. For example, children Header, Body, B1iParameters, Header, Body give windows 0..2
	 * and 3..4, which makes two payloads.
	 */
	@Override
	public InboundPayload[] parse(Element root) {
		final List<InboundPayload> inPldList = new ArrayList<>();
		final NodeList nodeList = Utilities.SimpleXmlUtil.getChildElements(root);
		final int arrayLength = nodeList.getLength();
		// Set on every pass before the loop increment reads it.
		int len;
		// each payload is a Header/Body pair, optionally followed by a B1iParameters element
		for(int i = 0; i < arrayLength; i += len) {
			final CommonInboundPayload inPld = new CommonInboundPayload();
			// The bound check comes first, because item past the end returns null and calling
			// getNodeName on that would fail.
			if ( (i + 2 < nodeList.getLength()) && nodeList.item(i+2).getNodeName().equals(Constants.ELEMENT_GENERIC_PARAMETERS)) {
				len = 3;
			} else {
				len = 2;
			}
			final Node[] nodes = new Node[len];
			for (int j=0; j < len; j++) {
				nodes[j] = nodeList.item(i+j);
			}
			// Wraps the window as a NodeList so the recursive parse handles it like any child
			// list.
			parse(inPld, Utilities.SimpleXmlUtil.adapt2NodeList(nodes));
			inPld.setPayloadType(Constants.PLTYPE_OBJECTSERVICE);
			inPldList.add(inPld);
		}
		// Returns an empty array when root has no child elements.
		return inPldList.toArray(new InboundPayload[0]);
	}

	/**
	 * Checks each element against every name with independent ifs rather than else-ifs, so one
	 * element can match more than one rule; the user-table rule, for instance, also runs for any
	 * child of BO. Text and other non-element nodes are skipped. Recursing into containers lets
	 * the Action, WritePolicy, Object and Version checks use getParentNode to accept only elements
	 * directly under Header or AdmInfo.
	 */
	private void parse(final CommonInboundPayload inPld, NodeList nodeList) {
		for(int i = 0; i < nodeList.getLength(); i++) {
			final Node cnode = nodeList.item(i);
			if (cnode.getNodeType() == Node.ELEMENT_NODE) {
				if (cnode.getNodeName().equals(Constants.ELEMENT_HEADER)) {
					// Keeps the Header node's toString text, then recurses so Action and
					// WritePolicy inside it are handled.
					inPld.headerPart = cnode.toString();
					if (cnode.hasChildNodes()) {
						final NodeList nlist = cnode.getChildNodes();
						parse(inPld, nlist);
					}
				}
				if (cnode.getNodeName().equals(Constants.ELEMENT_ACTION) && cnode.getParentNode().getNodeName().equals(Constants.ELEMENT_HEADER)) {
					// The trimmed Action text; a Schema query parameter met later replaces it.
					inPld.action = Utilities.SimpleXmlUtil.getSingleElementValue(cnode).trim();
					retrieveServiceMethods(cnode, inPld);
					
					if (cnode.hasAttributes()) {
						final NamedNodeMap namedNodeMap  = cnode.getAttributes();
						for (int j = 0; j < namedNodeMap.getLength(); j++) { 
							final Node node = namedNodeMap.item(j);
							// An empty xmlExportType is skipped and leaves the field unchanged; a
							// non-numeric value throws NumberFormatException.
							if (node.getNodeName().equals(Constants.ATTRIBUTE_NAME_XMLEXPORTTYPE) &&
									!node.getNodeValue().equals(""))
								inPld.xmlExportType=new Integer(node.getNodeValue());
						}
					}
				}
		    	if (cnode.getNodeName().equals(Constants.ELEMENT_WRITE_POLICY) && cnode.getParentNode().getNodeName().equals(Constants.ELEMENT_HEADER)) {
		    		if (cnode.hasAttributes()) {
						final NamedNodeMap namedNodeMap  = cnode.getAttributes();
						for (int j = 0; j < namedNodeMap.getLength(); j++) { 
							final Node node = namedNodeMap.item(j);
							// Only these three attributes are copied, as raw strings; any other
							// attribute is ignored.
							if (node.getNodeName().equals(Constants.ATTRIBUTE_NAME_INSERT_ON_EXISTS))
								inPld.insertOnExists = node.getNodeValue();
							else if (node.getNodeName().equals(Constants.ATTRIBUTE_NAME_UPDATE_ON_MISS))
								inPld.updateOnMiss = node.getNodeValue();
							else if (node.getNodeName().equals(Constants.ATTRIBUTE_NAME_UPDATE_POLICY))
								inPld.updatePolicy = node.getNodeValue();
						}
		    		}
		    	}
				if (cnode.getNodeName().equals(Constants.ELEMENT_BODY)) {
					inPld.bodyPart = cnode.toString();
					if (cnode.hasChildNodes()) {	
						final NodeList nlist = cnode.getChildNodes();
						parse(inPld, nlist);
					}
				}
				if (cnode.getNodeName().equals(Constants.ELEMENT_BS)) {
					inPld.setServiceCode(Utilities.SimpleXmlUtil.getAttributeValueByTagName((Element)cnode, Constants.ATTRIBUTE_NAME_SERVICECODE));
				}
				if (cnode.getNodeName().equals(Constants.ELEMENT_BOM)) {
					// Checked failures from reading BOM content are rethrown unchecked, so they
					// can leave this method without a throws clause.
					try {
						inPld.bomPart = Utilities.SimpleXmlUtil.getNodeContent(cnode);
					} catch (Exception th) {
						throw new RuntimeException(th);
					}
					if (cnode.hasChildNodes()) {	
						final NodeList nlist = cnode.getChildNodes();
						parse(inPld, nlist);
					}
				}
				if (cnode.getNodeName().equals(Constants.ELEMENT_BO)) {
					if (cnode.hasChildNodes()) {	
						final NodeList nlist = cnode.getChildNodes();
						parse(inPld, nlist);
					}
				}
				if (cnode.getNodeName().equals(Constants.ELEMENT_ADM_INFO)) {
					if (cnode.hasChildNodes()) {
						final NodeList nlist = cnode.getChildNodes();
						parse(inPld, nlist);
					}
				}
				// Each child element becomes a query property named by its tag. A Schema child
				// sets action to getschema and breaks the loop, so later children are not read.
				// AttachmentEntry is parsed with parseInt into attachmentEntry and is not stored
				// as a property. For any other child, hasKey reflects only the last one seen: a
				// null value is stored as an empty string and clears hasKey.
				if (cnode.getNodeName().equals(Constants.ELEMENT_QUERY_PARAMS)) {
					if (cnode.hasChildNodes()) {
						final NodeList nlist = cnode.getChildNodes();
						for(int p = 0; p < nlist.getLength(); p++) { 
							final Node para = nlist.item(p);
							if (para.getNodeType() == Node.ELEMENT_NODE) {
								final String name = para.getNodeName();
								String value = Utilities.SimpleXmlUtil.getSingleElementValue(para);
								if (name.equals("Schema")) {
									inPld.action = "getschema";
									break;
								}
								if (name.equals("AttachmentEntry"))
									inPld.attachmentEntry=Integer.parseInt(value);
								else {
									if (value == null) {
										value = "";
										inPld.setHasKey(false);
									} else {
										inPld.setHasKey(true);
									}
								}
								if (!name.equals("AttachmentEntry"))
									inPld.queryParams.setProperty(name, value);
							}
						}
					}
				}
				// The statement is stored under its own element name as the property key.
				if (cnode.getNodeName().equals(Constants.ELEMENT_QUERY_STATEMENT)) {
					final String name = cnode.getNodeName();
					final String value = Utilities.SimpleXmlUtil.getSingleElementValue(cnode);
					inPld.queryParams.setProperty(name, value);
				}
				if (cnode.getNodeName().equals(Constants.ELEMENT_OBJECT) && cnode.getParentNode().getNodeName().equals(Constants.ELEMENT_ADM_INFO)) {
					inPld.objectType = Utilities.SimpleXmlUtil.getSingleElementValue(cnode);
				}
				if (cnode.getNodeName().equals(Constants.ELEMENT_VERSION) && cnode.getParentNode().getNodeName().equals(Constants.ELEMENT_ADM_INFO)) {
					// Integer.valueOf throws NumberFormatException on non-numeric Version text.
					inPld.version = Integer.valueOf(Utilities.SimpleXmlUtil.getSingleElementValue(cnode));
				}

				// Runs only after objectType has been set to the user-table type. Both AdmInfo and
				// the table element sit under BO and are visited in document order, so AdmInfo has
				// to come first. In each row, the Code value becomes the row key, and Code plus
				// every element sibling after it is added as a field under that table and key;
				// elements before Code are not added.
				if (inPld.objectType != null && inPld.objectType.equals(Constants.USER_TABLE_TYPE) && 
					!cnode.getNodeName().equals(Constants.ELEMENT_ADM_INFO) && 
					cnode.getParentNode().getNodeName().equals(Constants.ELEMENT_BO)) {
					final String tablename = cnode.getNodeName();
					if (cnode.hasChildNodes()) {	
						Node code;
						final NodeList nlist = cnode.getChildNodes();
						for(int p = 0; p < nlist.getLength(); p++) { 
							final Node para = nlist.item(p);
							if (para.getNodeType() == Node.ELEMENT_NODE && para.getNodeName().equals(Constants.ELEMENT_ROW) && 
								para.hasChildNodes()) {
								final NodeList nvlist = para.getChildNodes();
								for(int nl = 0; nl < nvlist.getLength(); nl++) { 
									final Node nle = nvlist.item(nl);
									if (nle.getNodeType() == Node.ELEMENT_NODE && nle.getNodeName().equals(Constants.USER_TABLE_CODE)) {
										code = nle;
										try {
											final String codevalue = Utilities.SimpleXmlUtil.getSingleElementValue(code);
											inPld.userTables.addField(tablename, codevalue, Constants.USER_TABLE_CODE, codevalue);
											Node sibl = code;
									        while( (sibl = sibl.getNextSibling()) != null ) {
									        	if (sibl.getNodeType() == Node.ELEMENT_NODE) {
										        	final String nvname = sibl.getNodeName();
										        	final String nvvalue = Utilities.SimpleXmlUtil.getSingleElementValue(sibl);
										            inPld.userTables.addField(tablename, codevalue, nvname, nvvalue);
									        	}
									        } 
										} catch (Throwable th) {
											throw new RuntimeException(th);
										}
									} 
								}
							}
						}
					}
				}
				// Builds parallel type-name and value lists, one entry per Parameter child that
				// has a type attribute; other children are skipped. The value is the first child's
				// node value, or an empty string if there is none. For example, a Parameter with
				// type int and text 7 adds java.lang.Integer and 7. Unknown types fall through to
				// String, and empty numeric text throws NumberFormatException.
				if (cnode.getNodeName().equals(Constants.ELEMENT_GENERIC_PARAMETERS)) {
					final List<String> typeList = new ArrayList<>();
					final List<Object> valueList = new ArrayList<>();
					final NodeList nlist = cnode.getChildNodes();
					for(int nl = 0; nl < nlist.getLength(); nl++) { 
						final Node node = nlist.item(nl);
						if (!node.getNodeName().equals(Constants.ELEMENT_GENERIC_PARAMETER)) {
							continue;
						}
						final Node typeNode = node.getAttributes().getNamedItem(Constants.ATTRIBUTE_GENERIC_TYPE);
						if (typeNode == null) {
							continue;
						}
						final String type = typeNode.getNodeValue();
						final String value = node.getFirstChild() == null ? "" : node.getFirstChild().getNodeValue();
						if (type.equals(Constants.PARAM_TYPE_INT)) {
							typeList.add("java.lang.Integer");
							valueList.add(Integer.valueOf(value));
						} else if (type.equals(Constants.PARAM_TYPE_LONG)) {
							typeList.add("java.lang.Long");
							valueList.add(Long.valueOf(value));
						} else if (type.equals(Constants.PARAM_TYPE_FLOAT)) {
							typeList.add("java.lang.Float");
							valueList.add(Float.valueOf(value));
						} else if (type.equals(Constants.PARAM_TYPE_DOUBLE)) {
							typeList.add("java.lang.Double");
							valueList.add(Double.valueOf(value));
						} else { 
							typeList.add("java.lang.String");
							valueList.add(value);
						}
					}
					inPld.setParamTypes(typeList.toArray(new String[0]));
					inPld.setParamValues(valueList.toArray());
				}
			} 
		}	
	}

	/**
	 * Reads every attribute of Action. DIServiceName, in any case, sets the service name. Every
	 * other attribute, xmlExportType included, is recorded as a service method keyed by attribute
	 * name, with the first letter of its value lower-cased. For example, Add="AddObject" maps Add
	 * to addObject, and an empty value is kept as is.
	 */
	private static void retrieveServiceMethods(Node node, final CommonInboundPayload inPld) {
		if ( null == node ) {
			return;
		}
		NamedNodeMap nodeMap = node.getAttributes();
		for (int i = 0; i < nodeMap.getLength(); i++) {
			Node prp = nodeMap.item(i);
			if ( null != prp ) {
				if ( Constants.SERVICENAME.equalsIgnoreCase(prp.getNodeName()) ) {
					inPld.setServiceName(prp.getNodeValue());
				} else {
					// method name
					String methodName = prp.getNodeValue();
					String newName = methodName;
					if ( null != methodName && methodName.length() > 0 ) {
						char fstChar = methodName.charAt(0);
						if ( Character.isUpperCase(fstChar) ) {
							newName = methodName.replaceFirst(Character.toString(fstChar), Character.toString(Character.toLowerCase(fstChar)));
						}
					}
					inPld.putServiceMethod(prp.getNodeName(), newName);
				}
			}
		}
	}

	/**
	 * Defaults to true; only a throwException attribute equal to false, in any case, turns it off.
	 * Indexing [0] requires the document to contain /Envelope/Header/Action.
	 */
	@Override
	public boolean shouldThrowException(final Document doc) {
		final Element c = Utilities.XmlParser.selectElements(doc, "/Envelope/Header/Action")[0];
	    if (c.hasAttribute("throwException") &&
	    		"false".equalsIgnoreCase(Utilities.SimpleXmlUtil.getAttributeValueByTagName(c, "throwException"))) {
	    	return false;
	    }  else {
	    	return true;
	    }
	}

	/**
	 * Defaults to false; only an autoCommit attribute equal to true, in any case, turns it on.
	 */
	@Override
	public boolean doAutoCommit(final Document doc) {
		final Element c = Utilities.XmlParser.selectElements(doc, "/Envelope/Header/Action")[0];
	    if (c.hasAttribute("autoCommit") &&
	    		"true".equalsIgnoreCase(Utilities.SimpleXmlUtil.getAttributeValueByTagName(c, "autoCommit"))) {
	    	return true;
	    }  else {
	    	return false;
	    }
	}

	@Override
	public boolean getBatchMode(final Document doc) {
		// atomicBatch is read from the Envelope root element, not from Action.
		final Element c = Utilities.XmlParser.selectElements(doc, "/Envelope")[0];
	    if (c.hasAttribute("atomicBatch") &&
	    		"true".equalsIgnoreCase(Utilities.SimpleXmlUtil.getAttributeValueByTagName(c, "atomicBatch"))) {
	    	return true;
	    }  else {
	    	return false;
	    }
	}

	/**
	 * Returns the first Action's xmlExportType, or 3 when the attribute is missing or empty; a
	 * non-numeric value throws NumberFormatException.
	 */
	public Integer getXmlExportTypeAttribute(final Document doc) {
		final Element c = Utilities.XmlParser.selectElements(doc, "/Envelope/Header/Action")[0];
	    if (c.hasAttribute(Constants.ATTRIBUTE_NAME_XMLEXPORTTYPE)) {
	    	String xmlExportTypeString = Utilities.SimpleXmlUtil.getAttributeValueByTagName(c, Constants.ATTRIBUTE_NAME_XMLEXPORTTYPE);
	    	if (!xmlExportTypeString.equals(""))
	    		return new Integer(Utilities.SimpleXmlUtil.getAttributeValueByTagName(c, Constants.ATTRIBUTE_NAME_XMLEXPORTTYPE));
	    }  
    	return new Integer(3);
	}

}
