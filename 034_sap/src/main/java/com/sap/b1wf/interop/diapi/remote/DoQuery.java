/*
 * Request wrapper for doQuery, shaped exactly like DoCommand: a doQuery root element holding an
 * optional commandInfo child in the service namespace. Only the root element name tells the two
 * requests apart, so the wrapper class chosen decides which root element the CommandInfo is sent
 * under.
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
@XmlRootElement(name = "doQuery")
public class DoQuery {

    // Null omits the element, as the schema's minOccurs of zero permits; the setter keeps the
    // caller's JAXBElement as it is.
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
        // Returns the stored element, or null when none was set or received.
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
        this.commandInfo = value;
    }

}
