/*
 * Carries one operation request for the remote service: two integer codes and three strings. JAXB
 * marshals it field by field in the fixed propOrder. The request wrappers DoCommand, DoQuery,
 * EndTransaction, GetCompanyDate, GetCompanyTime and GetDBServerDate each hold one inside a
 * JAXBElement. The getters and setters only read and store fields, with no checks, so any field
 * may be null.
 */
package com.sap.b1wf.interop.diapi.remote;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CommandInfo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommandInfo", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", propOrder = {
        "clientStub",
        "commandCode",
        "commandData",
        "commandName",
        "serviceName"
})
public class CommandInfo {

    // Plain Integer element: when it is null, JAXB leaves the element out of the message
    // altogether, since no nillable flag is set.
    @XmlElement(name = "ClientStub")
    protected Integer clientStub;
    @XmlElement(name = "CommandCode")
    protected Integer commandCode;
    // String elements go through JAXBElement so an absent element (null field) can be told apart
    // from one that is present; the element name and namespace here must match the data-contract
    // schema exactly.
    @XmlElementRef(name = "CommandData", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> commandData;
    @XmlElementRef(name = "CommandName", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> commandName;
    @XmlElementRef(name = "ServiceName", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> serviceName;

    /**
     * Gets the value of the clientStub property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getClientStub() {
        return clientStub;
    }

    /**
     * Sets the value of the clientStub property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setClientStub(Integer value) {
        this.clientStub = value;
    }

    /**
     * Gets the value of the commandCode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCommandCode() {
        // Null when the received message had no CommandCode element, so unboxing it to int without
        // a check throws NullPointerException.
        return commandCode;
    }

    /**
     * Sets the value of the commandCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCommandCode(Integer value) {
        this.commandCode = value;
    }

    /**
     * Gets the value of the commandData property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCommandData() {
        // Null means the CommandData element was absent; an element that is present, even an empty
        // one, gives a non-null JAXBElement whose getValue() holds the text.
        return commandData;
    }

    /**
     * Sets the value of the commandData property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCommandData(JAXBElement<String> value) {
        // Keeps the caller's JAXBElement itself, not a copy, so later changes to it show up when
        // the request is marshalled.
        this.commandData = value;
    }

    /**
     * Gets the value of the commandName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCommandName() {
        return commandName;
    }

    /**
     * Sets the value of the commandName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCommandName(JAXBElement<String> value) {
        this.commandName = value;
    }

    /**
     * Gets the value of the serviceName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getServiceName() {
        return serviceName;
    }

    /**
     * Sets the value of the serviceName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setServiceName(JAXBElement<String> value) {
        this.serviceName = value;
    }

}
