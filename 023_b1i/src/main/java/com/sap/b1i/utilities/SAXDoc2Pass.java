package com.sap.b1i.utilities;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Abstract class to allow multi pass on base document.
 * This class is used as base for SAXDocSplitter (and others)
 * The execution is like this:
 * 1. This class assembles a stylesheet intended to trim the document.
 * 2. Evaluation of the stylesheet produces an intermediate document
 *    Document, element, text and CDATA are used as containers to capture the contents of the
 *    document. We don't use the CDATA as container, since its content never gets expanded during parsing.
 *    Right now Commnents and PIs are treated the same way as elements, but the user doesn't get
 *    the namespaces associated with these beasts.
 *    We assume that in the capture namespace no real element, attribute or text name shows up.
 * 2.1 Since character data is considered to be special, the user has to indicate, which of the found
 *     elements it wants to treat special. Usually he wants to get the value of the element disregarding
 *     the mark-up (that is comments and imbedded element names)
 * 2.2 To simplify the retrieval of the tree structure, we search only the children of the present selection.
 *     The root element is skipped, that is we try to find elements "under" the root (yes, this might cause some
 *     trouble, but at least it is considered).
 * 3. The intermediate document is parsed (look, ma, two-pass!) to find the real information we come for.
 */
abstract class SAXDoc2Pass extends SAXDocRetriever {

	/**
	 * Namespace used to capture intermediate results.
	 */
	private static final String NAMESPACE = NamespaceURN.B1I_SAXEXTR;

	private String nsList = "";

	private TreeMap xpXpr = new TreeMap();

	private int tagNo = 0;

	private boolean noOutputEscaping;

	private XMLHandler xmlHndl;

	private XMLHandler.DocumentManipulator manipulator = null;

	/**
	 * Constructor
	 * 
	 * @param xmlHndl
	 * @param noOutputEscaping
	 * @throws UtilException
	 */
	SAXDoc2Pass(XMLHandler xmlHndl, boolean noOutputEscaping, int elimRootNs) throws UtilException {
		super(xmlHndl, true, elimRootNs);
		this.xmlHndl = xmlHndl;
		this.noOutputEscaping = noOutputEscaping;
	}

	/**
	 * Sets the namespace list, that should be used during stylesheet assembly. Keep these
	 * few namespaces short since namespace won't speed up the processing.
	 * @param nsList
	 */
	public synchronized void setNSList(String nsList) {
		this.nsList = nsList;
		this.manipulator = null;
	}

	/**
	 * Add an XPath expression to get the selected node replicated under root. 
	 * Namespaces are shorted.
	 * 
	 * @param expression
	 */
	public synchronized void addXPathExpression(String expression) {
		addXPathExpression(expression, "S", noOutputEscaping);
	}

	/**
	 * Add an XPath expression to get the selected node replicated under root. 
	 * Namespaces are shorted.
	 * 
	 * @param expression
	 * @param nOE no output escaping wanted
	 */
	public synchronized void addXPathExpression(String expression, boolean nOE) {
		addXPathExpression(expression, "S", nOE);
	}

	protected void addXPathExpression(String expression, String instructionPrefix, boolean nOE) {

		// Don't overwrite existing entries
		if (xpXpr.containsKey(expression))
			return;

		xpXpr.put(expression, instructionPrefix + "TAG" + tagNo);

		// Add search tag for later retrieval by the name of the capture tag
		addSearchTag(NAMESPACE, instructionPrefix + "TAG" + tagNo, nOE);

		tagNo++;

		manipulator = null;
	}

	/**
	 * Gives the result of the xPath expression.
	 * 
	 * @param expression
	 */
	public synchronized SAXDocBase.ResultIterator getXPathExpressionResult(String expression) {

		String sTag = (String) xpXpr.get(expression);
		if (sTag == null)
			return new SAXDocBase.ResultIterator(null, true);

		return getTagResult(NAMESPACE, sTag);
	}

	/**
	 * @see com.sap.b1i.utilities.SAXDocRetriever#reset()
	 */
	public synchronized void reset() {

		manipulator = null;
		tagNo = 0;
		nsList = "";
		xpXpr.clear();
		super.reset();
	}

	/**
	 * @see com.sap.b1i.utilities.SAXDocRetriever#process(byte[])
	 */
	public synchronized void process(byte[] document) throws UtilException {

		// Trim the input
		ByteArrayInputStream in = new ByteArrayInputStream(document);
		StreamSource src = new StreamSource(in);

		SAXResult res = new SAXResult(this);
		res.setLexicalHandler(this);
		setupXformation();

		// As last activity, run parser and "parse" results.
		super.process(null);

		manipulator.transformSource2Result(src, res);
	}

	/**
	 * Pulls together all necessary tools to accomplish the task
	 * 
	 */
	private void setupXformation() {

		if (this.manipulator != null)
			return;

		String sheet = assembleStylesheet();
		byte[] xmlStream = null;
		try {
			xmlStream = sheet.getBytes("UTF-8");
		} catch (UnsupportedEncodingException usee) { /*Should not happen. If UTF-8 isn't known it's a bad joke */
		}

		this.manipulator = xmlHndl.getDocumentManipulator(false, xmlStream, "");
	}

	/**
	 * @return String containing the XSLT doocument assembled.
	 */
	abstract String assembleStylesheet();

	protected TreeMap getXPExpr() {
		return this.xpXpr;
	}

	protected String getNamespace() {
		return NAMESPACE;
	}

	protected String getNsList() {
		return this.nsList;
	}

}
