package com.sap.b1i.utilities;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Extracts portions of an XML document using XPath.<p>
 * XPath expressions can be registered to extract precisely defined parts
 * of the document. Depending on the constructor settings either the whole
 * selected tree or only its value is copied into the result.
 */
public class SAXDocXPath extends SAXDoc2Pass {

	private boolean wholeTree;
	/**
	 * Creates a XSL transformation handler object.
	 * @param xmlHndl           The XMLHandler for retrieving of imported schemas
	 * @param wholeTree         If true, whole tree will be copied, else only value
	 * @param noOutputEscaping  If true then output escaping is disabled
	 * @throws UtilException
	 */
	public SAXDocXPath(XMLHandler xmlHndl, boolean wholeTree, boolean noOutputEscaping)
	throws UtilException {
		super(xmlHndl,noOutputEscaping, 2);
		this.wholeTree = wholeTree;
	}

	/**
	 * Ancestor interface 2nd second parsing phase.<p>
	 * Assembles the XSLT stylesheet that defines the XPath transformations.
	 * @return          the XSLT stylesheet assembled.
     */
	@Override
	String assembleStylesheet() {
		StringBuffer ret = new StringBuffer(600);
		ret.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><xsl:transform xmlns:xsl=\"");
		ret.append(NamespaceURN.XSL_XFORM);
		ret.append("\" version=\"1.0\" ");
		ret.append(getNsList());								// add namespaces used in expressions
		ret.append(">");										// close transformation tag
		ret.append("<xsl:output method=\"xml\"/>");				// xml doc output
		ret.append("<xsl:template match=\"/\">");				// root match template
		ret.append(dumpExpressions());							// add expressions to return
		ret.append("</xsl:template></xsl:transform>");			// close template and xsl transformation
		return ret.toString();
	}

	/**
	 * Dumps the XPath Expressions to a stylesheet template.
	 * @return          the XSLT expressions transformation template assembled.
	 */
	private String dumpExpressions() {
		TreeMap expressions = getXPExpr();
		StringBuffer ret = new StringBuffer(300);
		Set entries = expressions.entrySet();
		for (Iterator it = entries.iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			ret.append("<xsl:element name = \"");
			ret.append((String) entry.getValue());
			ret.append("\" namespace=\"");
			ret.append(getNamespace());
			if (wholeTree){
				ret.append("\"><xsl:copy-of select=\"");
			}
			else{
				ret.append("\"><xsl:value-of select=\"");
			}
			ret.append((String) entry.getKey());
			ret.append("\"/></xsl:element>");
		}
		return ret.toString();
	}

	/** Simple test
	 * @param	    args the command line arguments
	 */
	public static void main_(String args[]) throws UtilException {
		if (args.length < 1) {
			System.out.println("Usage: SAXDocXPath <Input-File>");
			return;
		}
		byte[] inFile = null;
		XMLHandler xml = new XMLHandler(new TinySupplier());
		SAXDocXPath sDoc =
			new SAXDocXPath(xml, true, false);
		sDoc.setNSList("xmlns:ma=\"urn:sap.com:CRM-Middleware:MapBox:MapAtoms\"");
		sDoc.addXPathExpression("/*");
		sDoc.addXPathExpression("/*");
		inFile = FileHelper.readFile(args[0]);
		EncodingDeterminator det = new EncodingDeterminator(inFile);
		if(det.isKnownEncoding(true)){
			System.out.println("Known Encoding: " + det.getEncoding());
		}
		else{
			System.out.println("Unknown Encoding: " + det.getEncoding());
		}
		sDoc.process(inFile);
		SAXDocBase.ResultIterator res =
			sDoc.getXPathExpressionResult("/*");
		while (res.hasNext()) {
			SAXDocRetriever.ResultPlusNSList rpnl =
				(SAXDocRetriever.ResultPlusNSList)res.next();
			StringBuffer doc = rpnl.result;
			System.out.println(doc.toString());
			System.out.println("----");
		}
		res = sDoc.getXPathExpressionResult("/*");
		while (res.hasNext()) {
			SAXDocRetriever.ResultPlusNSList rpnl =
				(SAXDocRetriever.ResultPlusNSList)res.next();
			StringBuffer doc = rpnl.result;
			System.out.println(doc.toString());
			System.out.println("----");
		}
	}
}
