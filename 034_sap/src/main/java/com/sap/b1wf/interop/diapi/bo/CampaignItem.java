/*
 * Holds one item row of a campaign: numeric campaign and line numbers, item code, name and group
 * strings, and an item-type enum, each mapped by XStream to the element named in its alias. Each
 * setter reports the alias text to the inherited registerChangedField before storing the value,
 * and CampaignItems gathers these rows for Campaign.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CampaignItem")
public class CampaignItem extends DIData {
    /**
     * XStream writes the constant names citItems, citLabel and citTravel. A field that was never
     * set stays null rather than taking any of them.
     */
    public enum ItemTypeType {
        citItems,
        citLabel,
        citTravel;
    }

    public UserFields getUserFields() {
        return LazyGetFields();
    }

    @XStreamAlias("CampaignNumber")
    private long CampaignNumberField;

    public long getCampaignNumber() {
        return CampaignNumberField;
    }

    public void setCampaignNumber(long value) {
        // Registration comes before the assignment, so a line number is reported even when it is
        // set to 0, the same value as unset.
        registerChangedField("CampaignNumber");
        CampaignNumberField = value;
    }

    @XStreamAlias("CampaignLineNumber")
    private long CampaignLineNumberField;

    public long getCampaignLineNumber() {
        return CampaignLineNumberField;
    }

    public void setCampaignLineNumber(long value) {
        registerChangedField("CampaignLineNumber");
        CampaignLineNumberField = value;
    }

    @XStreamAlias("ItemCode")
    private String ItemCodeField;

    public String getItemCode() {
        return ItemCodeField;
    }

    public void setItemCode(String value) {
        registerChangedField("ItemCode");
        ItemCodeField = value;
    }

    @XStreamAlias("ItemName")
    private String ItemNameField;

    public String getItemName() {
        return ItemNameField;
    }

    public void setItemName(String value) {
        registerChangedField("ItemName");
        ItemNameField = value;
    }

    @XStreamAlias("ItemType")
    private ItemTypeType ItemTypeField;

    public ItemTypeType getItemType() {
        return ItemTypeField;
    }

    public void setItemType(ItemTypeType value) {
        registerChangedField("ItemType");
        ItemTypeField = value;
    }

    @XStreamAlias("ItemGroup")
    private String ItemGroupField;

    public String getItemGroup() {
        return ItemGroupField;
    }

    public void setItemGroup(String value) {
        registerChangedField("ItemGroup");
        ItemGroupField = value;
    }

}
