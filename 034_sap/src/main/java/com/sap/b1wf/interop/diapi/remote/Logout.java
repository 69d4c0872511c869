/*
 * Request bean for logout, shaped like the login request. It carries the CompanyInfo passed to
 * IDIWebKitServer.logout under the logout root element.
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
@XmlRootElement(name = "logout")
public class Logout {

    // Bound by field. A null value sends no companyConnectInfo element, while a JAXBElement marked
    // nil sends an explicit nil one.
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
        // Returns the stored wrapper unchanged, or null when the element was absent.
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
        // Replaces the wrapper. The proxy sets this from the logout argument before marshalling.
        this.companyConnectInfo = value;
    }

}
