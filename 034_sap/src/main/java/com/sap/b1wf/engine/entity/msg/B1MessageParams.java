/*
 * Holds a keyed set of trigger parameters plus an optional comment, and converts them to and from
 * a small XML form. setParameter and getParameter work on a Hashtable keyed by parameter key, so
 * each key holds at most one entry. toXml writes a trigParams root with one trigParam element per
 * entry and a trailing comment element; fromXml reads the same element names back into a new
 * instance. Parsing errors never escape fromXml, and the result keeps whatever was read before the
 * failure.
 */
package com.sap.b1wf.engine.entity.msg;

import java.io.StringReader;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * @ClassName: B1MessageParams
 * @Description: key-value format c-like parameter list 
 */
public final class B1MessageParams {
	
	private static final String p_tag = "trigParams";
	private static final String l_tag = "trigParam";
	private static final String c_tag = "comment";

	/**
	 * Hashtable rejects null keys and values, so a null key throws NullPointerException; its
	 * iteration order is unspecified, so toXml may emit parameters in any order.
	 */
	private Map<String, B1MessageParam> parameters = new Hashtable<String, B1MessageParam>();
	
	private String comment;
	
	
	public B1MessageParams() {

	}
	
	public void setParameter(String key, String type, String value) {
		// An existing entry is reused and overwritten, so calling twice with key "a" keeps one
		// parameter holding the latest type and value.
		if (!this.parameters.containsKey(key)) {
			this.parameters.put(key, new B1MessageParam());
		}
		
		B1MessageParam parameter = this.parameters.get(key);
		parameter.setKey(key);
		parameter.setType(type);
		parameter.setValue(value);
	}
	
	public String getParameter(String key) {
		// Returns null both for an absent key and for a parameter whose value is null.
		if (this.parameters.containsKey(key)) {
			return this.parameters.get(key).getValue();
		}
		
		return null;
	}

	/**
	 * Returns the live map, so changes made by callers alter this object and its XML output.
	 */
	public Map<String, B1MessageParam> getParameters() {
		return this.parameters;
	}	
	
	public String getComment() {
		return this.comment;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	/**
	 * Example: one parameter with key a, type string and value 1, and no comment, gives
	 * <trigParams><trigParam><key type="string">a</key><value>1</value></trigParam></trigParams>;
	 * the comment element is added only when the comment is non-empty.
	 */
	public String toXml() {
		String begin_template = "<%s>";
		String end_template = "</%s>";
		
		String parameterKey_template = "<key type=\"%s\">%s</key>";
		String parameterValue_template = "<value>%s</value>";
		
		StringBuilder builder = new StringBuilder();
		builder.append(String.format(begin_template, p_tag));
		for(B1MessageParam parameter : this.parameters.values()) {
			builder.append(String.format(begin_template, l_tag));
			builder.append(String.format(parameterKey_template, escapeXml(parameter.getType()), escapeXml(parameter.getKey())));
			builder.append(String.format(parameterValue_template, escapeXml(parameter.getValue())));			
			builder.append(String.format(end_template, l_tag));
		}
		if (null != this.comment && !this.comment.isEmpty()) {
			builder.append(String.format(begin_template, c_tag));
			builder.append(escapeXml(this.comment));
			builder.append(String.format(end_template, c_tag));
		}
		builder.append(String.format(end_template, p_tag));
		
		return builder.toString();
	}
	
	private static String escapeXml(String s) {
		if (null == s) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	@SuppressWarnings("unused")
	public static B1MessageParams fromXml(String xml) {
		B1MessageParams b1params = new B1MessageParams();
		
		// Null or empty input returns an empty instance with no parameters and a null comment.
		if (null != xml && !xml.isEmpty()) {
			Map<String, B1MessageParam> params = new Hashtable<String, B1MessageParam>();
			String cmt = "";
			try {
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
				docBuilderFactory.setNamespaceAware(false);
				// reject DOCTYPE declarations to prevent external entity resolution
				docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	    		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
	    		Document doc = docBuilder.parse(new InputSource(new StringReader(xml)));	
	    		
	    		// Child elements are matched case-insensitively, so key and Key are both read;
	    		// only the key text and value text are taken from each trigParam.
	    		NodeList nodeList = doc.getElementsByTagName(l_tag);
	    		for(int i = 0; i < nodeList.getLength(); i++) {
	    			Node node = nodeList.item(i);
	    			if (null != node) {
	    				NodeList childNodes = node.getChildNodes();
	    				B1MessageParam param = new B1MessageParam();
	    				for(int j = 0; j < childNodes.getLength(); j++) {
	    					if("Key".equalsIgnoreCase(childNodes.item(j).getNodeName())) {
	    						param.setKey(childNodes.item(j).getTextContent());
	    					}
	    					else if("Value".equalsIgnoreCase(childNodes.item(j).getNodeName())){	    						
	    						param.setValue(childNodes.item(j).getTextContent());
	    					}
	    				}
	    				
	    				// A duplicate key keeps the later entry; a trigParam without a key element
	    				// puts a null key, which Hashtable rejects with an exception caught below.
	    				params.put(param.getKey(), param);
	    			}
	    		}
	    		
	    		NodeList c_nodes = doc.getElementsByTagName(c_tag);
	    		for (int i = 0; i < c_nodes.getLength(); i++) {
	    			Node node = c_nodes.item(i);
	    			if (null != node) {
	    				// When several comment elements exist, the last one wins.
	    				cmt = node.getTextContent();
	    			}
	    		}
			}
			catch(Exception ex) {
				// ignore conversion errors for invalid params
			}
    		if (null != cmt && !cmt.isEmpty()) {
    			b1params.setComment(cmt);
    		}
    		// Copying into the new instance happens after the try block, so a failure partway
    		// through still yields the entries collected up to that point.
    		if (0 < params.size()) {
    			b1params.getParameters().putAll(params);
    		}
		}
		
		return b1params;
	}
}
