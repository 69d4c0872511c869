/*
 * Merges extra attributes into the root element of an XML text. getMergedDocument splits the input
 * into a leading processing instruction with its trailing whitespace, the root start tag, and the
 * rest. It parses the root's attributes and then the given list into one sorted map, so a listed
 * attribute replaces a same-named root attribute. It then rebuilds the document with attributes in
 * name order, all double-quoted. The result is cached after the first call.
 */
package com.sap.b1i.utilities;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class XMLAttributeMerger{
  
  private String          inDoc          = null;
  private String          attributeList  = null;
  private StringBuffer    result         = null;
  private TreeMap         merged         = new TreeMap();
  
  XMLAttributeMerger(String inDoc, String attributeList){
    this.inDoc          = inDoc;
    this.attributeList  = attributeList;
  }
  
  StringBuffer getMergedDocument(){
    // Later calls return the same cached buffer without re-parsing.
    if(result != null){
      return result;
    }
    // split document in xmlpi (if given), root tag and rest
    String xmlPi = "";
    int xmlPiEnd = 0;
    // Input that starts with "<?" but has no "?>" is treated as having no processing instruction.
    if(inDoc.startsWith("<?")){
      xmlPiEnd = inDoc.indexOf("?>");
      if(xmlPiEnd != -1){
        xmlPiEnd += 2;
        xmlPi    = inDoc.substring(0,xmlPiEnd);
      }
      else{
        xmlPiEnd = 0;
      }
    }
    String rootTag = "";
    while(xmlPiEnd < inDoc.length() && Character.isWhitespace(inDoc.charAt(xmlPiEnd))){
      xmlPiEnd++;
    }
    // Recomputed so any whitespace after the instruction, or leading whitespace when there is
    // none, stays with the prefix.
    xmlPi = inDoc.substring(0,xmlPiEnd);
    String xmlPiLessDoc = inDoc.substring(xmlPiEnd);
    // The root tag ends at the first '>' after the prefix.
    int rtEnd = xmlPiLessDoc.indexOf(">");
    if(rtEnd != -1){
      rtEnd += 1; // set after
      rootTag = xmlPiLessDoc.substring(0,rtEnd);
    }
    else{
      rtEnd = 0;
    }
    String remDoc = xmlPiLessDoc.substring(rtEnd);
    // disassemble root tag in tag name and attribute string
    String attList = "";
    String rtName  = "";
    int attStart   = -1;
    // The first whitespace character separates the tag name from the attribute text.
    for(int i = 0; i < rootTag.length(); i++){
      if(Character.isWhitespace(rootTag.charAt(i))){
        attStart = i;
        break;
      }
    }
    if(attStart != -1){
      // Drops "/>" or ">" from the end. Example: "<root bibi='55'/>" gives attStart 5, attList "
      // bibi='55'" and rtName "root".
      if(rootTag.charAt(rootTag.length()-2) == '/'){
       attList = rootTag.substring(attStart, rootTag.length()-2);
      }
      else{
       attList = rootTag.substring(attStart, rootTag.length()-1);
      }
      rtName = rootTag.substring(1, attStart);
    }
    else if(rootTag.length() >= 2){
      // watch out for the slash in case of standalone tags
      if(rootTag.charAt(rootTag.length()-2) == '/'){
        rtName = rootTag.substring(1, rootTag.length()-2);
      }
      else{
        rtName = rootTag.substring(1, rootTag.length()-1);
      }
    }
    // get attribute list and transform it to TreeMap
    integrateAttributeString(attList);
    integrateAttributeString(attributeList);
    result = reAssembleDoc(xmlPi, rtName, remDoc);
    return result;
  }
  
  /**
   * Reads tokens in key/value pairs. It returns false when a key has no value, but pairs already
   * stored stay in the map.
   */
  private boolean integrateAttributeString(String attributeString){
    try{
      StringReader sr = new java.io.StringReader(attributeString);
      StreamTokenizer tokenizer = new StreamTokenizer(sr);
      defineSyntax(tokenizer);
      for(int ttype = tokenizer.nextToken(); ttype != StreamTokenizer.TT_EOF;
         ttype = tokenizer.nextToken()){
        String key = tokenizer.sval;
        ttype = tokenizer.nextToken();
        if(ttype != StreamTokenizer.TT_EOF){
          String val = tokenizer.sval;
          merged.put(key,val);
        }
        else{
          return false;
        }
      }
    }
    catch(IOException e){
      return false;
    }
    return true;
  }
  
  private void defineSyntax(StreamTokenizer tokenizer){
	tokenizer.resetSyntax();
	tokenizer.slashSlashComments(false);
	tokenizer.slashStarComments(false);
	tokenizer.eolIsSignificant(false);
	tokenizer.wordChars(0x30, 0x39); // 0-9
	tokenizer.wordChars(0x41, 0x5A); // A-Z
	tokenizer.wordChars(0x61, 0x7a); // a-z
	tokenizer.wordChars('\u00a0', '\u00ff'); // upper Latin-1 range
	tokenizer.wordChars('.', '.'); // .
	tokenizer.wordChars(':', ':'); // :
	tokenizer.wordChars('-', '-'); // -
	tokenizer.wordChars('_', '_'); // _
	tokenizer.wordChars(0xA, 0xA); // Line Feed
	tokenizer.wordChars(0xD, 0xD);  // Carriage Return
	tokenizer.wordChars(0x9, 0x9);  // Tab
	// These calls replace the word-character setting made just above for LF, CR and tab, so all
	// three end up as separators.
	tokenizer.whitespaceChars(0xA, 0xA); //A; (Line Feed)
	tokenizer.whitespaceChars(0xD, 0xD); //D; (Carriage Return)
	tokenizer.whitespaceChars(0x9, 0x9); //9; (Horizontal tab)
	tokenizer.whitespaceChars(0x20, 0x20); //20; (Space)
	// Treating '=' as whitespace lets "a=b" and "a = b" both yield the tokens a and b.
	tokenizer.whitespaceChars(0x3D, 0x3D); //3D; (=)
	// Quoted text becomes one token without its quotes, and StreamTokenizer resolves backslash
	// escapes inside it.
	tokenizer.quoteChar('\''); //27; ('), (Apostrophe)
	tokenizer.quoteChar('"'); //22; ("), (Quotation mark)
  }
  
  /**
   * With no root name, only the prefix is returned. Values are written as stored between double
   * quotes. Example: "<root/>" with list a='1' gives "<root a=\"1\"/>".
   */
  private StringBuffer reAssembleDoc(String xmlPi, String rootName, String remDoc){
    StringBuffer ret = new StringBuffer(xmlPi.length() + rootName.length() + remDoc.length() + 100);
    ret.append(xmlPi);
    if(rootName.length() > 0){
      ret.append("<");
      ret.append(rootName);
      if(merged.size() > 0){
        Set entries = merged.entrySet();
        for(Iterator it = entries.iterator(); it.hasNext();){
          Map.Entry entry = (Map.Entry) it.next();
          ret.append(" ");
          ret.append((String)entry.getKey());
          ret.append("=");
          ret.append("\"");
          ret.append((String)entry.getValue());
          ret.append("\"");
        }
      }
      // Content that is not blank already holds the children and closing tag, so only ">" is
      // needed before it.
      if(remDoc.trim().length() > 0){
        ret.append(">");
        ret.append(remDoc);
      }
      else{
        ret.append("/>");
        ret.append(remDoc);
      }
    }
    return ret;
  }
  
  public static void main_(String args[]){
    XMLAttributeMerger merger = new XMLAttributeMerger("<?xml version='1.0' encoding='trallala'?><root bibi='55'/>",
    "xm6lns44=\r\"Hu=&ap8os;g\\\\ ho\" \r\n \n\r 9h.a:ho=\"1Hi /gh er\"  ");
    merger.getMergedDocument();
    merger = new XMLAttributeMerger("<?xml version='1.0' encoding='trallala'?><root/>",
    "xm6lns44=\"Hu=&ap8os;g\\\\ ho\" 9h.a:ho=\"1Hi /gh er\"  ");
    merger.getMergedDocument();
    merger = new XMLAttributeMerger("<?xml version='1.0' encoding='trallala'?>",
    "");
    merger.getMergedDocument();
    merger = new XMLAttributeMerger("<root a1='jhgj' a3='kkk '/>",
    "");
    merger.getMergedDocument();
    merger = new XMLAttributeMerger("<root att1=\"fsdf\" att2=\"lklkl\">sdfsdfsdf<root/>",
    "att1='\u00c3\u00bcg\u00c3\u00bcr' att3='sifir'");
    merger.getMergedDocument();
  }
}
