/*
 * Request bean for startTransaction. It wraps the CommandInfo argument of
 * IDIWebKitServer.startTransaction under the startTransaction root element named by the
 * @RequestWrapper localName.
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
@XmlRootElement(name = "startTransaction")
public class StartTransaction {

    // Bound by field rather than through the accessors. Null omits the commandInfo element, while
    // a nil JAXBElement sends it as nil.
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
        // Returns the stored wrapper, or null when nothing was set or received.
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
        // Replaces the wrapper. The proxy fills it from the method argument before the request is
        // marshalled.
        this.commandInfo = value;
    }

}
