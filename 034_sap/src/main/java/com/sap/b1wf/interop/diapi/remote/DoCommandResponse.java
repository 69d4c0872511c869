/*
 * Reply wrapper for doCommand: JAXB reads the doCommandResponse root element into this class. Its
 * optional doCommandResult child becomes a JAXBElement holding the DIOperationResult with the
 * message, result and result code.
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
 *         &lt;element name="doCommandResult" type="{http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract}DIOperationResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "doCommandResult"
})
@XmlRootElement(name = "doCommandResponse")
public class DoCommandResponse {

    // Null when the reply has no doCommandResult element; otherwise getValue() on the JAXBElement
    // gives the DIOperationResult, whose own fields may still be null.
    @XmlElementRef(name = "doCommandResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<DIOperationResult> doCommandResult;

    /**
     * Gets the value of the doCommandResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public JAXBElement<DIOperationResult> getDoCommandResult() {
        // Callers need null checks on this JAXBElement and then on the result's fields before
        // reading the result code.
        return doCommandResult;
    }

    /**
     * Sets the value of the doCommandResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public void setDoCommandResult(JAXBElement<DIOperationResult> value) {
        this.doCommandResult = value;
    }

}
