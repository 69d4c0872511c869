/*
 * Holds a bare class name and its XML text; full names prefix com.sap.smb.sbo.api., the interface
 * form also inserting I, so Item yields com.sap.smb.sbo.api.Item and com.sap.smb.sbo.api.IItem.
 */
package com.sap.b1i.adapter.dia;

/**
 * Holds all information about one function parameter.
 */
class Parameter {
  private String className;
  private String xmlString;

  Parameter(String className, String xmlString) {
    setClassName(className);
    setXmlString(xmlString);
  }

  String getCompleteClassName() {
    return "com.sap.smb.sbo.api." + className; 
  }

  String getCompleteInterfaceName() {
    return "com.sap.smb.sbo.api.I" + className;
  }

  private void setClassName(String className) {
    this.className = className;
  }

  String getXmlString() {
    return xmlString;
  }

  private void setXmlString(String xmlString) {
    this.xmlString = xmlString;
  }

}
