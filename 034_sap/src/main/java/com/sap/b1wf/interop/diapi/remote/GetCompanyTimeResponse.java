/*
 * Reply wrapper for getCompanyTime: the getCompanyTimeResponse root element with an optional
 * getCompanyTimeResult child, unmarshalled into a JAXBElement around a DIOperationResult. The time
 * comes back inside that result's string fields, and this class does no conversion.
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
 *         &lt;element name="getCompanyTimeResult" type="{http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract}DIOperationResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "getCompanyTimeResult"
})
@XmlRootElement(name = "getCompanyTimeResponse")
public class GetCompanyTimeResponse {

    // The field name has a get prefix, hence the doubled getGetCompanyTimeResult accessor; null
    // means the reply carried no such element.
    @XmlElementRef(name = "getCompanyTimeResult", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<DIOperationResult> getCompanyTimeResult;

    /**
     * Gets the value of the getCompanyTimeResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public JAXBElement<DIOperationResult> getGetCompanyTimeResult() {
        // Guard against null on both the JAXBElement and its DIOperationResult before reading the
        // code or text.
        return getCompanyTimeResult;
    }

    /**
     * Sets the value of the getCompanyTimeResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DIOperationResult }{@code >}
     *     
     */
    public void setGetCompanyTimeResult(JAXBElement<DIOperationResult> value) {
        // The setter keeps the caller's reference as it is.
        this.getCompanyTimeResult = value;
    }

}
