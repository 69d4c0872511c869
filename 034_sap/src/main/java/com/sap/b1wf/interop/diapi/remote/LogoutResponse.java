/*
 * Reply bean for logout. The proxy takes logoutResult from it and returns that as the
 * DIOperationResult of IDIWebKitServer.logout, so the root name must match the @ResponseWrapper
 * localName.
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
    "logoutResult"
})
@XmlRootElement(name = "logoutResponse")
public class LogoutResponse {

    // Read and written by JAXB directly through field access. It stays null if the reply carries
    // no logoutResult element.
    @XmlElementRef(name = "logoutResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<DIOperationResult> logoutResult;

    /**
     * Gets the value of the logoutResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public JAXBElement<DIOperationResult> getLogoutResult() {
        // Returns the wrapper as held. Callers must check for null before calling getValue.
        return logoutResult;
    }

    /**
     * Sets the value of the logoutResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public void setLogoutResult(JAXBElement<DIOperationResult> value) {
        // Replaces the result. Passing null leaves the element out of any marshalled reply.
        this.logoutResult = value;
    }

}
