/*
 * Carries company, database and server settings as string elements, plus one integer client stub,
 * named as its elements state. JAXB maps each field to an element of the capitalized name in the
 * data-contract namespace and writes them in the alphabetical sequence fixed by propOrder. Only
 * clientStub is a plain Integer. The ten string fields are JAXBElement references, which let an
 * absent element (null field) differ from a present one. The accessors neither validate nor copy,
 * so every field may be null after unmarshalling.
 */
package com.sap.b1wf.interop.diapi.remote;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompanyInfo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanyInfo", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", propOrder = {
        "addonIdentifier",
        "clientStub",
        "companyPassword",
        "companyUsername",
        "databaseName",
        "databasePassword",
        "databaseServer",
        "databaseType",
        "databaseUsername",
        "licenseServer",
        "sldServer"
})
public class CompanyInfo {

    // propOrder lists Java field names while the name attribute gives the XML element, such as
    // AddonIdentifier for addonIdentifier, so the two must be kept in step when a field is
    // renamed.
    @XmlElementRef(name = "AddonIdentifier", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> addonIdentifier;
    // Null leaves the ClientStub element out entirely, since this plain XmlElement is not
    // nillable; CommandInfo uses the same element name, but nothing in this class ties the two
    // values together.
    @XmlElement(name = "ClientStub")
    protected Integer clientStub;
    // Company credentials travel as ordinary element text like every other string here, and the
    // getter hands back the same JAXBElement that was stored.
    @XmlElementRef(name = "CompanyPassword", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> companyPassword;
    @XmlElementRef(name = "CompanyUsername", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> companyUsername;
    // DatabaseName and DatabaseServer are separate elements; nothing in this class checks that
    // both are set together.
    @XmlElementRef(name = "DatabaseName", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> databaseName;
    // The database credential pair is handled like the company pair: a null field omits the
    // element from the marshalled XML.
    @XmlElementRef(name = "DatabasePassword", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> databasePassword;
    @XmlElementRef(name = "DatabaseServer", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> databaseServer;
    // DatabaseType is a free string, not an enum, so this class checks no value on either side of
    // marshalling.
    @XmlElementRef(name = "DatabaseType", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> databaseType;
    // The element sequence follows propOrder, not the order of these declarations, so moving
    // fields around in the class changes nothing on the wire while editing propOrder does.
    @XmlElementRef(name = "DatabaseUsername", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> databaseUsername;
    @XmlElementRef(name = "LicenseServer", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> licenseServer;
    // The XML element is SLDServer in capitals while the field and propOrder entry are sldServer;
    // renaming one side alone breaks the mapping.
    @XmlElementRef(name = "SLDServer", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract", type = JAXBElement.class)
    protected JAXBElement<String> sldServer;

    /**
     * Gets the value of the addonIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getAddonIdentifier() {
        return addonIdentifier;
    }

    /**
     * Sets the value of the addonIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setAddonIdentifier(JAXBElement<String> value) {
        this.addonIdentifier = value;
    }

    /**
     * Gets the value of the clientStub property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getClientStub() {
        // May return null when the received message had no ClientStub element, so unboxing it
        // directly can throw NullPointerException.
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
        // Accepts any Integer, null included, and null drops the element from the next
        // marshalling.
        this.clientStub = value;
    }

    /**
     * Gets the value of the companyPassword property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCompanyPassword() {
        // Returns the stored JAXBElement itself; its getValue() gives the string, and a null
        // return means the element was absent.
        return companyPassword;
    }

    /**
     * Sets the value of the companyPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCompanyPassword(JAXBElement<String> value) {
        // Stores the reference without copying, so a caller who changes that JAXBElement
        // afterwards changes what is marshalled.
        this.companyPassword = value;
    }

    /**
     * Gets the value of the companyUsername property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCompanyUsername() {
        return companyUsername;
    }

    /**
     * Sets the value of the companyUsername property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCompanyUsername(JAXBElement<String> value) {
        this.companyUsername = value;
    }

    /**
     * Gets the value of the databaseName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDatabaseName() {
        return databaseName;
    }

    /**
     * Sets the value of the databaseName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDatabaseName(JAXBElement<String> value) {
        this.databaseName = value;
    }

    /**
     * Gets the value of the databasePassword property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDatabasePassword() {
        return databasePassword;
    }

    /**
     * Sets the value of the databasePassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDatabasePassword(JAXBElement<String> value) {
        this.databasePassword = value;
    }

    /**
     * Gets the value of the databaseServer property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDatabaseServer() {
        return databaseServer;
    }

    /**
     * Sets the value of the databaseServer property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDatabaseServer(JAXBElement<String> value) {
        this.databaseServer = value;
    }

    /**
     * Gets the value of the databaseType property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDatabaseType() {
        return databaseType;
    }

    /**
     * Sets the value of the databaseType property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDatabaseType(JAXBElement<String> value) {
        this.databaseType = value;
    }

    /**
     * Gets the value of the databaseUsername property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDatabaseUsername() {
        return databaseUsername;
    }

    /**
     * Sets the value of the databaseUsername property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDatabaseUsername(JAXBElement<String> value) {
        this.databaseUsername = value;
    }

    /**
     * Gets the value of the licenseServer property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLicenseServer() {
        // Null when the received XML carried no LicenseServer element.
        return licenseServer;
    }

    /**
     * Sets the value of the licenseServer property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLicenseServer(JAXBElement<String> value) {
        this.licenseServer = value;
    }

    /**
     * Gets the value of the sldServer property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getSldServer() {
        // Getter for the SLDServer element, with the same null rules as the other string fields.
        return sldServer;
    }

    /**
     * Sets the value of the sldServer property.
     * 
     * @param sldServer
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setSldServer(JAXBElement<String> sldServer) {
        // The parameter shares the field's name, so this. is required; without it the assignment
        // would write the parameter to itself and leave the field unchanged.
        this.sldServer = sldServer;
    }

}
