package com.sap.b1i.utilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;
import java.util.TreeSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements SAX document scanner/retriever, could be used for non-recursive
 * searches within document.
 * 
 * Handles default namespace special, that is we do not track default
 * namespaces as such.
 */
public class SAXDocRetriever extends SAXDocBase {

	private StringBuffer base = null;

	// Need to remember what we are looking for
	private String currNS = null;

	private String currEl = null;

	// Output Esaping desire...
	private boolean currNOE = false;

	private boolean inCDATA = false;

	private boolean omitSTags;

	/**
	 * Internal class assembles and hold the namespace information for effective
	 * usage in the processing.
	 * <P>
	 * The design is implemented as follows:
	 * <UL>
	 * <LI> Every element on the stack (push/pop) has its proper TreeSet
	 * element assigned. If prefixes are added to this TreeSet, the old prefixes
	 * are overwritten on the prefix stack. TreeSets are tracked in a Stack.
	 * <LI> On pop operations (element end), the danling prefixes are purged
	 * from the activity map.
	 * <LI> Every prefix has its stack, containing the former values for the
	 * prefixes.
	 * <LI> The activity map is used to assemble the xmlns:... string, if the
	 * latter changed.
	 * <LI> On processing all elements in the map are examinated. If an entry
	 * changed the effective prefixes are copied into a TreeSet of effective
	 * prefixes. This TreeSet is used to assemble the list finally.
	 * </UL>
	 */
	private class NameSpaceTracker {

		// In this case ns in the prefix means NS prefix and not NameSpace
		// Every element gets its own TreeSet for NS-prefixes found.
		private Stack nsStack;

		private TreeMap prefixMap;

		private int elimRootNs = 0;

		// All current entries are found in this map
		private TreeMap allEntries;

		private TreeSet effEntries;

		// Usual constructor
		NameSpaceTracker(int elimRootNs) {

			this.elimRootNs = elimRootNs;

			this.nsStack = new Stack();
			this.prefixMap = new TreeMap();
			this.allEntries = new TreeMap();

			this.effEntries = null;
		}

		private void pushElement() {
			TreeSet trs = new TreeSet();
			this.nsStack.push(trs);
			this.effEntries = null;
		}

		void popElement() {
			TreeSet old = (TreeSet) this.nsStack.pop();
			if (old == null)
				return;

			// Now find all prefixes if !Empty to remove them from
			// allEntries and eventually from prefixMap
			Iterator it = old.iterator();

			while (it.hasNext()) {
				String prefix = (String) it.next();

				// Clean the main map now
				this.allEntries.remove(prefix);

				// Cut the correct subelement of prefixMap
				Stack st = (Stack) this.prefixMap.get(prefix);
				if (st == null)
					continue;

				st.pop();
				if (st.empty()) {
					this.prefixMap.remove(prefix);
					continue;
				}

				String uri = (String) st.peek();
				this.allEntries.put(prefix, uri);
			}

			this.effEntries = null;
		}

		void considerElement(String namespaceURI, String localName,
				String qName, Attributes atts) {
			pushElement();

			registerNS(namespaceURI, localName, qName);

			for (int i = 0; i < atts.getLength(); i++) {
				check4NSMapping(atts.getLocalName(i), atts.getQName(i), atts
						.getValue(i), atts.getURI(i));
			}
			buildNsList();
		}

		/**
		 * Registers the prefix of the element name for the current element.
		 * 
		 * @param uri
		 * @param localName
		 * @param fqName
		 */
		private void registerNS(String uri, String localName, String fqName) {

			// If we don't found any prefix, use default...
			// That would be '' = Empty
			String prefix = "";

			// If there is no colon, prefix remains empty and we're done.
			int toInd = fqName.indexOf(':');
			if (toInd != -1)
				prefix = fqName.substring(0, toInd);

			// Register the prefix for this element
			TreeSet curr = (TreeSet) this.nsStack.peek();
			if (curr == null)
				return;

			Stack st = (Stack) this.prefixMap.get(prefix);
			if (st == null)
				st = new Stack();

			if (!curr.add(prefix))
				st.pop();
			st.push(uri);
			this.prefixMap.put(prefix, st);
		}

		private void check4NSMapping(String localName, String fqName,
				String value, String uri) {

			String prefix = "";
			String newUri;

			if (fqName.startsWith("xmlns", 0)) {
				if (!localName.equals("xmlns"))
					prefix = localName;
				newUri = value;
			} else {
				if (localName.equals(fqName))
					return;
				prefix = fqName.substring(0, fqName.indexOf(':'));
				newUri = uri;
			}

			// Register the prefix for this element
			TreeSet curr = (TreeSet) this.nsStack.peek();
			if (curr == null)
				return;

			Stack st = (Stack) this.prefixMap.get(prefix);
			if (st == null)
				st = new Stack();

			if (!curr.add(prefix))
				st.pop();
			st.push(newUri);
			this.prefixMap.put(prefix, st);
		}

		private void buildNsList() {
			// First allocate the effective list of entries...
			effEntries = new TreeSet();

			Set set = this.prefixMap.entrySet();
			Iterator it = set.iterator();

			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				String prefix = (String) entry.getKey();
				Stack nss = (Stack) entry.getValue();
				String URI = (String) nss.peek();

				// As darn C, the following is created in lower case or upper
				// case for sorting order...
				// xmlns:Xcap="http://www.w3.org/2000/XCAP-parameters"
				// xmlns:ma="urn:sap.com:CRM-Middleware:MapBox:MapAtoms"
				// xmlns:xlink="http://www.w3.org/2000/xlink"
				// xmlns:xs="http://www.w3.org/2001/XMLSchema"
				// Hopefully, we don't see any colons in the URIs...

				String currS = buildEntry(prefix, URI);
				if (currS == null)
					continue;

				if (currS.length() > 0) {
					// Have we seen the prefix before in the same context?
					String pfUri = (String) allEntries.get(prefix);
					if (pfUri == null) {
						// New element shows up:
						if (prefix.isEmpty() && URI.isEmpty())
							;
						else
							this.effEntries.add(currS);
					} else {
						// Stack for the current prefix is empty, but the
						// old entry is still valid. If there is some activity
						// we have an active entry on the stack as well
						if (!pfUri.equals(URI)) {
							// Prefix used to point to another URI
							effEntries.add(currS);
						}
					}
				}
				// Else: Nothing "serious" changed since last parsed element

				// Either under new or old prefixes the current URI is in scope
				allEntries.put(prefix, URI);
			}
		}

		// Null == skip
		private String buildEntry(String prefix, String uri) {

			// Root handling still outstanding
			if ((this.nsStack.size() == this.elimRootNs) && (prefix.length() == 0) && (uri.length() == 0))
				return "";

			// Skip all "xml:" lines and "changes" if present:
			// See: http://www.w3.org/XML/1998/namespace (spec:
			// http://www.w3.org/TR/REC-xml-names/)
			if (prefix.toLowerCase(Locale.ENGLISH).equals("xml"))
				return null;

			if (uri.equals(NamespaceURN.XML_NAMESPACE))
				return null;

			StringBuffer curr = new StringBuffer("xmlns");

			if (prefix.length() > 0) {
				curr.append(":");
				curr.append(prefix);
			}
			curr.append("=\"");
			curr.append(uri);
			curr.append("\"");

			return curr.toString();
		}

		/**
		 * @return String the ns list related to the current element
		 */
		String getNSList() {
			if (this.effEntries == null)
				return "";

			int elems = this.effEntries.size();
			StringBuffer ret = new StringBuffer(elems * 50);

			Iterator it = this.effEntries.iterator();

			for (; it.hasNext();) {
				String curr = (String) it.next();
				ret.append(" ");
				ret.append(curr);
			}

			return ret.toString();
		}

		/**
		 * Resets the activity map to initial state...
		 */
		void reset() {

			this.nsStack.clear();
			this.prefixMap.clear();
			this.allEntries.clear();
			this.effEntries = null;
		}
	}

	private NameSpaceTracker nst;

	/**
	 * 
	 * Holds result and the necessary supplement to make this tree utilizable
	 * ResultPlus = 
	 * 1. the result is of eminent importance and 
	 * 2. the namespace list is of same importance 
	 * 
	 *
	 */
	public class ResultPlusNSList {
		public StringBuffer result = null;

		public String nsList = null;

	}

	// Constructors *****************

	/**
	 * Constructor applicable to default namespace only rudimetarily
	 * 
	 * @param xmlHndl
	 * @param omitSTags
	 *            do not return start tag and end tag found
	 */
	public SAXDocRetriever(XMLHandler xmlHndl, boolean omitSTags)
			throws UtilException {
		this(xmlHndl, omitSTags, 0);
	}

	public SAXDocRetriever(XMLHandler xmlHndl, boolean omitSTags, int elimRootNs)
			throws UtilException {

		super(xmlHndl);
		this.omitSTags = omitSTags;

		this.nst = new NameSpaceTracker(elimRootNs);
	}

	public synchronized void reset() {

		base = null;
		currNS = null;
		currEl = null;
		inCDATA = false;

		nst.reset();
		super.reset();
	}

	public synchronized void process(byte[] document) throws UtilException {
		base = null;
		currNS = null;
		currEl = null;
		inCDATA = false;

		nst.reset();
		super.process(document);
	}

	// Interface functions from SAXDocHandler **********
	/**
	 * @see org.xml.sax.ContentHandler#startDocument()
	 */
	public void startDocument() throws SAXException {
		// Nothing to do here

	}

	/**
	 * @see org.xml.sax.ContentHandler#endDocument()
	 */
	public void endDocument() throws SAXException {
		// Nothing to do here
	}

	/**
	 * @see org.xml.sax.ContentHandler#characters(char[], int, int)
	 */
	public void characters(char[] ch, int start, int length) {
		if (this.base == null)
			return;

		if (inCDATA)
			base.append(ch, start, length);
		else {
			String tmp = new String(ch, start, length);
			if (currNOE)
				base.append(tmp);
			else {
				// Cut section out and repace special character
				// that has been saved to survive buffering in
				// parser...
				String ret = ExpandEntities.expandEntities(tmp);
				base.append(ret);
			}
		}
	}

	/**
	 * @see org.xml.sax.ContentHandler#endElement(String,String,String)
	 */
	public void endElement(String namespaceURI, String localName, String qName) {
		if (base != null) {
			nst.popElement();
			boolean closeTag = false;

			if ((currNS != null) && (currEl != null)) {
				if (this.currNS.equals(namespaceURI)
						&& this.currEl.equals(localName)) {
					closeTag = true;
				}
			}

			if (!closeTag || !this.omitSTags) {
				base.append("</");
				base.append(qName);
				base.append(">");
			}

			if (closeTag)
				base = null;
		}
	}

	/**
	 * @see org.xml.sax.ContentHandler#processingInstruction(String,String)
	 */
	public void processingInstruction(String target, String data) {

		if (base == null)
			return;

		base.append("<?");
		base.append(target);
		if (data.length() > 0)
			base.append(" ");
		base.append(data);
		base.append("?>");
	}

	/**
	 * @see org.xml.sax.ContentHandler#startElement(String, String, String,
	 *      Attributes)
	 */
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) {

		ResultPlusNSList rpnl = null;
		StringBuffer attList = new StringBuffer(300);
		HashSet attribDupCheck = new HashSet();

		// We haven't found our start element yet.
		if (base == null) {
			TagRequest req = new TagRequest(namespaceURI, localName);
			ArrayList arl = (ArrayList) getTagMap().get(req);
			if (arl == null)
				return;

			// Whatever happens, we have to assure, that we see the
			// corresponding end tag...
			nst.reset();
			nst.considerElement(namespaceURI, localName, qName, atts);

			// Create a Result Holder
			rpnl = new ResultPlusNSList();
			base = new StringBuffer(200);

			currNOE = ((Boolean) arl.get(0)).booleanValue();
			rpnl.result = base;

			// rpnl already contains the true-ns, skip namespace declarations in
			// attributes
			arl.add(rpnl);

			// Be generous and copy the requested elements'
			// name and namespace (out of lifetime considerations)
			currNS = new String(namespaceURI);
			currEl = new String(localName);

			// If the startTag is known, create the namespace list
			// part for the rest of this one-pass-searcher's life...
			String ns = this.nst.getNSList();

			rpnl.nsList = ns;

			if (omitSTags)
				// Just ship
				return;

			attList.append(ns);
			attList.append(appendAtts(atts, attribDupCheck, true));

		} else {
			// Keep the modified nsList consistent...
			nst.considerElement(namespaceURI, localName, qName, atts);
			String ns = this.nst.getNSList();

			// Just copy-n-paste
			attList.append(ns);
			attList.append(appendAtts(atts, attribDupCheck, true));
		}

		// Whatever happens, copy the start-tag as-is to the output
		// Because of startTag handling by finding corresponding start tag
		// manually within on pass,
		// and 'manually' appending namespace list and attributes the start
		// element is appended
		// "upside-down" (that is the same way as before) to keep close after
		// close search quickly...
		base.append("<");
		base.append(qName);
		base.append(attList.toString());
		base.append(">");
	}

	/**
	 * Assembles attributes for append. attributes are quick an dirt converted
	 * to be escaped string, that need to have care taken beyond java strings.
	 * 
	 * @param dupSet
	 *            HashSet containing the attribute names already handled (used
	 *            to avoid duplicate attributes in output)
	 * 
	 * @param filterNSDecl
	 *            filter namespace declarations
	 * @return String the attributes only string
	 */
	private String appendAtts(Attributes atts, HashSet dupSet,
			boolean filterNSDecl) {
		StringBuffer ret = new StringBuffer(atts.getLength() * 80);

		for (int i = 0; i < atts.getLength(); i++) {
			// skip all namespace declarations and duplicates
			if (filterNSDecl && atts.getQName(i).startsWith("xmlns", 0))
				continue;

			if (!dupSet.add(atts.getQName(i)))
				continue;

			ret.append(" ");
			ret.append(atts.getQName(i));

			ret.append("=\"");
			// Value needs to be checked for special characters...
			// reverse translation needed...
			ret.append(ExpandEntities.expandEntities(atts.getValue(i)));

			ret.append("\"");
		}

		return ret.toString();
	}

	/**
	 * @see org.xml.sax.ext.LexicalHandler#comment(char[], int, int)
	 */
	public void comment(char[] ch, int start, int length) {
		if (base == null)
			return;

		base.append("<!--");
		base.append(ch, start, length);
		base.append("-->");
	}

	/**
	 * @see org.xml.sax.ext.LexicalHandler#endCDATA()
	 */
	public void endCDATA() {

		if (base == null)
			return;

		base.append("]]>");

		this.inCDATA = false;
	}

	/**
	 * @see org.xml.sax.ext.LexicalHandler#startCDATA()
	 */
	public void startCDATA() {

		if (base == null)
			return;

		base.append("<![CDATA[");

		this.inCDATA = true;
	}

	public void startPrefixMapping(String prefix, String uri)
			throws SAXException {
		// EMPTY

	}

	public void endPrefixMapping(String prefix) throws SAXException {

		// EMPTY
	}

	/**
	 * @param args
	 *            args[0] contains the file to process
	 */
	public static void main_(String[] args) throws UtilException {
		if (args.length < 1) {
			System.out.println("Usage: SAXDocRetriever <Input-File>");
			return;
		}

		byte[] inFile = null;

		XMLHandler xml = new XMLHandler(new TinySupplier());
		SAXDocRetriever sDoc = new SAXDocRetriever(xml, false);

		// Add search tag (asume MapBridge.dtd):
		sDoc.addSearchTag("", "company", false);

		inFile = FileHelper.readFile(args[0]);

		EncodingDeterminator det = new EncodingDeterminator(inFile);
		if (det.isKnownEncoding(true)) {
			System.out.println("Known Encoding: " + det.getEncoding());
		} else {
			System.out.println("Unknown Encoding: " + det.getEncoding());
		}
		sDoc.process(inFile);

		printResult(sDoc, "", "company");

	}

	private static void printResult(SAXDocRetriever sDoc, String nsURI,
			String tagName) {

		SAXDocBase.ResultIterator res = sDoc.getTagResult(nsURI, tagName);
		while (res.hasNext()) {
			ResultPlusNSList rpnl = (ResultPlusNSList) res.next();
			System.out.println(rpnl.result.toString());
			System.out.println(rpnl.nsList);
			System.out.println("----");
		}
	}

}
