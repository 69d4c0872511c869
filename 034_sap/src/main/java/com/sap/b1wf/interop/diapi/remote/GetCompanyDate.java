/*
 * Request wrapper for getCompanyDate: a getCompanyDate root element holding one optional
 * commandInfo child. The child is boxed in a JAXBElement because it is declared in the service
 * namespace rather than in CommandInfo's data-contract namespace. The request carries no date
 * parameter, so the CommandInfo is its whole input.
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
 *         &lt;element name="commandInfo" type="{http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract}CommandInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "commandInfo"
})
@XmlRootElement(name = "getCompanyDate")
public class GetCompanyDate {

    // Null omits commandInfo from the request, which the schema's minOccurs of zero allows.
    @XmlElementRef(name = "commandInfo", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<CommandInfo> commandInfo;

    /**
     * Gets the value of the commandInfo property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link CommandInfo }{@code >}
     *     
     */
    public JAXBElement<CommandInfo> getCommandInfo() {
        return commandInfo;
    }

    /**
     * Sets the value of the commandInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link CommandInfo }{@code >}
     *     
     */
    public void setCommandInfo(JAXBElement<CommandInfo> value) {
        // Stores the caller's JAXBElement itself, so changes made to it before sending are
        // marshalled too.
        this.commandInfo = value;
    }

}
