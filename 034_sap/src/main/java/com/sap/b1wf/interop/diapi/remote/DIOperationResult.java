/*
 * Carries what the remote service returns for each operation shown here: a Message string, a
 * Result string and an integer ResultCode. The response wrappers DoCommandResponse,
 * DoQueryResponse, EndTransactionResponse, GetCompanyDateResponse and GetCompanyTimeResponse each
 * hold one inside a JAXBElement, and JAXB fills these fields when it unmarshals the reply.
 */
package com.sap.b1wf.interop.diapi.remote;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DIOperationResult complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DIOperationResult", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", propOrder = {
        "message",
        "result",
        "resultCode"
})
public class DIOperationResult {

    // Message and Result are JAXBElement references, so a reply without the element leaves the
    // field null, while a present element gives a non-null JAXBElement whose value holds the text.
    @XmlElementRef(name = "Message", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> message;
    @XmlElementRef(name = "Result", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> result;
    // Null when the reply lacks ResultCode; callers must check for that before unboxing to int.
    @XmlElement(name = "ResultCode")
    protected Integer resultCode;

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setMessage(JAXBElement<String> value) {
        this.message = value;
    }

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getResult() {
        // Result is plain text, and any structure inside it is left to the caller to parse.
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setResult(JAXBElement<String> value) {
        this.result = value;
    }

    /**
     * Gets the value of the resultCode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getResultCode() {
        // Returns the boxed code exactly as unmarshalled; this class gives no meaning to
        // particular codes.
        return resultCode;
    }

    /**
     * Sets the value of the resultCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setResultCode(Integer value) {
        this.resultCode = value;
    }

}
