/*
 * Describes an asset class: a String code, a description, an asset type, a from/to value range,
 * BPLID, an attribute group and a nested AssetClassCollection of lines. Each setter registers its
 * element name with registerChangedField and then assigns. Unlike the approval objects, the code
 * here is a String, so an unset code reads as null rather than 0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AssetClass")
public class AssetClass extends DIData {

	@XStreamAlias("Code")
	private String CodeField;

	public String getCode() {
		return this.CodeField;
	}

	public void setCode(String value) {
		registerChangedField("Code");
		this.CodeField = value;
	}

	@XStreamAlias("Description")
	private String DescriptionField;

	public String getDescription() {
		return this.DescriptionField;
	}

	public void setDescription(String value) {
		registerChangedField("Description");
		this.DescriptionField = value;
	}

	@XStreamAlias("AssetType")
	private AssetTypeType AssetTypeField;

	public AssetTypeType getAssetType() {
		return this.AssetTypeField;
	}

	public void setAssetType(AssetTypeType value) {
		registerChangedField("AssetType");
		this.AssetTypeField = value;
	}

	/**
	 * The two limits are stored independently. No setter checks that ValueLimitFrom is at most
	 * ValueLimitTo, so setting 500.0 and then 100.0 keeps both values as given.
	 */
	@XStreamAlias("ValueLimitFrom")
	private double ValueLimitFromField;

	public double getValueLimitFrom() {
		return this.ValueLimitFromField;
	}

	public void setValueLimitFrom(double value) {
		registerChangedField("ValueLimitFrom");
		this.ValueLimitFromField = value;
	}

	@XStreamAlias("ValueLimitTo")
	private double ValueLimitToField;

	public double getValueLimitTo() {
		return this.ValueLimitToField;
	}

	public void setValueLimitTo(double value) {
		registerChangedField("ValueLimitTo");
		this.ValueLimitToField = value;
	}

	@XStreamAlias("BPLID")
	private long BPLIDField;

	public long getBPLID() {
		return this.BPLIDField;
	}

	public void setBPLID(long value) {
		registerChangedField("BPLID");
		this.BPLIDField = value;
	}

	@XStreamAlias("AttributeGroup")
	private long AttributeGroupField;

	public long getAttributeGroup() {
		return this.AttributeGroupField;
	}

	public void setAttributeGroup(long value) {
		registerChangedField("AttributeGroup");
		this.AttributeGroupField = value;
	}

	@XStreamAlias("AssetClassCollection")
	private AssetClassCollection AssetClassCollectionField;

	/**
	 * Returns the held list, which is null until one is set. Adding AssetClassLine entries to it
	 * changes this object without any registerChangedField call.
	 */
	public AssetClassCollection getAssetClassCollection() {
		return this.AssetClassCollectionField;
	}

	public void setAssetClassCollection(AssetClassCollection value) {
		registerChangedField("AssetClassCollection");
		this.AssetClassCollectionField = value;
	}

	/**
	 * Two asset kinds, each written to XML by its constant name.
	 */
	public static enum AssetTypeType {
		atAssetTypeGeneral,
		atAssetTypeLowValueAsset
	}
}
