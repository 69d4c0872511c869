package com.sap.b1i.utilities;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// -----------------------------------------------------------------------------
/**
   Provides some easy use methods for navigation in DOM documents, that use
   namespaces. In particular, it can be used in the context of filtering and
   check methods, where a complete-document DOM as context is not available and
   where it is thus not possible to use Document related access methods such as
   Document.getElementsByTagName() or Document.getElementByTagNameNS(), as those
   methods will return only something, if they are called for the node that
   represents the root element in a stand-alone setting.
   <p>
   In contrast, all methods of this class return those node or a list (derived
   from) of nodes, if their relative path from the passed context nodes matches
   or match.
   <p>
   All methods are static and requires no prv. instantiation.

*/
public class MyDOM {

  /** Inner Class that realizes the garanties of the NodeList interface
      For better readability a separate class has been used. Nodes are
      inserted after the constructor call via the addNode(Node elem) method.
  */
  public static class MyNodeList implements NodeList {
  
    private Vector nodes = new Vector();
    
    private MyNodeList() {
      super();
    }
  
    private void addNode(Node elem) {
      nodes.add(elem);
    }
  
    public int getLength() {
      return nodes.size();
    }
    public Node item(int index) {
      if (index <0)
          return null;
      if (index >= nodes.size()) {
          return null;
      }
      return (Node) nodes.elementAt(index);
    }
  } // of class definition of MyNodeList

  //---------------------------------------------------------------------------
  // Method section (start)
  //---------------------------------------------------------------------------
  public static Node get1stElementByTagNameNS(Document doc, String nameSpaceURI,
      String localName){
  
    NodeList nl = doc.getElementsByTagNameNS(nameSpaceURI, localName);
    return nl.item(0);
  }

  public static Node get1stElementByTagNameNS(Element doc, String nameSpaceURI,
      String localName) {

    NodeList nl = doc.getElementsByTagNameNS(nameSpaceURI, localName);
    return nl.item(0);
  }

  public static Node get1stElementByTagNameNS2(Element doc, String nameSpaceURI,
      String localName) {

    NodeList cn = doc.getChildNodes();
    int len = cn.getLength();
    for (int i=0; i<len; i++) {
      Node curr = cn.item(i);
      if (curr.getNodeType() != curr.ELEMENT_NODE) {
          continue; // all non-elements are considered irrelevant for the search
      }
      if (((Element) curr).getLocalName().equals(localName)==false) {
          continue; // as long as the local name is deviant, we can continue
      }
      String nsUri = ((Element) curr).getNamespaceURI();

      /* Even if the local name matches, an element without a namespace URI
         never matches, so the search continues.
      */
      if (nsUri == null)  {
        continue;
      }
      if (nsUri.equals(nameSpaceURI)== false) {
          continue;
      }
      // Both namespace URIs are defined and equal with respect to their values
      return curr;
    }// end for all child nodes
    
    return null;// no matching child found
  } // end of method get1stElementByTagNameNS2(Element doc, String nameSpaceURI, String localName)

  //---------------------------------------------------------------------------
  public static NodeList getElementsByTagNameNS(Element el, String nameSpaceURI,
      String pLocalName) { // no element

    MyNodeList ret = new MyNodeList();
    NodeList cn = el.getChildNodes();
    int totLen = cn.getLength();
    for (int i=0; i<totLen; i++) {
      Node curr = cn.item(i);
      if (curr.getNodeType() != curr.ELEMENT_NODE) continue;
      if (curr.getLocalName().equals(pLocalName)==false) continue;

      String nsUri = curr.getNamespaceURI();
      if (nsUri == null)  {// elements without a namespace URI
          continue; // never match
      }
      if (nsUri.equals(nameSpaceURI)== false) {
          continue;
      }
      ret.addNode(curr);
    }// end for all child nodes

    return ret;
  } // of method getElementsByTagNameNS


  //---------------------------------------------------------------------------
  public static String getAttributeVal(Node elem, String attr) {
    NamedNodeMap nnm = elem.getAttributes();
    if (nnm==null) return "";
    Node ret = nnm.getNamedItem(attr);
    if (ret==null) return "";

    // the nodeValue of the attribute is the qualified attribute value
    return ret.getNodeValue();
  }

  //---------------------------------------------------------------------------
  public static String getText(Node elem) {
      Node txt = elem.getFirstChild();
      if (txt == null){
          return "";
      }
      return txt.getNodeValue();
  }

  //---------------------------------------------------------------------------
  public static boolean isElement(Node elem, String name) {
    if (elem.getNodeType()==elem.ELEMENT_NODE &&
        elem.getLocalName().equals(name)) {
      return true;
    } else return false;
  }
  //---------------------------------------------------------------------------
  public static Node getChildElement(Node elem, String name) {
    NodeList nl = elem.getChildNodes();
    int nLen = nl.getLength();
    for (int i=0; i<nLen; i++) {
      if (isElement(nl.item(i), name)) return nl.item(i);
    }
    return null;
  }

  //---------------------------------------------------------------------------
}
