package com.sap.b1i.utilities;

class NamespaceURN {

  // prefix assignments by the B1i special namespace specs
  static final String B1I_XMLUTIL  = "urn:com.sap.b1i.utilities:xmlutilities";
  static final String B1I_XMLPROF  = "urn:com.sap.b1i.utilities:xmlprofiles";
  static final String B1I_SAXEXTR = "urn:com.sap.b1i.utilities:saxdocextractor";

  // prefix assignments by the namespace specs from the W3C: 
  static final String XSL_XFORM    = "http://www.w3.org/1999/XSL/Transform";
  static final String XSD_SCHEMA   = "http://www.w3.org/2001/XMLSchema-instance";
  //prefix assignments by the namespace specs from the SAP
  static final String XSD_AWARE    = "http://sap.com/xml/schema-awareness";

  // SAX parser specific constants
  static final String VAL_SCHEMA   = "http://apache.org/xml/features/validation/schema";
  static final String LEXICALHANDLER = "http://xml.org/sax/properties/lexical-handler";
  static final String INBUFFERSIZE = "http://apache.org/xml/properties/input-buffer-size";
  static final String DOVALIDATION = "http://xml.org/sax/features/validation";

  static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

}
