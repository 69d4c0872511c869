/*
 * Request bean for the login call. It carries the CompanyInfo that IDIWebKitServer.login receives,
 * which the proxy copies in and marshals under the login root element.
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
    "companyConnectInfo"
})
@XmlRootElement(name = "login")
public class Login {

    // Bound by field. The wrapper keeps the element name and nil flag, so a missing
    // companyConnectInfo (null) differs from one sent as nil.
    @XmlElementRef(name = "companyConnectInfo", namespace = "http://tempuri.org/", type = JAXBElement.class)
    protected JAXBElement<CompanyInfo> companyConnectInfo;

    /**
     * Gets the value of the companyConnectInfo property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link CompanyInfo }{@code >}
     *     
     */
    public JAXBElement<CompanyInfo> getCompanyConnectInfo() {
        // Returns the stored wrapper, or null if none was set or received.
        return companyConnectInfo;
    }

    /**
     * Sets the value of the companyConnectInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link CompanyInfo }{@code >}
     *     
     */
    public void setCompanyConnectInfo(JAXBElement<CompanyInfo> value) {
        // Replaces the connection data that will be sent. Null leaves the element out of the
        // request.
        this.companyConnectInfo = value;
    }

}
