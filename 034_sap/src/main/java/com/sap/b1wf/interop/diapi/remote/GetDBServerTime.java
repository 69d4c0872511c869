/*
 * Request bean for the getDBServerTime call. Its root element name must match the localName that
 * IDIWebKitServer declares, so the proxy can copy the method's CommandInfo argument in here before
 * sending.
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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "commandInfo"
})
@XmlRootElement(name = "getDBServerTime")
public class GetDBServerTime {

    // Holds the sole request element, bound through the field rather than the accessors. Null
    // means no commandInfo element is written.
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
        // Hands back the same JAXBElement that was set or unmarshalled, or null if there was none.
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
        // A JAXBElement whose value is nil yields an explicit nil element, while null omits the
        // element altogether.
        this.commandInfo = value;
    }

}
