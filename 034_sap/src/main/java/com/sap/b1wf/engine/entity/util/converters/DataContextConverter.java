/*
 * Serializes a map of FDataObject instances keyed by tag id to a context XML string, and parses
 * such a string back into a map. convertTo writes one dataObject element per entry, with an
 * IsB1DataObject flag from its FItemDefinition and one b1:item per data item. convertFrom reads
 * the same layout with a DOM parser and rebuilds each object, its item definition and its items. A
 * null value or default value is written as "", so it comes back as "" rather than null.
 */
package com.sap.b1wf.engine.entity.util.converters;

import com.sap.b1wf.engine.core.bpmn.enumeration.SimpleDataType;
import com.sap.b1wf.engine.core.common.FItemDefinition;
import com.sap.b1wf.engine.core.data.FDataObject;
import com.sap.b1wf.engine.entity.util.Convertable;
import com.sap.b1wf.engine.log.LogHelper;

import java.io.IOException;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DataContextConverter implements Convertable<Map<String, FDataObject>, String> {
	private String contextTemplate="<context>%s</context>";
	private String objectTemplate="<dataObject id=\"%s\"><b1:items IsB1DataObject=\"%s\">%s</b1:items></dataObject>";
	private String itemTemplate= "<b1:item key=\"%s\" type=\"%s\" value=\"%s\" defaultValue=\"%s\" />";

	@Override
	public String convertTo(Map<String, FDataObject> t) {
		// A null or empty map yields null instead of an empty context element.
		if(null!= t && t.size()>0){
			StringBuilder builder = new StringBuilder();
			for(String key: t.keySet()){
				FDataObject object =  t.get(key);

				StringBuilder childBuilder = new StringBuilder();
				for (String childKey : object.getItems().keySet()) {
					FDataObject.DataItem item = object.getItems().get(childKey);
					// Values and default values are XML-escaped, while the item key and type are
					// inserted as they are.
					childBuilder.append(String.format(itemTemplate, item.getKey(), item.getType().toString(),
							null == item.getValue() ? "" : escapeXml(item.getValue()), null == item.getDefaultValue() ? ""
									: escapeXml(item.getDefaultValue())));
				}
				// The item subject reference must be an FItemDefinition, or the cast throws
				// ClassCastException.
				builder.append(String.format(objectTemplate, key, ((FItemDefinition) object.getItemSubjectRef()).isB1Object(), childBuilder.toString()));
			}
			return String.format(contextTemplate, builder.toString());
		}
		return null;
	}

	@Override
	public Map<String, FDataObject> convertFrom(String s) {
		Map<String, FDataObject> dataContext = new Hashtable<String, FDataObject>();
		try {
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
					.newInstance();
			docBuilderFactory.setNamespaceAware(false);
			// Reject DTDs so external entities cannot be resolved
			docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			docBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			Document doc = docBuilder.parse(new InputSource(new StringReader(s)));

			NodeList nodeList = doc.getElementsByTagName("dataObject");

			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);

				if (null != node) {
					FDataObject object = new FDataObject();
					object.setTagId(node.getAttributes().getNamedItem("id").getNodeValue());

					// The first child node is taken as the items element and each of its children
					// as an item. The input must therefore have no whitespace or other nodes
					// between tags, which matches what convertTo writes.
					Node item = node.getChildNodes().item(0);

					boolean isB1Object = Boolean.parseBoolean(item.getAttributes().getNamedItem("IsB1DataObject").getNodeValue());

					FItemDefinition itemDefinition = new FItemDefinition();
					itemDefinition.setB1Object(isB1Object);
					object.setItemSubjectRef(itemDefinition);

					NodeList items = item.getChildNodes();
					for (int j = 0; j < items.getLength(); j++) {
						Node itm = items.item(j);
						// Every item needs key, type, value and defaultValue attributes. A missing
						// one makes getNamedItem return null and this call throw.
						String key = itm.getAttributes().getNamedItem("key").getNodeValue();
						String type = itm.getAttributes().getNamedItem("type").getNodeValue();
						String value = itm.getAttributes().getNamedItem("value").getNodeValue();
						String defaultValue = itm.getAttributes().getNamedItem("defaultValue").getNodeValue();

						FDataObject.DataItem ditem = new FDataObject.DataItem(key, SimpleDataType.fromString(type), defaultValue);
						ditem.setValue(value);
						object.getItems().put(key, ditem);
					}

					// A later dataObject with the same id replaces an earlier one.
					dataContext.put(object.getTagId(), object);
				}
			}
		} catch (ParserConfigurationException e) {
			// Parse failures are only logged, and the objects read so far, or an empty map, are
			// returned.
			LogHelper.getInstance().logException(e);
		} catch (SAXException e) {
			LogHelper.getInstance().logException(e);
		} catch (IOException e) {
			LogHelper.getInstance().logException(e);
		}
		return dataContext;
	}

	/**
	 * & is replaced first so that the ampersands of entities added afterwards are not escaped
	 * again; a<b"c becomes a&lt;b&quot;c.
	 */
	private static String escapeXml(Object o) {
		return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

}
