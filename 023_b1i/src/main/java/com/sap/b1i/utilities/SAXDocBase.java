package com.sap.b1i.utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Implements SAX document scanner/retriever, could be used for non-recursive
 * searches with in document.
 * 
 * Handles default namespace special, that is we do not track default
 * namespaces as such.
 */
public abstract class SAXDocBase extends SAXDocHandler {
	protected class TagRequest implements Comparable {
		String nameSpace;
		String tagName;

		TagRequest(String nameSpace, String tagName) {
			this.nameSpace = nameSpace;
			this.tagName = tagName;
		}

		public int compareTo(Object obj) {
			TagRequest trq = (TagRequest) obj;

			int ret = this.nameSpace.compareTo(trq.nameSpace);
			if (ret != 0)
				return ret;

			return this.tagName.compareTo(trq.tagName);
		}

		public boolean equals(Object obj) {
			int ret = compareTo(obj);
			if (ret == 0)
				return true;
			return false;
		}

		public int hashCode() {
			throw new UnsupportedOperationException(
					"Not implemented for usage in hash-based collections");
		}

		public String toString() {
			return this.nameSpace + ":" + this.tagName;
		}
	}

	/*
	 * Structure defined to accomodate the requests retrievers are interested
	 * in. In first element of the ArrayList a boolean value indicates, if
	 * output escaping is suppressed (boolean element is True, if no OE is
	 * desired). All following elements of the list are of type
	 * SAXDocRetriever.ResultPlusNSList and remember the results found. Once
	 * per document the list is cleared except for its first element.
	 * 
	 * Boolean value has to be present to allow empty-element-recognition.
	 */
	private TreeMap tags = new TreeMap();

	/**
	 * 
	 * Iterator class building the equivalent of a tree structure outside the
	 * graph above. Used to retrieve the sub-trees and all the found tags at
	 * first level (grand-child enumeration).
	 * 
	 * 
	 */
	public class ResultIterator {

		private int curElem;
		private ArrayList result;

		private boolean firstIsSpecial;

		ResultIterator(ArrayList result, boolean firstIsSpecial) {
			this.firstIsSpecial = firstIsSpecial;
			if (firstIsSpecial)
				this.curElem = 1;
			else
				this.curElem = 0;

			this.result = result;
		}

		public synchronized int getElemCount() {

			if (result == null)
				return 0;

			int cnt = result.size();

			if (this.firstIsSpecial) {
				if (cnt == 0)
					return cnt;

				return cnt - 1;
			}
			return cnt;
		}

		public synchronized boolean hasNext() {

			if (result == null)
				return false;

			int cnt = result.size();
			if (cnt == 0)
				return false;

			if (cnt <= curElem)
				return false;

			return true;
		}

		public synchronized Object next() {
			if (!hasNext())
				return null;

			Object ret = result.get(curElem);
			curElem++;
			return ret;
		}

		// Random access by index, skipping the flag element if present
		public synchronized Object get(int index) {

			if (result == null)
				return null;

			int offset = 0;
			if (this.firstIsSpecial)
				offset = 1;

			if ((index + offset) >= result.size())
				return null;

			return result.get(index + offset);
		}

	}

	// Constructors *****************

	/**
	 * Constructor applicable to default namespace only rudimentaryly
	 * 
	 * @param xmlHndl
	 */
	protected SAXDocBase(XMLHandler xmlHndl) throws UtilException {

		super(xmlHndl);
	}

	// Interface functions for applications **********

	/**
	 * Adds tags search list. If these tags are found on document processing,
	 * the characters in-between are stored for later retrieval by
	 * 'getTagResult'. If no retriever needs result, don't call 'process' 
	 * since no default behavior is implempented. To turn on internal XML char
	 * replacement pass <CODE>false</CODE> for <CODE>noOutputEscaping</CODE>.
	 * <BR>
	 * If noOutputEscaping is switched on special basic characters (&lt; &gt;
	 * &apos; &quot; &amp;) are not converted before adding them to the result.
	 * In this mode you might have to treat special characters in later XML
	 * processing.
	 * 
	 * @param nameSpace
	 *            namespace of the tag
	 * @param tagName
	 *            name of the tag
	 * @param noOutputEscaping
	 *            no XML character replacement at output time (keeps the result
	 *            one rank down)
	 */
	public synchronized void addSearchTag(String nameSpace, String tagName,
			boolean noOutputEscaping) {
		TagRequest req = new TagRequest(nameSpace, tagName);

		ArrayList arl = new ArrayList(3);
		arl.add(new Boolean(noOutputEscaping));
		tags.put(req, arl);
	}

	/**
	 * Removes all search tags and clears the results.
	 */
	public synchronized void reset() {

		tags.clear();
	}

	/**
	 * @param nameSpace
	 *            namespace of the search tag
	 * @param tagName
	 *            name of the search tag
	 * 
	 * @return ResultIterator iterator containing the result of all tags found.
	 *         If nothing was found, an empty iterator is returned.
	 */
	public synchronized ResultIterator getTagResult(String nameSpace,
			String tagName) {
		TagRequest req = new TagRequest(nameSpace, tagName);

		ArrayList arl = (ArrayList) tags.get(req);

		return new ResultIterator(arl, true);
	}

	protected TreeMap getTagMap() {
		return this.tags;
	}

	public synchronized void process(byte[] document) throws UtilException {

		// Clean out the search tags ahead of processing
		Collection coll = tags.values();
		Iterator it = coll.iterator();

		// Loop thru container, cleaning out old contents
		while (it.hasNext()) {
			ArrayList arr = (ArrayList) it.next();

			// Preserve oe-flag
			Boolean first = (Boolean) arr.get(0);

			// Clean the container
			arr.clear();
			arr.add(first);
		}

		super.process(document);
	}

}
