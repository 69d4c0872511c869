package com.sap.b1i.adapter.jdbc;

import com.sap.b1i.utilities.Base64;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.sql.SQLException;
import java.sql.Types;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Provides utility methods for the <i>JDBC Adapter</i> package.
 * 
 */
public class Utilities {

	/**
	 * Utility constructor.
	 */
	private Utilities() {
		super();
	}

	public static RuntimeException adapt2UncheckedException(Exception e) {
		if (e instanceof RuntimeException) {
			return (RuntimeException) e;
		} else {
			return new RuntimeException(e);
		}
	}

	/**
	 * Encode a java byte array to Base64 string.
	 * 
	 * @param ba
	 *            the bytes to encode
	 * @return the Base64 string, or an empty string for null
	 */
	public static String encode64(byte[] ba) {
		if (ba != null) {
			Base64 b64 = new Base64();
			StringBuffer buff = b64.encode(ba);
			return buff.toString();
		}
		return "";
	}

	/**
	 * Turns a column label into a usable XML element name.
	 */
	public static String toXmlName(String label) {
		String name = label.replaceAll("[^\\p{L}\\p{M}\\p{N}_.\\-]", "_");
		if (!name.matches("[\\p{L}_].*")) {
			name = "_" + name;
		}
		return name;
	}

	/**
	 * Test sqlType is Binary type or not.
	 * 
	 * @param sqlType
	 * @return boolean
	 */

	public static boolean isBinTypeData(int sqlType) {
		return (sqlType == Types.BLOB || sqlType == Types.CLOB
				|| sqlType == Types.BINARY || sqlType == Types.LONGVARBINARY
				|| sqlType == Types.VARBINARY);
	}

	/**
	 * Obtains a throwException flag.
	 * 
	 * @param payload
	 * @return throwException flag
	 */
	public static String getThrowException(String payload) {

		/*
		 * Convert the request payload into an XML document, the root of which
		 * is either <code>SqlStatement</code> or a SOAP envelope. Through the
		 * document object model, the throwException flag is easy to get.
		 */
		Document document = SimpleXmlUtil.getDocument(payload);

		Element root = document != null ? document.getDocumentElement() : null;
		Element[] elements;

		if (document != null) {
			if ("SqlStatement".equals(root.getLocalName()))
				elements = XmlParser.selectElements(document, "/SqlStatement");
			else
				elements = XmlParser.selectElements(document, "/Envelope/Body/*");
			return SimpleXmlUtil.getPropertyValue(elements[0], "throwException");
		} else
			return null;
	}

	/**
	 * Obtains a returnColMeta variable.
	 * 
	 * @param payload
	 * @return returnColMeta variable.
	 */
	public static String getReturnColMeta(String payload) {

		/*
		 * Convert the request payload into an XML document, the root of which
		 * is either <code>SqlStatement</code> or a SOAP envelope. Through the
		 * document object model, the returnColMeta variable is easy to get.
		 */
		Document document = SimpleXmlUtil.getDocument(payload);

		Element root = document != null ? document.getDocumentElement() : null;
		Element[] elements;

		if (document != null) {
			if ("SqlStatement".equals(root.getLocalName()))
				elements = XmlParser.selectElements(document, "/SqlStatement");
			else
				elements = XmlParser.selectElements(document, "/Envelope/Body/*");
			return SimpleXmlUtil.getPropertyValue(elements[0], "returnColMeta");
		} else
			return null;
	}

	/**
	 * Obtains a blockExecution variable.
	 * 
	 * @param payload
	 * @return blockExecution variable.
	 */
	public static String getBlockExecution(String payload) {

		/*
		 * Convert the request payload into an XML document, the root of which
		 * is either <code>SqlStatement</code> or a SOAP envelope. Through the
		 * document object model, the blockExecution variable is easy to get.
		 */
		Document document = SimpleXmlUtil.getDocument(payload);

		Element root = document != null ? document.getDocumentElement() : null;
		Element[] elements;

		if (document != null) {
			if ("SqlStatement".equals(root.getLocalName()))
				elements = XmlParser.selectElements(document, "/SqlStatement");
			else
				elements = XmlParser.selectElements(document, "/Envelope/Body/*");
			return SimpleXmlUtil.getPropertyValue(elements[0], "blockExecution");
		} else
			return null;
	}

	/**
	 * Obtains a compatibilityMode variable.
	 * 
	 * @param payload
	 * @return compatibilityMode flag
	 */
	public static String getCompatibilityMode(String payload) {

		/*
		 * Convert the request payload into an XML document, the root of which
		 * is either <code>SqlStatement</code> or a SOAP envelope. Through the
		 * document object model, the compatibilityMode flag is easy to get.
		 */
		Document document = SimpleXmlUtil.getDocument(payload);

		Element root = document != null ? document.getDocumentElement() : null;
		Element[] elements;

		if (document != null) {
			if ("SqlStatement".equals(root.getLocalName()))
				elements = XmlParser.selectElements(document, "/SqlStatement");
			else
				elements = XmlParser.selectElements(document, "/Envelope/Body/*");
			return SimpleXmlUtil.getPropertyValue(elements[0], "compatibilityMode");
		} else
			return null;
	}

	/**
	 * Obtains a delimiter for block execution.
	 * 
	 * @param payload
	 * @return delimiter String
	 */
	public static String getDelimiter(String payload) {

		/*
		 * Convert the request payload into an XML document, the root of which
		 * is either <code>SqlStatement</code> or a SOAP envelope. Through the
		 * document object model, the delimiter is easy to get.
		 */
		Document document = SimpleXmlUtil.getDocument(payload);

		Element root = document != null ? document.getDocumentElement() : null;
		Element[] elements;

		if (document != null) {
			if ("SqlStatement".equals(root.getLocalName()))
				elements = XmlParser.selectElements(document, "/SqlStatement");
			else
				elements = XmlParser.selectElements(document, "/Envelope/Body/*");
			return SimpleXmlUtil.getPropertyValue(elements[0], "delimiter");
		} else
			return null;
	}

	/**
	 * Obtains a filterInvalXMLChar flag.
	 * 
	 * @param payload
	 * @return filterInvalXMLChar flag
	 */
	public static String getFilterInvalXMLChar(String payload) {

		/*
		 * Convert the request payload into an XML document, the root of which
		 * is either <code>SqlStatement</code> or a SOAP envelope. Through the
		 * document object model, the filterInvalXMLChar flag is easy to get.
		 */
		Document document = SimpleXmlUtil.getDocument(payload);

		Element root = document != null ? document.getDocumentElement() : null;
		Element[] elements;

		if (document != null) {
			if ("SqlStatement".equals(root.getLocalName()))
				elements = XmlParser.selectElements(document, "/SqlStatement");
			else
				elements = XmlParser.selectElements(document, "/Envelope/Body/*");
			return SimpleXmlUtil.getPropertyValue(elements[0], "filterInvalXMLChar");
		} else
			return null;
	}

	/**
	 * This method implements the <i>Exception Handling</i> policy of the
	 * adapter.
	 * 
	 * @param throwable
	 *            A <code>Throwable</code> instance to be wrapped.
	 * @param flag
	 *            -1 always throws, 1 always wraps, any other value wraps
	 *            only <code>SQLException</code>s.
	 * @param useNewSchema
	 *            whether the result is wrapped in the new schema.
	 * @return The wrapped <code>Exception</code> string.
	 * @throws XcelleratorException
	 *             if the exception is not wrapped according to the flag.
	 */
	public static String wrapException(final Throwable throwable, int flag, boolean useNewSchema)
			throws XcelleratorException {

		// According to the flag the
		// corresponding action will be taken.
		switch (flag) {
		case -1:
			throw new XcelleratorException(throwable);
		case 1:
			if (throwable instanceof SQLException) {
				return wrapResult(wrapSQLException((SQLException) throwable), useNewSchema);
			} else {
				return wrapResult(wrapGeneralException(throwable), useNewSchema);
			}
		case 0:
		default:
			if (throwable instanceof SQLException) {
				return wrapResult(wrapSQLException((SQLException) throwable), useNewSchema);
			}

			throw new XcelleratorException(throwable);
		}
	}

	private static String wrapResult(String tmp, boolean useNewSchema) {
		StringBuffer result = new StringBuffer();
		if(useNewSchema){
			result.append("<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">");
			result.append(tmp);
		    result.append("</SqlResult>");
		} else {
			result.append("<Envelope><Body>");
			result.append(tmp);
			result.append("</Body></Envelope>");
		}
		return result.toString();
	}

	/**
	 * Wraps a SqlException. Each database exception on the specified connection
	 * including next exceptions will be represented by an SqlException element.
	 * 
	 * @param cause
	 *            A SqlException instance to be wrapped.
	 * @return The wrapped exceptions string.
	 */
	private static String wrapSQLException(SQLException cause) {
		StringBuffer result = new StringBuffer();
		result.append("<SqlExceptions>");

		while (cause != null) {
			String strTmp = cause.getMessage();
			if (strTmp == null)
				strTmp = "";
			String errMsg = ExpandEntities.expandEntities(strTmp);
			strTmp = cause.getSQLState();
			if (strTmp == null)
				strTmp = "";
			String sqlState = ExpandEntities.expandEntities(strTmp);

			result.append("<SqlException>");
			result.append("<ErrorCode>").append(cause.getErrorCode()).append("</ErrorCode>");
			result.append("<Message>").append(errMsg).append("</Message>");
			result.append("<SqlState>").append(sqlState).append("</SqlState>");
			result.append("</SqlException>");

			cause = cause.getNextException();
		}

		result.append("</SqlExceptions>");
		return result.toString();
	}

	/**
	 * Wraps a general exception.
	 * 
	 * @param th
	 *            A Throwable instance to be wrapped.
	 * @return The <code>Exception String</code> instance.
	 */

	private static String wrapGeneralException(Throwable th) {
		StringBuffer result = new StringBuffer();
		result.append("<Exception><![CDATA[");
		result.append(th.getMessage());
		result.append("]]></Exception>");
		return result.toString();
	}
}
