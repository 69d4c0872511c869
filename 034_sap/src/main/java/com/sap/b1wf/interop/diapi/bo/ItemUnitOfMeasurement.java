/*
 * Holds one unit-of-measure record for an item as a mutable bean that XStream maps to and from XML
 * under the element names given by the aliases. Every setter first passes its field's XML element
 * name to registerChangedField, inherited from DIData, and only then stores the value, while
 * getters just return what is stored. Each measurement is a double paired with a long unit code,
 * and the packages for this unit sit in a nested ItemUoMPackageCollection. XStream fills fields
 * directly when reading XML, not through the setters, so values read that way are never passed to
 * registerChangedField.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias is the XML element name for the whole object; changing it changes the element name
 * that XStream writes and accepts for this class.
 */
@XStreamAlias("ItemUnitOfMeasurement")
public class ItemUnitOfMeasurement extends DIData {

    /**
     * XStream writes enum constants by name, so renaming one changes the serialized text; the
     * declared order gives ordinals 0 for iutPurchasing, 1 for iutSales and 2 for iutInventory.
     * This is a separate type from ItemUoMPackage.UoMTypeType even though the constants match, so
     * copying a value across needs a conversion by name, such as
     * ItemUoMPackage.UoMTypeType.valueOf(type.name()).
     */
    public static enum UoMTypeType {
        iutPurchasing,
        iutSales,
        iutInventory
    }
    /**
     * Null until setUoMType is called or XStream reads a UoMType element, and the getter then
     * returns null.
     */
    @XStreamAlias("UoMType")
    private UoMTypeType UoMTypeField;
    /**
     * Primitive long fields start at 0, so a getter cannot tell an entry that was never set from
     * one explicitly set to 0.
     */
    @XStreamAlias("UoMEntry")
    private long UoMEntryField;
    /**
     * DefaultBarcode and DefaultPackage hold long numbers, not barcode text or package objects,
     * and nothing here checks them against the nested package list.
     */
    @XStreamAlias("DefaultBarcode")
    private long DefaultBarcodeField;
    @XStreamAlias("DefaultPackage")
    private long DefaultPackageField;
    /**
     * Each double measurement is paired with the long unit field that follows it; the two are set
     * independently, so changing a value neither changes nor checks its unit.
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
     * Volume is stored on its own and is not computed from the length, width and height fields, so
     * setting the dimensions leaves it unchanged.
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
     * Null until set or read from XML; when present, XStream writes the list under this element
     * name with each ItemUoMPackage inside it.
     */
    @XStreamAlias("ItemUoMPackageCollection")
    private ItemUoMPackageCollection ItemUoMPackageCollectionField;

    /**
     * Get the UoMType value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public UoMTypeType getUoMType() {
        // Returns the enum as stored, which may be null.
        return this.UoMTypeField;
    }

    /**
     * Set the UoMType value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setUoMType(UoMTypeType value) {
        // The string passed here matches the field's XStream alias, so keep the two the same when
        // renaming. The call comes before the assignment, so if it throws, the field keeps its old
        // value.
        this.registerChangedField("UoMType");
        this.UoMTypeField = value;
    }

    /**
     * Get the UoMEntry value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getUoMEntry() {
        return this.UoMEntryField;
    }

    /**
     * Set the UoMEntry value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setUoMEntry(long value) {
        // Registration happens on every call, even when the new value equals the current one,
        // because no comparison is made.
        this.registerChangedField("UoMEntry");
        this.UoMEntryField = value;
    }

    /**
     * Get the DefaultBarcode value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getDefaultBarcode() {
        return this.DefaultBarcodeField;
    }

    /**
     * Set the DefaultBarcode value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setDefaultBarcode(long value) {
        this.registerChangedField("DefaultBarcode");
        this.DefaultBarcodeField = value;
    }

    /**
     * Get the DefaultPackage value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getDefaultPackage() {
        return this.DefaultPackageField;
    }

    /**
     * Set the DefaultPackage value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setDefaultPackage(long value) {
        this.registerChangedField("DefaultPackage");
        this.DefaultPackageField = value;
    }

    /**
     * Get the Length1 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public double getLength1() {
        return this.Length1Field;
    }

    /**
     * Set the Length1 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setLength1(double value) {
        // Any double is stored as given, including negative values and NaN; no range check is made
        // here.
        this.registerChangedField("Length1");
        this.Length1Field = value;
    }

    /**
     * Get the Length1Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getLength1Unit() {
        return this.Length1UnitField;
    }

    /**
     * Set the Length1Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setLength1Unit(long value) {
        // Unit codes are stored as given, without checking that they match any known unit.
        this.registerChangedField("Length1Unit");
        this.Length1UnitField = value;
    }

    /**
     * Get the Length2 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public double getLength2() {
        return this.Length2Field;
    }

    /**
     * Set the Length2 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setLength2(double value) {
        this.registerChangedField("Length2");
        this.Length2Field = value;
    }

    /**
     * Get the Length2Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getLength2Unit() {
        return this.Length2UnitField;
    }

    /**
     * Set the Length2Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setLength2Unit(long value) {
        this.registerChangedField("Length2Unit");
        this.Length2UnitField = value;
    }

    /**
     * Get the Width1 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public double getWidth1() {
        return this.Width1Field;
    }

    /**
     * Set the Width1 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setWidth1(double value) {
        // Width1 and Width2 are separate values with separate units, and nothing here relates one
        // to the other.
        this.registerChangedField("Width1");
        this.Width1Field = value;
    }

    /**
     * Get the Width1Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getWidth1Unit() {
        return this.Width1UnitField;
    }

    /**
     * Set the Width1Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setWidth1Unit(long value) {
        this.registerChangedField("Width1Unit");
        this.Width1UnitField = value;
    }

    /**
     * Get the Width2 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public double getWidth2() {
        return this.Width2Field;
    }

    /**
     * Set the Width2 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setWidth2(double value) {
        this.registerChangedField("Width2");
        this.Width2Field = value;
    }

    /**
     * Get the Width2Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getWidth2Unit() {
        return this.Width2UnitField;
    }

    /**
     * Set the Width2Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setWidth2Unit(long value) {
        this.registerChangedField("Width2Unit");
        this.Width2UnitField = value;
    }

    /**
     * Get the Height1 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public double getHeight1() {
        return this.Height1Field;
    }

    /**
     * Set the Height1 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setHeight1(double value) {
        this.registerChangedField("Height1");
        this.Height1Field = value;
    }

    /**
     * Get the Height1Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getHeight1Unit() {
        return this.Height1UnitField;
    }

    /**
     * Set the Height1Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setHeight1Unit(long value) {
        this.registerChangedField("Height1Unit");
        this.Height1UnitField = value;
    }

    /**
     * Get the Height2 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public double getHeight2() {
        return this.Height2Field;
    }

    /**
     * Set the Height2 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setHeight2(double value) {
        this.registerChangedField("Height2");
        this.Height2Field = value;
    }

    /**
     * Get the Height2Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getHeight2Unit() {
        return this.Height2UnitField;
    }

    /**
     * Set the Height2Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setHeight2Unit(long value) {
        this.registerChangedField("Height2Unit");
        this.Height2UnitField = value;
    }

    /**
     * Get the Volume value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public double getVolume() {
        return this.VolumeField;
    }

    /**
     * Set the Volume value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setVolume(double value) {
        // Setting Volume registers only Volume; the dimension fields are not touched.
        this.registerChangedField("Volume");
        this.VolumeField = value;
    }

    /**
     * Get the VolumeUnit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getVolumeUnit() {
        return this.VolumeUnitField;
    }

    /**
     * Set the VolumeUnit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setVolumeUnit(long value) {
        this.registerChangedField("VolumeUnit");
        this.VolumeUnitField = value;
    }

    /**
     * Get the Weight1 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public double getWeight1() {
        return this.Weight1Field;
    }

    /**
     * Set the Weight1 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setWeight1(double value) {
        // Weight1 and Weight2 each carry their own unit field, so the two weights can be held in
        // different units side by side.
        this.registerChangedField("Weight1");
        this.Weight1Field = value;
    }

    /**
     * Get the Weight1Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getWeight1Unit() {
        return this.Weight1UnitField;
    }

    /**
     * Set the Weight1Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setWeight1Unit(long value) {
        this.registerChangedField("Weight1Unit");
        this.Weight1UnitField = value;
    }

    /**
     * Get the Weight2 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public double getWeight2() {
        return this.Weight2Field;
    }

    /**
     * Set the Weight2 value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setWeight2(double value) {
        this.registerChangedField("Weight2");
        this.Weight2Field = value;
    }

    /**
     * Get the Weight2Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public long getWeight2Unit() {
        return this.Weight2UnitField;
    }

    /**
     * Set the Weight2Unit value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setWeight2Unit(long value) {
        this.registerChangedField("Weight2Unit");
        this.Weight2UnitField = value;
    }

    /**
     * Get the ItemUoMPackageCollection value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public ItemUoMPackageCollection getItemUoMPackageCollection() {
        // Returns the stored list itself, not a copy, so adding or removing packages through it
        // changes this object without any call to registerChangedField.
        return this.ItemUoMPackageCollectionField;
    }

    /**
     * Set the ItemUoMPackageCollection value associated with the SAPbobsCOM.ItemUnitOfMeasurement field
     */
    public void setItemUoMPackageCollection(ItemUoMPackageCollection value) {
        // Only replacing the whole list is registered. The list is stored by reference, so later
        // changes made through the caller's own variable also show up in this object.
        this.registerChangedField("ItemUoMPackageCollection");
        this.ItemUoMPackageCollectionField = value;
    }
}
