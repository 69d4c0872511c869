/*
 * Describes one package of a document (number, type, total weight, unit count and its item list)
 * as an XStream-mapped bean. Setters register the alias name with registerChangedField, inherited
 * from DIData, before storing the value, and user-defined fields are reached through
 * getUserFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DocumentPackage")
public class DocumentPackage extends DIData {

    /**
     * Returns the result of LazyGetFields, inherited from DIData, directly; no field declared in
     * this class holds user fields.
     */
    public UserFields getUserFields() {
        return this.LazyGetFields();
    }

    @XStreamAlias("Number")
    private long NumberField;

    @XStreamAlias("Type")
    private String TypeField;

    /**
     * TotalWeight and Units are not derived from DocumentPackageItems. Adding items leaves both
     * unchanged until their setters are called.
     */
    @XStreamAlias("TotalWeight")
    private double TotalWeightField;

    @XStreamAlias("Units")
    private long UnitsField;

    @XStreamAlias("DocumentPackageItems")
    private DocumentPackageItems DocumentPackageItemsField;

    public long getNumber() {
        return NumberField;
    }

    public void setNumber(long value) {
        registerChangedField("Number");
        NumberField = value;
    }

    public String getType() {
        return TypeField;
    }

    public void setType(String value) {
        registerChangedField("Type");
        TypeField = value;
    }

    public double getTotalWeight() {
        return TotalWeightField;
    }

    public void setTotalWeight(double value) {
        registerChangedField("TotalWeight");
        TotalWeightField = value;
    }

    public long getUnits() {
        return UnitsField;
    }

    public void setUnits(long value) {
        registerChangedField("Units");
        UnitsField = value;
    }

    public DocumentPackageItems getDocumentPackageItems() {
        return DocumentPackageItemsField;
    }

    /**
     * The item list is stored by reference, so items the caller adds to it afterwards are included
     * without another set call.
     */
    public void setDocumentPackageItems(DocumentPackageItems value) {
        registerChangedField("DocumentPackageItems");
        DocumentPackageItemsField = value;
    }
}
