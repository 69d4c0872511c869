/*
 * Reply bean for startTransaction. The proxy unmarshals the reply into it and returns
 * startTransactionResult as the DIOperationResult, so the root element name must match the
 * @ResponseWrapper localName.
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
    "startTransactionResult"
})
@XmlRootElement(name = "startTransactionResponse")
public class StartTransactionResponse {

    // Populated by JAXB through the field, since access is by field. It remains null when the
    // reply has no startTransactionResult element.
    @XmlElementRef(name = "startTransactionResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<DIOperationResult> startTransactionResult;

    /**
     * Gets the value of the startTransactionResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public JAXBElement<DIOperationResult> getStartTransactionResult() {
        // Returns the wrapper itself, not its value. Callers must unwrap it with getValue after a
        // null check.
        return startTransactionResult;
    }

    /**
     * Sets the value of the startTransactionResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public void setStartTransactionResult(JAXBElement<DIOperationResult> value) {
        // Overwrites any held result. Null makes marshalling leave the element out.
        this.startTransactionResult = value;
    }

}
