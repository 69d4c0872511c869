/*
 * Describes one item placed in a package as an XStream-mapped bean, holding the item code,
 * quantity and unit-of-measure data. Setters register the alias name through registerChangedField
 * before storing the value, and getUserFields returns whatever LazyGetFields, inherited from
 * DIData, provides.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DocumentPackageItem")
public class DocumentPackageItem extends DIData {

    public UserFields getUserFields() {
        return this.LazyGetFields();
    }

    /**
     * PackageNumber is a plain long with no enforced link to a DocumentPackage number, so matching
     * the two is up to the caller; unset, it reads 0.
     */
    @XStreamAlias("PackageNumber")
    private long PackageNumberField;

    @XStreamAlias("ItemCode")
    private String ItemCodeField;

    @XStreamAlias("Quantity")
    private double QuantityField;

    /**
     * UoMEntry, MeasureUnit and UnitsOfMeasurement are stored independently, so changing one does
     * not update the others or Quantity.
     */
    @XStreamAlias("UoMEntry")
    private long UoMEntryField;

    @XStreamAlias("MeasureUnit")
    private String MeasureUnitField;

    @XStreamAlias("UnitsOfMeasurement")
    private double UnitsOfMeasurementField;

    public long getPackageNumber() {
        return PackageNumberField;
    }

    public void setPackageNumber(long value) {
        registerChangedField("PackageNumber");
        PackageNumberField = value;
    }

    public String getItemCode() {
        return ItemCodeField;
    }

    public void setItemCode(String value) {
        registerChangedField("ItemCode");
        ItemCodeField = value;
    }

    public double getQuantity() {
        return QuantityField;
    }

    public void setQuantity(double value) {
        registerChangedField("Quantity");
        QuantityField = value;
    }

    public long getUoMEntry() {
        return UoMEntryField;
    }

    public void setUoMEntry(long value) {
        registerChangedField("UoMEntry");
        UoMEntryField = value;
    }

    public String getMeasureUnit() {
        return MeasureUnitField;
    }

    public void setMeasureUnit(String value) {
        registerChangedField("MeasureUnit");
        MeasureUnitField = value;
    }

    public double getUnitsOfMeasurement() {
        return UnitsOfMeasurementField;
    }

    public void setUnitsOfMeasurement(double value) {
        registerChangedField("UnitsOfMeasurement");
        UnitsOfMeasurementField = value;
    }
}
