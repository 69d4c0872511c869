/*
 * Holds the reply to getDBServerTime. The proxy reads getDBServerTimeResult from this bean and
 * returns its DIOperationResult to the caller of IDIWebKitServer.getDBServerTime, so the root
 * element name must match the @ResponseWrapper localName.
 */
package com.sap.b1wf.interop.diapi.remote;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getDBServerTimeResult"
})
@XmlRootElement(name = "getDBServerTimeResponse")
public class GetDBServerTimeResponse {

    // JAXB fills this field on unmarshalling because of FIELD access. It stays null when the reply
    // carries no getDBServerTimeResult element.
    @XmlElementRef(name = "getDBServerTimeResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<DIOperationResult> getDBServerTimeResult;

    /**
     * Gets the value of the getDBServerTimeResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public JAXBElement<DIOperationResult> getGetDBServerTimeResult() {
        // Returns the wrapper as stored. Callers must check for null before calling getValue.
        return getDBServerTimeResult;
    }

    /**
     * Sets the value of the getDBServerTimeResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public void setGetDBServerTimeResult(JAXBElement<DIOperationResult> value) {
        // Overwrites any earlier result, and null drops the element from marshalled output.
        this.getDBServerTimeResult = value;
    }

}
