package com.sap.b1i.utilities;

import java.io.UnsupportedEncodingException;

/**
 * Helper for assembling raw XML texts
 * 
 * Creates one tag of a text, where the tag can have any number of 
 * attributes, processing instructions, text content, pre-assembled tags 
 * and XML documents as content. It can also set up chained tags, e.g. 
 * element inside element. It does not know about tagged binary data 
 * like Base64 content. 
 *
 */
public class XMLTagAssembler {

	private boolean phase1 = true;
	private String tagName;
	private String encoding;
	private String nsList;
	private StringBuffer attrib = null;
	private StringBuffer markup = null;
	private StringBuffer piTxt = null;
	private boolean externalTarget = false;
	private boolean closed = false;		// to stop processing at closing tag
	
	/**
	 * constructor
	 * 
	 * @param tagName to assemble
	 * @param expectedSize a reasonable initial size for the output buffer
	 */
	public XMLTagAssembler(String tagName, int expectedSize) {
		this.tagName = tagName;
		encoding = "";
		nsList = "";
		markup = new StringBuffer(expectedSize);
	}
	
	/**
	 * constructor
	 * 
	 * @param tagName to assemble
	 * @param encoding to be used in an added XML processing instruction; can be empty for no PI
	 * @param nsList namespace defines added; can be empty for none
	 * @param expectedSize a reasonable initial size for the output buffer
	 */
	public XMLTagAssembler(String tagName, String encoding, String nsList, int expectedSize) {
		this.tagName = tagName;
		this.encoding = encoding;
		this.nsList = nsList;
		markup = new StringBuffer(expectedSize);
	}

	// constructor for internal use in attachTag
	private XMLTagAssembler(String tagName, StringBuffer destination) {
		this.tagName = tagName;
		encoding = "";
		nsList = "";
		markup = destination;
		externalTarget = true;
	}
	
	// call this if you want to attach a tag to the current
	// the returned object automatically writes to the end of 
	// this. 
	// ONLY SUITABLE FOR POST ASSEMBLING (like error messages) 
	public XMLTagAssembler attachTag(String tagName) {
		beginTag();
		return new XMLTagAssembler(tagName, markup);
	}
	
	/**
	 * append one attribute to the tag
	 * 
	 * may not be called after the tag body has started 
	 * 
	 * @param name
	 * @param value (XML reserved characters are replaced)
	 * @return true unless called after the tag body has started
	 */
	public boolean appendAttribute(String name, String value) {
		if (closed) return false;
		if (!phase1) return false;
		if (attrib == null)
			attrib = new StringBuffer(name.length()+value.length()+10);
		attrib.append(" ");
		attrib.append(name);
		attrib.append("=\"");
		attrib.append(ExpandEntities.expandEntities(value));		
		attrib.append("\"");
		return true;		
	}
	
	/**
	 * append one processing instruction to the tag
	 * 
	 * @param target
	 * @param data (raw data)
	 * @return true unless called after the tag body has started
	 */
	public boolean appendPI(String target, String data) {
		if (closed) return false;
		if (!phase1) return false;
		if (piTxt == null)
			 piTxt = new StringBuffer(50);
		piTxt.append(" <?");
		piTxt.append(target);
		piTxt.append(" ");
		piTxt.append(data);
		piTxt.append("?>");
		return true;		
	}
	
	
	/**
	 * append one portion of plain content to the tag
	 * 
	 * @param text (XML reserved characters are replaced)
	 * @return true unless called after close
	 */
	public boolean appendContent(String text) {
		if (closed) return false;
		appendText(ExpandEntities.expandEntities(text));		
		return true;		
	}
	
	/**
	 * append one portion of content to the tag as a CDATA block
	 * 
	 * @param text (inserted unchanged)
	 * @return true unless called after close
	 */
	public boolean appendCDataBlock(String text) {
		if (closed) return false;
		appendText("<![CDATA[");
		appendText(text);
		appendText("]]>");
		return true;		
	}
	
	/**
	 * append a complete XML document as content to the tag
	 * 
	 * the encoding is guessed; if none can be guessed, 
	 * assume UTF-8 unless defaultToUTF8 is false
	 * 
	 * @param doc the document bytes
	 * @param defaultToUTF8 if false, we refuse when encoding is unclear
	 * @return true unless called after close, the encoding is unclear and refused, or unsupported
	 */
	public boolean appendDocument(byte[] doc, boolean defaultToUTF8) {
		if (closed) return false;		
		String defEnc = "UTF-8";
		EncodingDeterminator enc = new EncodingDeterminator(doc);
		if (!enc.isKnownEncoding(true)) {
			if (!defaultToUTF8) return false;
		}
		else {
				defEnc = enc.getEncoding();
		}
		String tmpDoc;
		try {
			int BOMlength = enc.getBOMBytesLength();
			tmpDoc = new String(doc,BOMlength, doc.length-BOMlength, defEnc);
			
			appendText(removeXMLPI(tmpDoc));
		} catch (UnsupportedEncodingException e) {
			return false;
		}
		return true;
	}

	/**
	 * append XML content even deeper
	 * 
	 * @param tree
	 * @return true unless called after close
	 */
	public boolean appendTree(String tree) {
		if (closed) return false;
		appendText(tree);
		return true;
	}
	
	/**
	 * append other full XML content the tag
	 * 
	 * @param text may start with a <?xml processing instruction.
	 * @return true unless called after close
	 */
	public boolean appendTag(String text) {
		if (closed) return false;
		appendText(removeXMLPI(text));		
		return true;		
	}
	
	private String removeXMLPI(String text) {
		if (text.length() < 7) return text;
		if (!text.substring(0, 5).equals("<?xml"))
			return text;
		int afterPI = text.indexOf("?>");
		if (afterPI == -1) return text;		// leave it in
		return text.substring(afterPI+2, text.length());
	}
	
	
	
	/**
	 * get the assembled markup string
	 * 
	 * closes the tag first if it is still open 
	 * 
	 * @return the markup
	 */
	public StringBuffer getResult() {
		close();
		return markup;
	}

	
	/**
	 * end the tag 
	 * 
	 * to be called at the time the content tag is complete; 
	 * further calls have no effect 
	 */
	public void close() {
		if (closed) return; 	// allow a closing
		beginTag();
		markup.append("</");
		markup.append(tagName);
		markup.append(">");
		closed = true;
		return;		
	}
	
	private void beginTag() {
		if (!phase1) return;
		if (encoding.length() > 0) {
			markup.append("<?xml version=\"1.0\" encoding=\"");
			markup.append(encoding);
			markup.append("\"?>");
		}
		if (piTxt != null)
			markup.append(piTxt.toString());
		markup.append("<");
		markup.append(tagName);
		if (nsList.length() > 0) {
			markup.append(" ");
			markup.append(nsList);
		}
		if (attrib != null) { 
			markup.append(" ");
			markup.append(attrib.toString());
		}
		markup.append(">");
		phase1 = false;
	}
	
	// just a bit shorter
	private void appendText(String text) {
		beginTag();
		markup.append(text);		
	}
	

	public static void main_(String[] args) {
		XMLTagAssembler root = new XMLTagAssembler("root", "UTF-45", "xmlns=\"faul\" xmlns:pi=\"uebel\"", 100);
		root.appendAttribute("name", "\"Hugo\"");
		root.appendAttribute("type", "<Emil>");
		root.appendContent(" Before ");
		XMLTagAssembler child = root.attachTag("child");
		child.appendContent("Trullala");
		child.close();
		
		XMLTagAssembler gchild = child.attachTag("gchild");
		gchild.close();
		
		root.appendTag("<?xml version='1.0' encoding='UTF-8' standalone='yes'?>\n<aua1/>");
		root.appendTag("\n<aua2/>");
		root.appendContent(" After ");
		
		System.out.println(root.getResult().toString());

	}
}
