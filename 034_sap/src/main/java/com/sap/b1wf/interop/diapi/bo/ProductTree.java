/*
 * Holds a product tree as a plain data object whose fields XStream maps to elements of the same
 * names through the alias annotations. Every setter first passes the field's element name to the
 * inherited registerChangedField and then stores the value, so each assignment is reported under
 * its element name. Getters only read fields. Component lines sit in a ProductTreeLines list, and
 * user-defined fields come from the inherited LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/// <summary>
/// //The <c>ProductTree</c> class is used to manage product trees.
/// </summary>
@XStreamAlias("ProductTree")
public class ProductTree extends DIData {

    /**
     * Key of the tree; null until it is set or read in, as with every reference field in this
     * class.
     */
    @XStreamAlias("TreeCode")
    private String TreeCodeField;

    @XStreamAlias("TreeType")
    private TreeTypeType TreeTypeField;

    /**
     * Primitive, so an unset quantity reads as 0.0; in this class only the setter's registration
     * call separates an explicit zero from the default.
     */
    @XStreamAlias("Quantity")
    private double QuantityField;

    @XStreamAlias("DistributionRule")
    private String DistributionRuleField;

    @XStreamAlias("Project")
    private String ProjectField;

    @XStreamAlias("DistributionRule2")
    private String DistributionRule2Field;

    @XStreamAlias("DistributionRule3")
    private String DistributionRule3Field;

    @XStreamAlias("DistributionRule4")
    private String DistributionRule4Field;

    @XStreamAlias("DistributionRule5")
    private String DistributionRule5Field;

    /**
     * A primitive long, so an unset price list reads as 0.
     */
    @XStreamAlias("PriceList")
    private long PriceListField;

    @XStreamAlias("Warehouse")
    private String WarehouseField;

    @XStreamAlias("ProductTreeLines")
    private ProductTreeLines ProductTreeLinesField;

    /// <summary>
    /// Gets property value of the User Defined Fields
    /// </summary>
    public UserFields getUserFields() {

        // Delegates to the inherited LazyGetFields; no field declared in this class stores user
        // fields.
        return LazyGetFields();

    }

    /// <summary>
    /// Gets or sets the code of the product tree
    /// </summary>
    public String getTreeCode() {
        return TreeCodeField;
    }

    public void setTreeCode(String value) {
        // The name passed here matches the field's XStream alias, and every setter keeps that
        // pairing. Renaming an alias means renaming the registered string with it.
        registerChangedField("TreeCode");
        TreeCodeField = value;
    }

    /// <summary>
    /// defines whether the product tree is a production tree, sales tree, an assembly tree or a template
    /// </summary>
    public TreeTypeType getTreeType() {
        return TreeTypeField;
    }

    public void setTreeType(TreeTypeType value) {
        registerChangedField("TreeType");
        TreeTypeField = value;
    }

    public double getQuantity() {
        return QuantityField;
    }

    public void setQuantity(double value) {
        registerChangedField("Quantity");
        QuantityField = value;
    }

    public String getDistributionRule() {
        return DistributionRuleField;
    }

    public void setDistributionRule(String value) {
        registerChangedField("DistributionRule");
        DistributionRuleField = value;
    }

    public String getProject() {
        return ProjectField;
    }

    public void setProject(String value) {
        registerChangedField("Project");
        ProjectField = value;
    }

    public String getDistributionRule2() {
        return DistributionRule2Field;
    }

    public void setDistributionRule2(String value) {
        registerChangedField("DistributionRule2");
        DistributionRule2Field = value;
    }

    public String getDistributionRule3() {
        return DistributionRule3Field;
    }

    public void setDistributionRule3(String value) {
        registerChangedField("DistributionRule3");
        DistributionRule3Field = value;
    }

    public String getDistributionRule4() {
        return DistributionRule4Field;
    }

    public void setDistributionRule4(String value) {
        registerChangedField("DistributionRule4");
        DistributionRule4Field = value;
    }

    public String getDistributionRule5() {
        return DistributionRule5Field;
    }

    public void setDistributionRule5(String value) {
        registerChangedField("DistributionRule5");
        DistributionRule5Field = value;
    }

    /// <summary>
    /// define the price list that is used to calculate the item prices for the product tree
    /// </summary>
    public long getPriceList() {
        return PriceListField;
    }

    public void setPriceList(long value) {
        registerChangedField("PriceList");
        PriceListField = value;
    }

    public String getWarehouse() {
        return WarehouseField;
    }

    public void setWarehouse(String value) {
        registerChangedField("Warehouse");
        WarehouseField = value;
    }

    /// <summary>
    /// Gets the collection of product tree lines for the tree
    /// </summary>
    public ProductTreeLines getProductTreeLines() {
        // Returns the list object itself, or null if none was set; adding or removing lines
        // through it bypasses setProductTreeLines, so no change is registered.
        return ProductTreeLinesField;
    }

    public void setProductTreeLines(ProductTreeLines value) {
        // Registers the whole collection as one element, and still registers when the value is
        // null.
        registerChangedField("ProductTreeLines");
        ProductTreeLinesField = value;
    }

    /// <summary>
    /// defines whether the product tree is a production tree, sales tree, an assembly tree or a template
    /// </summary>
    public enum TreeTypeType {

        /**
         * XStream reads and writes enum constants by name, so renaming a constant changes the text
         * used for TreeType.
         */
        iNotATree,

        iAssemblyTree,

        iSalesTree,

        iProductionTree,

        iTemplateTree,

        iIngredient,


    }

}
