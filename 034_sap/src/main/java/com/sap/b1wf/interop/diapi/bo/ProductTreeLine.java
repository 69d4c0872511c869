/*
 * Holds one component line of a product tree: item, quantity, warehouse, pricing, issue method and
 * cost assignment values. Each value is mapped to an element of the same name by its XStream
 * alias. As in ProductTree, each setter passes the element name to the inherited
 * registerChangedField before assigning. Lines are gathered in a ProductTreeLines list and reach a
 * tree through setProductTreeLines; the line itself holds no object reference back to its tree.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/// <summary>
/// //The <c>ProductTreeLine</c> class is used to manage product tree lines.
/// </summary>
@XStreamAlias("ProductTreeLine")
public class ProductTreeLine extends DIData {

    /**
     * Item code of the component, stored as given with no check that it is non-empty.
     */
    @XStreamAlias("ItemCode")
    private String ItemCodeField;

    /**
     * Quantity and Price are primitive doubles, so an unset value reads as 0.0 and no range is
     * enforced; a negative value is stored unchanged.
     */
    @XStreamAlias("Quantity")
    private double QuantityField;

    @XStreamAlias("Warehouse")
    private String WarehouseField;

    @XStreamAlias("Price")
    private double PriceField;

    @XStreamAlias("Currency")
    private String CurrencyField;

    /**
     * Null until set, unlike the numeric fields, so an unset issue method can be told apart from
     * either constant.
     */
    @XStreamAlias("IssueMethod")
    private IssueMethodType IssueMethodField;

    @XStreamAlias("InventoryUOM")
    private String InventoryUOMField;

    @XStreamAlias("Comment")
    private String CommentField;

    /**
     * Parent item is a plain code string; nothing here ties it to the owning tree's TreeCode.
     */
    @XStreamAlias("ParentItem")
    private String ParentItemField;

    /**
     * An unset price list reads as 0 because the field is primitive.
     */
    @XStreamAlias("PriceList")
    private long PriceListField;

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

    /// <summary>
    /// Gets or sets the value of the document Item No. property
    /// </summary>
    public String getItemCode() {
        return ItemCodeField;
    }

    public void setItemCode(String value) {
        // Registration comes before assignment and runs on every call, including one that stores
        // the same value again.
        registerChangedField("ItemCode");
        ItemCodeField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Quantity property
    /// </summary>
    public double getQuantity() {
        return QuantityField;
    }

    public void setQuantity(double value) {
        registerChangedField("Quantity");
        QuantityField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Warehouse ID property
    /// </summary>
    public String getWarehouse() {
        return WarehouseField;
    }

    public void setWarehouse(String value) {
        registerChangedField("Warehouse");
        WarehouseField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Price property
    /// </summary>
    public double getPrice() {
        return PriceField;
    }

    public void setPrice(double value) {
        registerChangedField("Price");
        PriceField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Currency property
    /// </summary>
    public String getCurrency() {
        return CurrencyField;
    }

    public void setCurrency(String value) {
        // Currency is free text; nothing in this class pairs it with Price or checks its form.
        registerChangedField("Currency");
        CurrencyField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Issue Method property
    /// </summary>
    public IssueMethodType getIssueMethod() {
        return IssueMethodField;
    }

    public void setIssueMethod(IssueMethodType value) {
        // Accepts null, which clears the method and still registers the IssueMethod element.
        registerChangedField("IssueMethod");
        IssueMethodField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Inventory UOM property
    /// </summary>
    public String getInventoryUOM() {
        return InventoryUOMField;
    }

    public void setInventoryUOM(String value) {
        registerChangedField("InventoryUOM");
        InventoryUOMField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Comment property
    /// </summary>
    public String getComment() {
        return CommentField;
    }

    public void setComment(String value) {
        registerChangedField("Comment");
        CommentField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Parent Item property
    /// </summary>
    public String getParentItem() {
        return ParentItemField;
    }

    public void setParentItem(String value) {
        registerChangedField("ParentItem");
        ParentItemField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Price List No. property
    /// </summary>
    public long getPriceList() {
        return PriceListField;
    }

    public void setPriceList(long value) {
        registerChangedField("PriceList");
        PriceListField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Distribution rule property
    /// </summary>
    public String getDistributionRule() {
        return DistributionRuleField;
    }

    public void setDistributionRule(String value) {
        registerChangedField("DistributionRule");
        DistributionRuleField = value;
    }

    /// <summary>
    /// Gets or sets the value of the document Project property
    /// </summary>
    public String getProject() {
        return ProjectField;
    }

    public void setProject(String value) {
        registerChangedField("Project");
        ProjectField = value;
    }

    /**
     * The numbered distribution rules are independent fields with their own setters and names;
     * nothing here requires filling them in order.
     */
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
    /// Represents the type of Issue Method on <c>ProductTreeLine</c>
    /// </summary>
    public enum IssueMethodType {
        /**
         * XStream writes and reads these constant names for IssueMethod, so renaming one changes
         * the element text.
         */
        im_Backflush,
        im_Manual
    }

}
