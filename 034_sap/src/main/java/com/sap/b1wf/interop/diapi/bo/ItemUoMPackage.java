/*
 * Holds one package entry for an item's unit of measure as a mutable bean that XStream maps to and
 * from XML under the aliased element names. Setters pass their field's XML element name to
 * registerChangedField from DIData before storing the value, and getters return the stored value
 * unchanged. It repeats the dimension, volume and weight fields of ItemUnitOfMeasurement, each a
 * double paired with a long unit code, and adds a package type number and a quantity per package.
 * The two classes share only DIData, so a change to one set of fields does not carry over to the
 * other.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream uses this name for the element and for each item written inside
 * ItemUoMPackageCollection.
 */
@XStreamAlias("ItemUoMPackage")
public class ItemUoMPackage extends DIData {

    /**
     * Declared apart from ItemUnitOfMeasurement.UoMTypeType with the same constants in the same
     * order. XStream writes the constant name, so values convert between the two enums by name,
     * and renaming a constant in only one of them breaks that match.
     */
    public static enum UoMTypeType {

        iutPurchasing, iutSales, iutInventory
    }
    /**
     * Null until set or read from XML, and the getter returns null in that case.
     */
    @XStreamAlias("UoMType")
    private UoMTypeType UoMTypeField;
    @XStreamAlias("UoMEntry")
    private long UoMEntryField;
    /**
     * PackageTypeEntry is a long kept as given; the setter accepts any value, including 0, which
     * is also the value before any set.
     */
    @XStreamAlias("PackageTypeEntry")
    private long PackageTypeEntryField;
    /**
     * Each double measurement is paired with the long unit field that follows it, and the two are
     * stored and registered independently.
     */
    @XStreamAlias("Length1")
    private double Length1Field;
    @XStreamAlias("Length1Unit")
    private long Length1UnitField;
    @XStreamAlias("Length2")
    private double Length2Field;
    @XStreamAlias("Length2Unit")
    private long Length2UnitField;
    @XStreamAlias("Width1")
    private double Width1Field;
    @XStreamAlias("Width1Unit")
    private long Width1UnitField;
    @XStreamAlias("Width2")
    private double Width2Field;
    @XStreamAlias("Width2Unit")
    private long Width2UnitField;
    @XStreamAlias("Height1")
    private double Height1Field;
    @XStreamAlias("Height1Unit")
    private long Height1UnitField;
    @XStreamAlias("Height2")
    private double Height2Field;
    @XStreamAlias("Height2Unit")
    private long Height2UnitField;
    /**
     * Volume is kept separately and is never derived from the length, width or height fields.
     */
    @XStreamAlias("Volume")
    private double VolumeField;
    @XStreamAlias("VolumeUnit")
    private long VolumeUnitField;
    @XStreamAlias("Weight1")
    private double Weight1Field;
    @XStreamAlias("Weight1Unit")
    private long Weight1UnitField;
    @XStreamAlias("Weight2")
    private double Weight2Field;
    @XStreamAlias("Weight2Unit")
    private long Weight2UnitField;
    /**
     * QuantityPerPackage is the only double here without a paired unit field.
     */
    @XStreamAlias("QuantityPerPackage")
    private double QuantityPerPackageField;

    /**
     * Get the UoMType value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public UoMTypeType getUoMType() {
        // Returns the enum as stored, which may be null.
        return this.UoMTypeField;
    }

    /**
     * Set the UoMType value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setUoMType(UoMTypeType value) {
        // The name passed to registerChangedField equals the field's XStream alias; the call runs
        // before the assignment, so if it throws, the old value stays.
        this.registerChangedField("UoMType");
        this.UoMTypeField = value;
    }

    /**
     * Get the UoMEntry value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public long getUoMEntry() {
        return this.UoMEntryField;
    }

    /**
     * Set the UoMEntry value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setUoMEntry(long value) {
        // This UoMEntry is stored independently of the parent unit's UoMEntry, and nothing here
        // keeps the two equal when a package is added to that unit's collection.
        this.registerChangedField("UoMEntry");
        this.UoMEntryField = value;
    }

    /**
     * Get the PackageTypeEntry value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public long getPackageTypeEntry() {
        return this.PackageTypeEntryField;
    }

    /**
     * Set the PackageTypeEntry value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setPackageTypeEntry(long value) {
        // Every call is registered, even when the value is unchanged, because no comparison is
        // made.
        this.registerChangedField("PackageTypeEntry");
        this.PackageTypeEntryField = value;
    }

    /**
     * Get the Length1 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public double getLength1() {
        return this.Length1Field;
    }

    /**
     * Set the Length1 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setLength1(double value) {
        // Negative values, NaN and infinities are stored as given, with no range check.
        this.registerChangedField("Length1");
        this.Length1Field = value;
    }

    /**
     * Get the Length1Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public long getLength1Unit() {
        return this.Length1UnitField;
    }

    /**
     * Set the Length1Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setLength1Unit(long value) {
        // The unit code is stored without checking that it is a known unit.
        this.registerChangedField("Length1Unit");
        this.Length1UnitField = value;
    }

    /**
     * Get the Length2 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public double getLength2() {
        return this.Length2Field;
    }

    /**
     * Set the Length2 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setLength2(double value) {
        this.registerChangedField("Length2");
        this.Length2Field = value;
    }

    /**
     * Get the Length2Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public long getLength2Unit() {
        return this.Length2UnitField;
    }

    /**
     * Set the Length2Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setLength2Unit(long value) {
        this.registerChangedField("Length2Unit");
        this.Length2UnitField = value;
    }

    /**
     * Get the Width1 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public double getWidth1() {
        return this.Width1Field;
    }

    /**
     * Set the Width1 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setWidth1(double value) {
        this.registerChangedField("Width1");
        this.Width1Field = value;
    }

    /**
     * Get the Width1Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public long getWidth1Unit() {
        return this.Width1UnitField;
    }

    /**
     * Set the Width1Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setWidth1Unit(long value) {
        this.registerChangedField("Width1Unit");
        this.Width1UnitField = value;
    }

    /**
     * Get the Width2 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public double getWidth2() {
        return this.Width2Field;
    }

    /**
     * Set the Width2 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setWidth2(double value) {
        this.registerChangedField("Width2");
        this.Width2Field = value;
    }

    /**
     * Get the Width2Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public long getWidth2Unit() {
        return this.Width2UnitField;
    }

    /**
     * Set the Width2Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setWidth2Unit(long value) {
        this.registerChangedField("Width2Unit");
        this.Width2UnitField = value;
    }

    /**
     * Get the Height1 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public double getHeight1() {
        return this.Height1Field;
    }

    /**
     * Set the Height1 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setHeight1(double value) {
        this.registerChangedField("Height1");
        this.Height1Field = value;
    }

    /**
     * Get the Height1Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public long getHeight1Unit() {
        return this.Height1UnitField;
    }

    /**
     * Set the Height1Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setHeight1Unit(long value) {
        this.registerChangedField("Height1Unit");
        this.Height1UnitField = value;
    }

    /**
     * Get the Height2 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public double getHeight2() {
        return this.Height2Field;
    }

    /**
     * Set the Height2 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setHeight2(double value) {
        this.registerChangedField("Height2");
        this.Height2Field = value;
    }

    /**
     * Get the Height2Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public long getHeight2Unit() {
        return this.Height2UnitField;
    }

    /**
     * Set the Height2Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setHeight2Unit(long value) {
        this.registerChangedField("Height2Unit");
        this.Height2UnitField = value;
    }

    /**
     * Get the Volume value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public double getVolume() {
        return this.VolumeField;
    }

    /**
     * Set the Volume value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setVolume(double value) {
        // Only Volume is registered; the dimension fields keep their values.
        this.registerChangedField("Volume");
        this.VolumeField = value;
    }

    /**
     * Get the VolumeUnit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public long getVolumeUnit() {
        return this.VolumeUnitField;
    }

    /**
     * Set the VolumeUnit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setVolumeUnit(long value) {
        this.registerChangedField("VolumeUnit");
        this.VolumeUnitField = value;
    }

    /**
     * Get the Weight1 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public double getWeight1() {
        return this.Weight1Field;
    }

    /**
     * Set the Weight1 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setWeight1(double value) {
        // Weight1 and Weight2 each have their own unit field, so they may be held in different
        // units.
        this.registerChangedField("Weight1");
        this.Weight1Field = value;
    }

    /**
     * Get the Weight1Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public long getWeight1Unit() {
        return this.Weight1UnitField;
    }

    /**
     * Set the Weight1Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setWeight1Unit(long value) {
        this.registerChangedField("Weight1Unit");
        this.Weight1UnitField = value;
    }

    /**
     * Get the Weight2 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public double getWeight2() {
        return this.Weight2Field;
    }

    /**
     * Set the Weight2 value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setWeight2(double value) {
        this.registerChangedField("Weight2");
        this.Weight2Field = value;
    }

    /**
     * Get the Weight2Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public long getWeight2Unit() {
        return this.Weight2UnitField;
    }

    /**
     * Set the Weight2Unit value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setWeight2Unit(long value) {
        this.registerChangedField("Weight2Unit");
        this.Weight2UnitField = value;
    }

    /**
     * Get the QuantityPerPackage value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public double getQuantityPerPackage() {
        // Returns 0.0 until a value is set or read from XML, because the primitive double defaults
        // to zero.
        return this.QuantityPerPackageField;
    }

    /**
     * Set the QuantityPerPackage value associated with the SAPbobsCOM.ItemUoMPackage field
     */
    public void setQuantityPerPackage(double value) {
        // There is no rounding or range check: setQuantityPerPackage(12.5) stores 12.5, and 0 or a
        // negative number is stored the same way, so a caller dividing by this value must handle 0
        // itself.
        this.registerChangedField("QuantityPerPackage");
        this.QuantityPerPackageField = value;
    }
}
