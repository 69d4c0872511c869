package com.sap.b1i.utilities;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Implements SAX document scanner/retriever for XPath like search inside document. 
 * A SAX (namespace aware) search for SAX approach is used to "find" things.
 * We assume:
 * <p> - An XSLT stylesheet found for assembling a sub-SAXDoc representing the source document hit conditions
 * <p> - No capture tag used by the stylesheet will show up in the source document.  
 *     (Namespace for capture tags are considered "unimportant" and are never passed to user).
 * <p> - Namespace list is added to elements of interest on per-XPath selection basis.
 * <p> - Default namespace "" is considered the same as not existing.
 * <p> - Name spaces with same ID and same value are "the same" for JAXP, although their algorithm treats different
 *     tags as different (which can produce nasty results...). To avoid this, we do not capture namespace definitions.
 *     We accumulate a namespace list on element-by-element basis and add the changes to an XPath expression related accumulator for final addition (SESAX). 	 
 */
public class SAXDocSplitter extends SAXDoc2Pass {

	private boolean noOutputEscaping;

	/**
	 * Constructor
	 * 
	 * @param xmlHndl
	 * @param noOutputEscaping
	 * @throws UtilException
	 */
	public SAXDocSplitter(XMLHandler xmlHndl, boolean noOutputEscaping)
			throws UtilException {
		super(xmlHndl, noOutputEscaping, 2);
		this.noOutputEscaping = noOutputEscaping;
	}

	/**
	 * @return true, if output escaping is to be off by default.
	 */
	public boolean doesNoOutputEscaping() {
		return this.noOutputEscaping;
	}

	/**
	 * Parse XPath Expression from here on like "/top/xyz" to get the tree each
	 * selected node produces.
	 * <P>
	 * The default output escaping setting is used. Use <CODE>addXPathTreeExpression(expression,
	 * boolean)</CODE> to choose it.
	 * 
	 * @param expression
	 */
	public synchronized void addXPathTreeExpression(String expression) {
		addXPathExpression(expression, "T", this.noOutputEscaping);
	}

	/**
	 * Adds Output escaping flag to
	 * {@link #addXPathTreeExpression(String)}
	 * @param noOutputEscaping
	 */
	public synchronized void addXPathTreeExpression(String expression,
			boolean noOutputEscaping) {
		addXPathExpression(expression, "T", noOutputEscaping);
	}

	/**
	 * Parse XPath Expression from here on like "/top/xyz" to get the value of the nodes
	 * selected (name of node, including name space and the value of the node):
	 * xyz xmlns="myns-URI"ABC
	 * <P>
	 * The default output escaping setting is used.
	 * 
	 * @param expression
	 */
	public synchronized void addXPathSValueExpression(String expression) {
		addXPathExpression(expression, "V", this.noOutputEscaping);
	}
	
	/**
	 * Adds output escaping flag to {@link #addXPathSValueExpression(String)}
	 * @param expression
	 * @param noOutputEscaping
	 */
	public synchronized void addXPathSValueExpression(String expression, boolean noOutputEscaping) {
		addXPathExpression(expression, "V", noOutputEscaping);
	}

	/**
	 * Parse XPath Expression from here on like "/top/xyz" to get the values of
	 * the nodes, while selected node has no children.
	 * 
	 * This method assembles one namespaced node, containing sub nodes like
	 * .../nodetag abc xyz /nodetag
	 * <P>
	 * The default output escaping setting is used.
	 * 
	 * @param expression
	 */
	public synchronized void addXPathMValuesExpression(String expression) {
		addXPathExpression(expression, "M", this.noOutputEscaping);
	}
	
	/**
	 * Same as addXPathMValuesExpession(String), only Output escaping flag added
	 * @param expression
	 * @param noOutputEscaping
	 */
	public synchronized void addXPathMValuesExpression(String expression, boolean noOutputEscaping) {
		addXPathExpression(expression, "M", noOutputEscaping);
	}


	//****************
	
	/**
	 * @see com.sap.b1i.utilities.SAXDoc2Pass#assembleStylesheet()
	 */
	String assembleStylesheet() {

		StringBuffer ret = new StringBuffer(600);

		ret.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		ret.append("<xsl:transform xmlns:xsl=\"");
		ret.append(NamespaceURN.XSL_XFORM);
		ret
				.append("\" xmlns:mb=\"");
		ret.append(NamespaceURN.B1I_XMLUTIL);
		ret.append("\" version=\"1.0\" ");
		ret.append(getNsList());
		ret.append(">");

		ret.append("<xsl:output method=\"xml\"/>");

		ret.append("<xsl:template match=\"/\">");
		ret.append(dumpExpressions());
		ret.append("</xsl:template></xsl:transform>");

		return ret.toString();
	}

	/*
	 * xpXpr needs to be XPath Expression, that is a TreeMap containing
	 * expression - newTag combination
	 */
	private String dumpExpressions() {
		TreeMap xpXpr = getXPExpr();

		StringBuffer ret = new StringBuffer(300);
		Set entries = xpXpr.entrySet();
		Iterator it = entries.iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String val = (String) entry.getValue();

			if (val.charAt(0) == 'V') {
				// Small... easy...
				ret.append("<xsl:element name=\"");
				ret.append(val);
				ret.append("\" namespace=\"");
				ret.append(getNamespace());
				ret.append("\"><xsl:value-of select=\"");
				ret.append((String) entry.getKey());
				ret.append("\"/></xsl:element>");
				continue;
			}

			if (val.charAt(0) == 'M') {
				// Multiple node value retrievial
				// Need to place things "manually"
				injectTagLoop(ret, (String) entry.getKey(), val);
				continue;
			}

			// Long copy-value stuff
			ret.append("<xsl:for-each select=\"");
			ret.append((String) entry.getKey());
			ret.append("\"><xsl:element name=\"");
			ret.append(val);
			ret.append("\" namespace=\"");
			ret.append(getNamespace());
			ret.append("\"><xsl:copy-of select=\".\"/></xsl:element></xsl:for-each>");
		}

		return ret.toString();
	}

	/**
	 * @param ret
	 * @param tag
	 * @param val
	 */
	private void injectTagLoop(StringBuffer ret, String tag, String val) {
		ret.append("<xsl:for-each select=\"");
		ret.append(tag);
		ret.append("\"><xsl:element name=\"");
		ret.append(val);
		ret.append("\" namespace=\"");
		ret.append(getNamespace());
		ret
				.append("\"><xsl:value-of select=\".\"/></xsl:element></xsl:for-each>");
	}

	/**
	 * @param args
	 *            args[0] contains the file to process
	 */
	public static void main_(String[] args) throws UtilException {
		if (args.length < 1) {
			System.out.println("Usage: SAXDocSplitter <Input-File>");
			return;
		}

		byte[] inFile = null;

		XMLHandler xml = new XMLHandler(new TinySupplier());
		SAXDocSplitter sDoc = new SAXDocSplitter(xml, false);

		// Set the NSList
		sDoc
				.setNSList("xmlns:ma=\"urn:sap.com:CRM-Middleware:MapBox:MapAtoms\"");

		// Add search tag (asume MapBridge.dtd):
		sDoc.addXPathTreeExpression("/*/*");

		inFile = FileHelper.readFile(args[0]);

		sDoc.process(inFile);

		printResult(sDoc, "/*/*");
	}

	private static void printResult(SAXDocSplitter sDoc, String expr) {

		SAXDocBase.ResultIterator res = sDoc.getXPathExpressionResult(expr);
		while (res.hasNext()) {
			SAXDocRetriever.ResultPlusNSList rpnl = (SAXDocRetriever.ResultPlusNSList) res.next();
			StringBuffer doc = rpnl.result;

			System.out.println(doc.toString());
			System.out.println(rpnl.nsList);
			System.out.println("----");
		}
	}

}
