/*
 * Request wrapper for endTransaction: the endTransaction root element carries an optional
 * endTransType, written first, and then an optional commandInfo, in the order propOrder fixes.
 * endTransType is a BoWfTransOpt, so it goes on the wire as wf_Commit or wf_RollBack.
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
 *         &lt;element name="endTransType" type="{http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract}BoWfTransOpt" minOccurs="0"/>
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
        "endTransType",
        "commandInfo"
})
@XmlRootElement(name = "endTransaction")
public class EndTransaction {

    // This field has no annotation, so field access maps it to an element named endTransType; a
    // null value omits the element, and the message then states neither commit nor roll back.
    protected BoWfTransOpt endTransType;
    // The commandInfo is boxed in a JAXBElement like in the other request wrappers; swapping the
    // two entries in propOrder would change the element sequence the schema declares.
    @XmlElementRef(name = "commandInfo", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<CommandInfo> commandInfo;

    /**
     * Gets the value of the endTransType property.
     * 
     * @return
     *     possible object is
     *     {@link BoWfTransOpt }
     *     
     */
    public BoWfTransOpt getEndTransType() {
        return endTransType;
    }

    /**
     * Sets the value of the endTransType property.
     * 
     * @param value
     *     allowed object is
     *     {@link BoWfTransOpt }
     *     
     */
    public void setEndTransType(BoWfTransOpt value) {
        // Accepts null as well as either constant, and no default is applied.
        this.endTransType = value;
    }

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
        this.commandInfo = value;
    }

}
