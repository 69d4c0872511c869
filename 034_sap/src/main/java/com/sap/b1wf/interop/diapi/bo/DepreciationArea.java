/*
 * Describes one depreciation area by code, description and a set of choices held as nested enums,
 * all mapped to XML by XStream through each field's alias. Each setter registers its alias with
 * the inherited registerChangedField before storing the value, so the object records which fields
 * were written. Getters return the stored value unchanged. Unset fields read null, since every
 * field here is a String or an enum.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DepreciationArea")
public class DepreciationArea extends DIData {

	public enum PostingOfDepreciationType
	{
		podDirectPosting,
		podIndirectPosting;
	}

	public enum RetirementMethodType
	{
		rmGross,
		rmNet;
	}

	/**
	 * AreaType and DerivedArea are stored independently; nothing here requires DerivedArea to be
	 * set when atDerivedArea is chosen, or to be empty otherwise.
	 */
	public enum AreaTypeType
	{
		atPostingtoGL,
		atAdditionalArea,
		atDerivedArea;
	}

	/**
	 * MainBookingAreaType and DirectRevenuePostingType repeat the same tNO/tYES constants but are
	 * distinct types, so a value of one cannot be assigned to the other's field.
	 */
	public enum MainBookingAreaType
	{
		tNO,
		tYES;
	}

	public enum DirectRevenuePostingType
	{
		tNO,
		tYES;
	}

	@XStreamAlias("Code")
	private String CodeField;

	@XStreamAlias("Description")
	private String DescriptionField;

	@XStreamAlias("PostingOfDepreciation")
	private PostingOfDepreciationType PostingOfDepreciationField;

	@XStreamAlias("RetirementMethod")
	private RetirementMethodType RetirementMethodField;

	@XStreamAlias("AreaType")
	private AreaTypeType AreaTypeField;

	@XStreamAlias("DerivedArea")
	private String DerivedAreaField;

	@XStreamAlias("MainBookingArea")
	private MainBookingAreaType MainBookingAreaField;

	@XStreamAlias("DirectRevenuePosting")
	private DirectRevenuePostingType DirectRevenuePostingField;

	public String getCode() {
		return CodeField;
	}

	/**
	 * Code is stored as given; an empty or duplicate code is not rejected here.
	 */
	public void setCode(String value) {
		registerChangedField("Code");
		this.CodeField = value;
	}

	public String getDescription() {
		return DescriptionField;
	}

	public void setDescription(String value) {
		registerChangedField("Description");
		this.DescriptionField = value;
	}

	public PostingOfDepreciationType getPostingOfDepreciation() {
		return PostingOfDepreciationField;
	}

	public void setPostingOfDepreciation(PostingOfDepreciationType value) {
		registerChangedField("PostingOfDepreciation");
		this.PostingOfDepreciationField = value;
	}

	public RetirementMethodType getRetirementMethod() {
		return RetirementMethodField;
	}

	public void setRetirementMethod(RetirementMethodType value) {
		registerChangedField("RetirementMethod");
		this.RetirementMethodField = value;
	}

	public AreaTypeType getAreaType() {
		return AreaTypeField;
	}

	public void setAreaType(AreaTypeType value) {
		registerChangedField("AreaType");
		this.AreaTypeField = value;
	}

	public String getDerivedArea() {
		return DerivedAreaField;
	}

	public void setDerivedArea(String value) {
		registerChangedField("DerivedArea");
		this.DerivedAreaField = value;
	}

	public MainBookingAreaType getMainBookingArea() {
		return MainBookingAreaField;
	}

	/**
	 * As in every setter, null is accepted and still registers the name.
	 */
	public void setMainBookingArea(MainBookingAreaType value) {
		registerChangedField("MainBookingArea");
		this.MainBookingAreaField = value;
	}

	public DirectRevenuePostingType getDirectRevenuePosting() {
		return DirectRevenuePostingField;
	}

	public void setDirectRevenuePosting(DirectRevenuePostingType value) {
		registerChangedField("DirectRevenuePosting");
		this.DirectRevenuePostingField = value;
	}

}
