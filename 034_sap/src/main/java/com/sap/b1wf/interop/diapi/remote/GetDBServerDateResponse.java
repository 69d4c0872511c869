/*
 * Holds the reply to the getDBServerDate call as its XML root element. The JAX-WS proxy unmarshals
 * the reply into this bean and hands back its one result field as the value returned by
 * IDIWebKitServer.getDBServerDate.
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
    "getDBServerDateResult"
})
@XmlRootElement(name = "getDBServerDateResponse")
public class GetDBServerDateResponse {

    // JAXB binds this field directly because access is by field. The JAXBElement wrapper keeps the
    // element name and nil flag, so a null field (element absent) can be told apart from an
    // element sent as nil.
    @XmlElementRef(name = "getDBServerDateResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<DIOperationResult> getDBServerDateResult;

    /**
     * Gets the value of the getDBServerDateResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public JAXBElement<DIOperationResult> getGetDBServerDateResult() {
        // Returns the stored wrapper without change. Null means the reply had no result element.
        return getDBServerDateResult;
    }

    /**
     * Sets the value of the getDBServerDateResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public void setGetDBServerDateResult(JAXBElement<DIOperationResult> value) {
        // Replaces the whole wrapper. Passing null leaves the element out when the bean is
        // marshalled.
        this.getDBServerDateResult = value;
    }

}
