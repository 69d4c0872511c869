/*
 * Reply wrapper for getCompanyDate: the getCompanyDateResponse root element with an optional
 * getCompanyDateResult child, read into a JAXBElement around a DIOperationResult. The answer
 * arrives in that result's string fields, not as a Java date type, so any parsing is left to the
 * caller.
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
 *         &lt;element name="getCompanyDateResult" type="{http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract}DIOperationResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getCompanyDateResult"
})
@XmlRootElement(name = "getCompanyDateResponse")
public class GetCompanyDateResponse {

    // The field name starts with get, so its getter is getGetCompanyDateResult; null means the
    // reply had no such element.
    @XmlElementRef(name = "getCompanyDateResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<DIOperationResult> getCompanyDateResult;

    /**
     * Gets the value of the getCompanyDateResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public JAXBElement<DIOperationResult> getGetCompanyDateResult() {
        // Check this JAXBElement and its value for null before reading the DIOperationResult
        // fields.
        return getCompanyDateResult;
    }

    /**
     * Sets the value of the getCompanyDateResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public void setGetCompanyDateResult(JAXBElement<DIOperationResult> value) {
        this.getCompanyDateResult = value;
    }

}
