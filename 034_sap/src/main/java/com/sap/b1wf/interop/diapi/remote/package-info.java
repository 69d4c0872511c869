/**
 * Places every JAXB-bound type here in this namespace with qualified element names.
 */
@XmlSchema(namespace = "http://tempuri.org/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.sap.b1wf.interop.diapi.remote;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
