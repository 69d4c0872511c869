package com.sap.b1i.adapter.dia;

import com.sap.b1i.adapter.dia.exception.ElementNotFoundException;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.XMLProfile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Utilities {
	public static class BasicUtilities {

		public static final String DBNM = "DBNM"; // database name
		public static final String OBID = "OBID"; // database index

		/*
		 * Field selection modes for constructQuery: ALL_FIELDS selects all
		 * columns, SPECIFY_FIELDS selects only the keys of the given
		 * properties.
		 */
		public static final int ALL_FIELDS = 0;
		public static final int SPECIFY_FIELDS = 1;

		public static boolean isAssetDocumentServiceType(String serviceName) {
			if (serviceName != null && serviceName.startsWith("AssetDocument_Asset"))
				return true;
			return false;
		}

		/**
		 * Check if address is a valid IP address
		 */
		public static boolean isValidIPAddress(String address) {
			if (isEmptyString(address))
				return false;

			String regex = "^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])" + "\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])"
					+ "\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])" + "\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$";

			Pattern pattern = Pattern.compile(regex);

			Matcher m = pattern.matcher(address);

			return m.matches();
		}

		public static String getLocalIP() {

			String IP = "127.0.0.1";

			try {
				IP = InetAddress.getLocalHost().getHostAddress();
			} catch (UnknownHostException ex) {
			}

			return IP;
		}

		/**
		 * Check if address is a valid Domain Name
		 */
		public static boolean isValidDomain(String address) {
			if (isEmptyString(address))
				return false;

			String regex = "^[A-Za-z0-9][\\-A-Za-z0-9]{0,62}" + "(\\.[A-Za-z0-9][\\-A-Za-z0-9]{0,62})*"
					+ "\\.?$";

			Pattern pattern = Pattern.compile(regex);

			Matcher m = pattern.matcher(address);

			return m.matches();
		}

		/**
		 * Trim string.
		 * 
		 * @param strString
		 *            The string to trim.
		 * @return The trimmed string.
		 */
		public static String trim(String strString) {
			return strString == null ? null : strString.trim();
		}

		/**
		 * Returns true if string is null or empty.
		 * 
		 * @param strString
		 *            the string to check
		 */
		public static boolean isEmptyString(String strString) {
			return strString == null || strString.trim().length() == 0;
		}

		/**
		 * A inner factory method : filter and transform object type.
		 * 
		 * @param objectType
		 *            User input object type : It may be either database name or
		 *            index.
		 * @return Return OBID if the parameter is an integer, otherwise DBNM.
		 * @throws Exception
		 */
		public static String checkType(String objectType) throws Exception {
			String type = null;
			if (Pattern.matches("[1-9-][0-9]*", objectType)) { // integer object type
				type = OBID;
			} else
				type = DBNM;
			return type;
		}

		/**
		 * Converts an object type (database name or index) to the database
		 * name.
		 */
		public static String convert2DB(String objectType) {
			String dbName = objectType;
			try {
				if (checkType(objectType).equals(DBNM)) {
					dbName = objectType;
				} else {
					dbName = ResourceTable.getDBByIndex(objectType);
				}
			} catch (Throwable th) {
				throw adapt2UncheckedException(th);
			}

			return dbName;
		}

		/**
		 * Converts an object type (database name or index) to the object
		 * index; returns null on failure.
		 */
		public static Integer convert2ID(String objectType) {
			try {
				if (checkType(objectType).equals(DBNM)) {
					return Integer.valueOf(ResourceTable.getIndexByName(objectType));
				} else {
					return Integer.valueOf(objectType);
				}
			} catch (Throwable th) {
				th.printStackTrace();
				return null;
			}
		}

		/**
		 * Put query parameters into callback payload. The new payload has
		 * </QueryParams aligned with <AdmInfo. for query document outbound
		 * 
		 * @param callPayload
		 * @param queryDraft
		 * @return Wrapped callback document
		 */
		public static String wrapQueryParams2CallbackPayload(String callPayload, String queryDraft) {
			if (isEmptyString(callPayload) || isEmptyString(queryDraft))
				return callPayload;

			if (callPayload.indexOf("<BS>") != -1) {
				// service type
				return wrapServiceParams2CallbackPayload(callPayload, queryDraft);
			} else {
				return wrapObjectParams2CallbackPayload(callPayload, queryDraft);
			}
		}

		/**
		 * Put query parameters into callback payload. The new payload has
		 * </QueryParams aligned with <AdmInfo. Object payload
		 * 
		 * @param callPayload
		 * @param queryDraft
		 * @return Wrapped callback document
		 */
		public static String wrapObjectParams2CallbackPayload(String callPayload, String queryDraft) {
			int index = queryDraft.indexOf("<QueryParams>");
			int preIndex = -1;
			int nextIndex = -1;

			if (callPayload.indexOf("<QueryParams>") > 0) {
				preIndex = callPayload.indexOf("<QueryParams>");
				nextIndex = callPayload.indexOf("</QueryParams>") + ("</QueryParams>").length();
			} else if (callPayload.indexOf("<QueryParams/>") > 0) {
				preIndex = callPayload.indexOf("<QueryParams/>");
				nextIndex = preIndex + "<QueryParams/>".length();
			} else {
				if (callPayload.indexOf("</AdmInfo>") > 0) {
					preIndex = callPayload.indexOf("</AdmInfo>") + ("</AdmInfo>").length();
				} else if (callPayload.indexOf("<BO>") > 0)
					preIndex = callPayload.indexOf("<BO>") + ("<BO>").length();

				// nextIndex always equals to preIndex
				nextIndex = preIndex;
			}

			if (index != -1 && preIndex != -1) {
				String queryParams = queryDraft.substring(index,
						queryDraft.indexOf("</QueryParams>") + ("</QueryParams>").length());
				StringBuffer buffer = new StringBuffer();
				buffer.append(callPayload.substring(0, preIndex)).append(queryParams)
						.append(callPayload.substring(nextIndex));
				return buffer.toString();
			}
			return callPayload;
		}

		/**
		 * Add query parameters in callback payload. Service payload
		 * 
		 * @param callPayload
		 * @param queryDraft
		 * @return Wrapped callback document
		 */
		public static String wrapServiceParams2CallbackPayload(String callPayload, String queryDraft) {
			// preIndex is for callPayload, and index is for queryDraft.
			int index = queryDraft.indexOf("<GetOrDelete>");
			int preIndex = -1;
			int nextIndex = -1;

			if (callPayload.indexOf("<GetOrDelete>") > 0) {
				preIndex = callPayload.indexOf("<GetOrDelete>");
				nextIndex = callPayload.indexOf("</GetOrDelete>") + ("</GetOrDelete>").length();
			} else if (callPayload.indexOf("<GetOrDelete/>") > 0) {
				preIndex = callPayload.indexOf("<GetOrDelete/>");
				nextIndex = preIndex + "<GetOrDelete/>".length();
			} else {
				// nextIndex always equals to preIndex
				if (callPayload.indexOf("<BS>") > 0)
					preIndex = callPayload.indexOf("<BS>") + ("<BS>").length();
				nextIndex = preIndex;
			}

			if (index != -1 && preIndex != -1) {
				String GetOrDelete = queryDraft.substring(index,
						queryDraft.indexOf("</GetOrDelete>") + ("</GetOrDelete>").length());
				StringBuffer buffer = new StringBuffer();
				buffer.append(callPayload.substring(0, preIndex)).append(GetOrDelete)
						.append(callPayload.substring(nextIndex));
				return buffer.toString();
			}
			return callPayload;

		}

		/**
		 * mode only indicates to select all fields or specified fields. Zero
		 * (ALL_FIELDS) selects all fields; any other value selects the
		 * specified fields.
		 */
		public static String constructQuery(String object, OrderedProperties keyParams, int mode) {
			String query = null;
			String[] fieldPredicate = concatPredicate(keyParams);

			if (mode == ALL_FIELDS) {
				query = new String("SELECT * FROM " + object + " WHERE" + fieldPredicate[1]);
			} else {
				query = new String("SELECT " + fieldPredicate[0] + " FROM " + object + " WHERE" + fieldPredicate[1]);
			}
			return query;
		}

		/**
		 * This query is encoded by double quotes, and only for HANA DB.
		 */
		public static String constructQueryForHANA(String object, OrderedProperties keyParams, int mode) {
			String query = null;
			String[] fieldPredicate = concatPredicateForHANA(keyParams);
			if (mode == ALL_FIELDS) {
				query = new String("SELECT * FROM " + object + " WHERE" + fieldPredicate[1]);
			} else {
				query = new String("SELECT " + fieldPredicate[0] + " FROM " + object + " WHERE" + fieldPredicate[1]);
			}
			return query;
		}

		/**
		 * Returns SPECIFY_FIELDS if any property has an empty value, otherwise
		 * ALL_FIELDS.
		 */
		public static int getFieldsMode(Properties prop) {
			if (hasEmptyValue(prop)) {
				return SPECIFY_FIELDS;
			} else
				return ALL_FIELDS;
		}

		private static boolean hasEmptyValue(Properties keyParams) {
			Enumeration keys = keyParams.keys();
			while (keys.hasMoreElements()) {
				Object value = keyParams.get((String) keys.nextElement());

				if (null == value) {
					return true;
				} else if ("".equals(value)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Get field and predicate, both of which are all from keyParams.
		 */
		private static String[] concatPredicate(OrderedProperties keyParams) {
			String[] fieldPredicate = { "", " 1=1" };
			Enumeration keys = keyParams.keys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				fieldPredicate[0] += key + ",";
				Object oValue = keyParams.getProperty(key);
				if (oValue != null && !oValue.equals("")) {
					String value = ((String) oValue).replace("'", "''");
					fieldPredicate[1] += " AND " + key + "='" + value + "'";
				}
			}
			int cutComma = fieldPredicate[0].lastIndexOf(",");
			if (cutComma > 0)
				fieldPredicate[0] = fieldPredicate[0].substring(0, cutComma);
			return fieldPredicate;
		}

		/**
		 * This query is encoded by double quotes, and only for HANA DB.
		 */
		private static String[] concatPredicateForHANA(OrderedProperties keyParams) {
			String[] fieldPredicate = { "", " 1=1" };
			Enumeration keys = keyParams.keys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				fieldPredicate[0] += key + ",";
				Object oValue = keyParams.getProperty(key);
				if (oValue != null && !oValue.equals("")) {
					String value = ((String) oValue).replace("'", "''");
					fieldPredicate[1] += " AND \"" + key + "\"='" + value + "'";
				}
			}
			int cutComma = fieldPredicate[0].lastIndexOf(",");
			if (cutComma > 0)
				fieldPredicate[0] = fieldPredicate[0].substring(0, cutComma);
			return fieldPredicate;
		}

		public static String refineXML(String origin, String object) {
			return origin.replaceFirst("<Object>-1</Object>", "<Object>" + object + "</Object><Version>1</Version>");
		}

		/**
		 * Wrap the result into XML.
		 * 
		 * @param hasException
		 * @param errorCode
		 * @param errorMessage
		 * @param exceptionMessage
		 * @param bodyMessage
		 * @return the result header and, on success, the body
		 */
		public static String wrapResult(boolean hasException, int errorCode, String errorMessage,
				String exceptionMessage, String bodyMessage) {
			StringBuffer result = new StringBuffer();

			if (!hasException && errorCode == 0) {
				result.append("<Header>" + "<ActionResult>success</ActionResult>"
						+ "<ActionMessage>" + errorMessage + "</ActionMessage>" + "</Header>");
				// No body for a blank result.
				if (bodyMessage == null || bodyMessage.trim().length() <= 0) {
				}
				else if (bodyMessage.indexOf("<BOM>") > 0) {// body service with BOM
					result.append("<Body>").append(bodyMessage.substring(bodyMessage.indexOf("<BOM>")))
							.append("</Body>");
				} else if (bodyMessage.indexOf("<schema") > 0) { // body service without BOM
					result.append("<Body>").append(bodyMessage.substring(bodyMessage.indexOf("<schema")))
							.append("</Body>");
				}
				// remove the <?xml ...?> declaration from the result
				else {
					result.append("<Body>").append(removeXmlDeclaration(bodyMessage)).append("</Body>");
				}
			} else {
				result.append("<Header>").append("<ActionResult>failure</ActionResult>");

				result.append("<ActionMessage>");
				if (errorCode != 0) {
					result.append("\nDI Error ").append(errorCode).append(" : ").append(errorMessage);
				}

				if (hasException) {
					result.append("\nException").append(" : ").append(exceptionMessage);
				}
				result.append("</ActionMessage>");

				if (errorCode != 0) {
					result.append("<DiError>");
					result.append("<Code>").append(errorCode).append("</Code>");
					result.append("<Description>").append(errorMessage).append("</Description>");
					result.append("</DiError>");
				}

				if (hasException) {
					result.append("<Exception>").append(exceptionMessage).append("</Exception>");
				}

				result.append("</Header>");

			}
			return result.toString();
		}

		// This version of the wrapResult includes the value of the query
		// parameters
		public static String wrapResult(boolean hasException, int errorCode, String errorMessage,
				String exceptionMessage, String bodyMessage, String QueryParam) {
			StringBuffer result = new StringBuffer();

			if (!hasException && errorCode == 0) {
				result.append("<Header>" + "<ActionResult>success</ActionResult>"
						+ "<ActionMessage>" + errorMessage + "</ActionMessage>");
				result.append(QueryParam).append("</Header>");

				// No body for a blank result.
				if (bodyMessage == null || bodyMessage.trim().length() <= 0) {
				}
				else if (bodyMessage.indexOf("<BOM>") > 0) {// body service with BOM
					result.append("<Body>").append(bodyMessage.substring(bodyMessage.indexOf("<BOM>")))
							.append("</Body>");
				} else if (bodyMessage.indexOf("<schema") > 0) { // body service without BOM
					result.append("<Body>").append(bodyMessage.substring(bodyMessage.indexOf("<schema")))
							.append("</Body>");
				}
				// remove the <?xml ...?> declaration from the result
				else {
					result.append("<Body>").append(removeXmlDeclaration(bodyMessage)).append("</Body>");
				}
			} else {
				result.append("<Header>").append("<ActionResult>failure</ActionResult>");

				result.append("<ActionMessage>");
				if (errorCode != 0) {
					result.append("\nDI Error ").append(errorCode).append(" : ").append(errorMessage);
				}

				if (hasException) {
					result.append("\nException").append(" : ").append(exceptionMessage);
				}
				result.append("</ActionMessage>");

				if (errorCode != 0) {
					result.append("<DiError>");
					result.append("<Code>").append(errorCode).append("</Code>");
					result.append("<Description>").append(errorMessage).append("</Description>");
					result.append("</DiError>");
				}

				if (hasException) {
					result.append("<Exception>").append(exceptionMessage).append("</Exception>");
				}

				result.append("</Header>");

			}
			return result.toString();
		}

		private static String removeXmlDeclaration(String retMsg){
			//get the start index of xml version declaration
			String startIdentifier = "<?xml version=";
			String endIdentifier = "?>";
			int begIndex = retMsg.indexOf(startIdentifier);
			int endIndex = retMsg.indexOf(endIdentifier, begIndex);
			if (begIndex >= 0 && endIndex >= 0 && begIndex < endIndex){
				retMsg = retMsg.substring( endIndex + endIdentifier.length() );
			}
			return retMsg;
		}
		
		/**
		 * This method is to wrap checked exception with being runtime exception.
		 * If th is an unchecked exception, return itself; otherwise wrap th to
		 * be an unchecked exception;
		 * 
		 */
		public static RuntimeException adapt2UncheckedException(Throwable th) {
			if (th instanceof RuntimeException) {
				return (RuntimeException) th;
			}
			return new RuntimeException(th);
		}

		/**
		 * Returns string representation of the entire array.
		 * 
		 * @param objects
		 *            The object array.
		 * @return string representation of the entire array,enclosed in
		 *         "\"" and a comma separates the elements, or <code>null</code>
		 *         if <code>objects</code> is <code>null</code>.
		 */
		public static String objectArrayToString(Object[] objects) {
			if (objects == null) {
				return null;
			}
			StringBuffer sb = new StringBuffer();
			if (objects.length == 0) {
				sb.append("[]");
			} else {
				sb.append("[\"").append(objects[0]).append("\"");
				for (int i = 1; i < objects.length; i++) {
					sb.append(" , \"").append(objects[i]).append("\"");
				}
				sb.append("]");
			}
			return sb.toString();
		}

		/**
		 * Reads properties and payload from an input stream.
		 * 
		 * @param input
		 *            the input stream to read.
		 */
		public static Object[] readInput(InputStream input) {
			Properties props = new Properties();
			String payload = new String();
			StringBuffer plbuffer = new StringBuffer();
			boolean isPayload = false;
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
				String line;
				int length = 0;
				int lengthcount = 0;
				line = reader.readLine();
				while (line != null) {
					if (line.equals("") && isPayload == false) {
						isPayload = true;
					} else if (isPayload == false) {
						if (line.startsWith("#")) {
						} else {
							String[] prpentry = line.split("=", 2);
							props.setProperty(prpentry[0], prpentry.length > 1 ? prpentry[1] : "");
							if (prpentry[0].equals("b1di.length")) {
								length = Integer.valueOf(prpentry[1]);
							} else {
							}
						}
					} else {
						plbuffer.append(line);
						lengthcount += line.getBytes("UTF-8").length + 1;
						if (lengthcount >= length) {
							break;
						}
					}
					line = reader.readLine();
				}
			} catch (IOException e) {
				throw adapt2UncheckedException(e);
			} catch (Throwable th) {
				throw adapt2UncheckedException(th);
			}
			payload = plbuffer.toString();
			return new Object[] { props, payload };
		}

		/**
		 * Writes the properties and payload to the output stream.
		 * 
		 * @param output
		 *            the output stream to write to.
		 * @param prps
		 *            the properties to write
		 * @param payload
		 *            the string to write
		 */
		public static void writeOutput(OutputStream output, Properties prps, String payload) {
			try {
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, "UTF-8"));

				if (prps == null) {
					prps = new Properties();
				}
				if (payload == null) {
					payload = "";
				}

				Iterator it = prps.keySet().iterator();
				while (it.hasNext()) {
					String key = (String) it.next();
					String value = prps.getProperty(key);

					if (value != null && value.length() > 0) {
						writer.write(key + "=" + value + "\n");
					}
				}
				writer.write("b1di.length=" + payload.getBytes("UTF-8").length + "\n");
				writer.write("\n");
				writer.write(payload + "\n");
				writer.flush();
			} catch (IOException e) {
				throw adapt2UncheckedException(e);
			} catch (Throwable th) {
				throw adapt2UncheckedException(th);
			}
		}

		/**
		 * Replaces the first occurrence of fromEncoding, and then of its lower
		 * case form, with toEncoding.
		 */
		public static String changeEncoding(String payload, String fromEncoding, String toEncoding) {
			return payload.replaceFirst(fromEncoding, toEncoding)
					.replaceFirst(fromEncoding.toLowerCase(), toEncoding);
		}

		/**
		 * Get a particular exception from a chained one
		 * 
		 * @param sourceException
		 * @param expectedClassName
		 * @return expected exception
		 */
		public static Exception getChainedException(Exception sourceException, String expectedClassName) {
			if (null == expectedClassName) {
				throw new IllegalArgumentException("'expectedClassName' can't be null");
			}

			Throwable t = sourceException;
			while (t != null) {
				String className = t.getClass().getName();

				if (expectedClassName.equals(className)) {
					return (Exception) t;
				}

				t = t.getCause();
			}

			return null;
		}

		/**
		 * Returns true if there is no result, a throwable, or a failure action
		 * result in the payload.
		 */
		public static boolean hasDIError(JCOSerializedObject jso) {
			if (jso == null)
				return true;

			Throwable th = jso.getThrowable();
			if (th != null)
				return true;

			String payload = jso.getStringObject();
			if (payload.indexOf("<ActionResult>failure</ActionResult>") != -1)
				return true;

			return false;
		}

		public static Date String2Date(String str) throws ParseException {
			Pattern p = Pattern.compile("[\\\\/\\-\\.]");
			Matcher m = p.matcher(str);
			StringBuffer date = new StringBuffer();
			String strDate = m.replaceAll("\\-");
			String[] bits = strDate.split("\\-");
			for (int i = 0; i < bits.length; i++) {
				String bit = bits[i];
				if (bit.length() == 1) {
					bit = "0" + bit;
				}
				if (i == 2) {
					date.append(bit);
				} else {
					date.append(bit).append("-");
				}
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			return sdf.parse(date.toString());
		}
	}

	static class EncodingManager {
		private static String b1iEncoding = "UTF-8";
		private static String b1Encoding = "UTF-16";

		static String getB1Encoding() {
			return EncodingManager.b1Encoding;
		}

		static void setB1Encoding(String val) {
			EncodingManager.b1Encoding = val;
		}

		static String getB1iEncoding() {
			return EncodingManager.b1iEncoding;
		}

		static void setB1iEncoding(String val) {
			EncodingManager.b1iEncoding = val;
		}
	}

	static class XmlParser {
		/**
		 * Get element list which is specified by the parameter 'path'. Specified
		 * path sample as below:
		 * 
		 * 
		 * <Document>
		 * <Document_Lines>
		 * <Item>Item A</Item>
		 * <Quantity>1</Quantity>
		 * <VAT_Lines>
		 * <VAT>S0</VAT>
		 * <BaseSum>3.0000</BaseSum>
		 * </VAT_Lines>
		 * <VAT_Lines>
		 * <VAT>R1</VAT>
		 * <BaseSum>2.0000</BaseSum>
		 * </VAT_Lines>
		 * <SerialNumberLine_Lines>
		 * <Serial/>
		 * <BaseLineNumber>0</BaseLineNumber>
		 * </SerialNumberLine_Lines>
		 * <SerialNumberLine_Lines>
		 * <Serial>123</Serial>
		 * <Quantity>1</Quantity>
		 * <BaseLineNumber>0</BaseLineNumber>
		 * </SerialNumberLine_Lines>
		 * <Whole_SerialNumberLine_Lines>test</Whole_SerialNumberLine_Lines>
		 * </Document_Lines>
		 * </Document>
		 * 
		 * 
		 * 
		 * All elements matching the path are returned. If the path can't be
		 * found, this method will throw ElementNotFoundException. NOTICE !!!!
		 * The parameter path can't be null or empty string!
		 * 
		 * @param doc
		 *            XML document.
		 * @param path
		 *            XML node path. The path must be start with '/'.
		 * @return The element list which is specified by the parameter 'path'.
		 * @throws ElementNotFoundException
		 *             If the element specified by the 'path' not exists.
		 * @throws IllegalArgumentException
		 *             if input illegal parameter
		 */
		public static Element[] selectElements(Document doc, String path) {
			// check if parameter is correct.
			if (!path.startsWith("/")) {
				throw new IllegalArgumentException(
						"The parameter 'path' must start with '/'! But the actual value is '" + path + "'");
			}

			Element root = doc.getDocumentElement();

			// obtain root path and child path.
			String pathArray[] = path.substring(1, path.length()).split("/", 2);

			List list = new LinkedList();

			try {
				if (pathArray.length == 0) {
					throw new RuntimeException();
				} else if (!pathArray[0].equals(root.getNodeName())) {
					throw new ElementNotFoundException("No such element '" + pathArray[0] + "'");
				} else if (pathArray.length == 1) {
					list.add(root);
				} else {
					selectElements(list, root, pathArray[1]);
				}
			} catch (ElementNotFoundException e) {
				e.setPath(path);
				e.setXml(root.toString());
				throw e;
			}

			return (Element[]) list.toArray(new Element[0]);
		}

		private static void selectElements(List result, Element elem, String path) {
			// check if parameters is correct.
			if (null == elem) {
				throw new IllegalArgumentException("The parameter 'elem' can't be null!");
			}
			if (null == path) {
				throw new IllegalArgumentException("The parameter 'path' can't be null!");
			} else if (0 == path.trim().length()) {
				throw new IllegalArgumentException("The parameter 'path' can't be empty!");
			} else if (path.startsWith("/")) {
				throw new IllegalArgumentException("The parameter 'path' can't start with '/'!");
			}

			String pathArray[] = path.split("/", 2);
			List list = getChildElementsByTagName(elem, pathArray[0]);

			if (list.size() == 0) {
				throw new ElementNotFoundException("No such element '" + pathArray[0] + "'");
			} else if (pathArray.length == 1) {
				result.addAll(list);
			} else {
				Iterator i = list.iterator();

				while (i.hasNext()) {
					selectElements(result, (Element) i.next(), pathArray[1]);
				}
			}
		}

		/**
		 * Get some direct child element list whose tag name is the given value
		 * from a parent element.
		 * 
		 * @param elem
		 *            The parent element.
		 * @param tagName
		 *            The given tag name.
		 * @return Return the direct child element list. If the child element
		 *         whose tag name is the given value doesn't exist, this method
		 *         will return an empty list object.
		 */
		private static List getChildElementsByTagName(Element elem, String tagName) {
			List list = new LinkedList();
			NodeList nodes = elem.getChildNodes();

			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);

				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element e = (Element) node;
					if (e.getTagName().equals(tagName))
						list.add(e);
				}
			}

			return list;
		}
	}

	static class SimpleXmlUtil {
		static Document getDocument(String xml, String encoding) {
			try {
				XMLProfile profile = new XMLProfile();
				DocumentBuilder builder = profile.getDocumentBuilderFactory(false).newDocumentBuilder();
				return builder.parse(new ByteArrayInputStream(xml.getBytes(encoding)));
			} catch (Throwable th) {
				throw BasicUtilities.adapt2UncheckedException(th);
			}
		}

		private static void getElementString(Element elem, StringBuffer buffer) {
			buffer.append("<" + elem.getNodeName());
			NamedNodeMap attrNodes = elem.getAttributes();
			for (int i = 0; i < attrNodes.getLength(); i++) {
				buffer.append(" ");
				Node attr = attrNodes.item(i);
				if (null == attr.getLocalName()) {
					buffer.append("nil=\"");
				} else {
					buffer.append(attr.getLocalName()).append("=\"");
				}
				buffer.append(attr.getNodeValue()).append("\"");
			}
			buffer.append(">");
			NodeList childNodes = elem.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node node = childNodes.item(i);
				if (Node.ELEMENT_NODE == node.getNodeType()) {
					if (node.hasChildNodes() || node.hasAttributes()) {
						getElementString((Element) node, buffer);
					}
				} else if ((Node.TEXT_NODE == node.getNodeType()) && (null != node.getNodeValue())
						&& (node.getNodeValue() != "")) {
					buffer.append(ExpandEntities.expandEntities(node.getNodeValue()));
				}
			}
			buffer.append("</" + elem.getNodeName() + ">");
		}

		public static String getElementString(Element elem) {
			if (null == elem) {
				return null;
			}

			StringBuffer buffer = new StringBuffer();
			getElementString(elem, buffer);

			return buffer.toString();
		}

		static String getText(Element elem) {
			// assumes the first child node is the text node.
			return elem.getFirstChild().getNodeValue();
		}

		static Element getFirstChildElement(Element elem) {
			NodeList nodes = elem.getChildNodes();

			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);

				if (Node.ELEMENT_NODE == node.getNodeType()) {
					return (Element) node;
				}
			}

			return null;
		}

		static String getAttributeValueByTagName(Element elem, String attrName) {
			if (elem.hasAttributes()) {
				NamedNodeMap attrs = elem.getAttributes();
				Node node = attrs.getNamedItem(attrName);
				if (null != node) {
					return node.getNodeValue();
				}
			}
			return null;
		}

		// Retrieve the value of the first text or CDATA child node
		public static String getSingleElementValue(Node node) {
			String returnValue = null;
			if (node.hasChildNodes()) {
				NodeList nlist = node.getChildNodes();
				for (int p = 0; p < nlist.getLength(); p++) {
					Node para = nlist.item(p);
					if (para.getNodeType() == Node.TEXT_NODE || para.getNodeType() == Node.CDATA_SECTION_NODE) {
						return para.getNodeValue();
					}
				}
			}

			return returnValue;
		}

		public static boolean containsElement(Node node) {
			if (node == null) {
				return false;
			}
			NodeList ndList = node.getChildNodes();
			for (int i = 0; i < ndList.getLength(); i++) {
				Node nd = ndList.item(i);
				if (nd.getNodeType() == Node.ELEMENT_NODE) {
					return true;
				}
			}
			return false;
		}

		static NodeList getChildElements(Element elem) {
			List list = new ArrayList();
			NodeList nodes = elem.getChildNodes();

			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);

				if (Node.ELEMENT_NODE == node.getNodeType()) {
					list.add((Element) node);
				}
			}

			return adapt2NodeList(list);
		}

		static NodeList adapt2NodeList(final List list) {
			NodeList nodeList = new NodeList() {
				public int getLength() {
					return list.size();
				}

				public Node item(int index) {
					return (Node) list.get(index);
				}
			};

			return nodeList;
		}

		static NodeList adapt2NodeList(final Node[] nodes) {
			NodeList nodeList = new NodeList() {
				public int getLength() {
					return nodes.length;
				}

				public Node item(int index) {
					return nodes[index];
				}
			};

			return nodeList;
		}

		static String getNodeContent(Node node) throws TransformerFactoryConfigurationError, TransformerException {
			StreamResult xmlOutput = new StreamResult(new StringWriter());
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.transform(new DOMSource(node), xmlOutput);

			return xmlOutput.getWriter().toString();
		}
	}

	static class ClassLoaderCache {
		private static Map map = null;
		private static ClassLoaderCache instance = new ClassLoaderCache();

		private ClassLoaderCache() {
			map = new TreeMap();
		}

		static ClassLoaderCache getInstance() {
			return instance;
		}

		URLClassLoader getClassLoader(JCOVersion key) {
			return (URLClassLoader) map.get(key);
		}

		void putClassLoader(JCOVersion key, URLClassLoader clzld) {
			map.put(key, clzld);
		}

		Class findClass(JCOVersion version, String classSignature) {
			Class clz = null;

			// Check and find class for primitive type.
			clz = ReflectionUtility.findClassForPrim(classSignature);
			if (null != clz) {
				return clz;
			}

			// Check and find class for basic and collection types.
			if (classSignature.startsWith("java") || classSignature.startsWith("javax")) {
				try {
					clz = Class.forName(classSignature);
					return clz;
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}

			// Find class for complex type.
			URLClassLoader clzld = getClassLoader(version);
			try {
				clz = clzld.loadClass(classSignature);
				return clz;
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
