/*
 * Reply bean for login, which the proxy unmarshals before returning the DIOperationResult in
 * loginResult. Its root element name has to match the @ResponseWrapper localName.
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
    "loginResult"
})
@XmlRootElement(name = "loginResponse")
public class LoginResponse {

    // Filled by JAXB through the field on unmarshalling. It is null when the reply has no
    // loginResult element.
    @XmlElementRef(name = "loginResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<DIOperationResult> loginResult;

    /**
     * Gets the value of the loginResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public JAXBElement<DIOperationResult> getLoginResult() {
        // Returns the wrapper itself, so callers need getValue to reach the DIOperationResult and
        // must guard against null.
        return loginResult;
    }

    /**
     * Sets the value of the loginResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public void setLoginResult(JAXBElement<DIOperationResult> value) {
        // Overwrites the held result. Null omits the element when marshalled.
        this.loginResult = value;
    }

}
