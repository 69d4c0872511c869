/*
 * Reply wrapper for endTransaction: the endTransactionResponse root element with an optional
 * endTransactionResult child, unmarshalled into a JAXBElement around a DIOperationResult. It
 * mirrors the other response wrappers apart from its element names.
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
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="endTransactionResult" type="{http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract}DIOperationResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "endTransactionResult"
})
@XmlRootElement(name = "endTransactionResponse")
public class EndTransactionResponse {

    // Null when the reply omits endTransactionResult; a present element gives a JAXBElement whose
    // DIOperationResult carries the message, result text and result code for the commit or roll
    // back.
    @XmlElementRef(name = "endTransactionResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<DIOperationResult> endTransactionResult;

    /**
     * Gets the value of the endTransactionResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public JAXBElement<DIOperationResult> getEndTransactionResult() {
        // Both this JAXBElement and its value may be absent, so check each before reading the
        // result code.
        return endTransactionResult;
    }

    /**
     * Sets the value of the endTransactionResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public void setEndTransactionResult(JAXBElement<DIOperationResult> value) {
        this.endTransactionResult = value;
    }

}
