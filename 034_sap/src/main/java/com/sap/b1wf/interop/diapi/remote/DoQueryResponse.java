/*
 * Reply wrapper for doQuery: the doQueryResponse root element with one optional doQueryResult
 * child, unmarshalled into a JAXBElement around a DIOperationResult. It has the same shape as
 * DoCommandResponse, and only the element names differ.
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
 *         &lt;element name="doQueryResult" type="{http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract}DIOperationResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "doQueryResult"
})
@XmlRootElement(name = "doQueryResponse")
public class DoQueryResponse {

    // The element name doQueryResult must match the reply exactly, since JAXB skips unknown
    // elements by default and would leave this field null even when the service answered.
    @XmlElementRef(name = "doQueryResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<DIOperationResult> doQueryResult;

    /**
     * Gets the value of the doQueryResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public JAXBElement<DIOperationResult> getDoQueryResult() {
        // Check both this JAXBElement and its DIOperationResult for null before reading Message,
        // Result or ResultCode.
        return doQueryResult;
    }

    /**
     * Sets the value of the doQueryResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public void setDoQueryResult(JAXBElement<DIOperationResult> value) {
        // Stores the reference as given; no copy is made.
        this.doQueryResult = value;
    }

}
