/*
 * Holds one sales opportunity record as a flat bean that XStream maps to and from XML, with each
 * field written as the element named by its @XStreamAlias. Child collections for lines,
 * competition, partners, interests and reasons sit under it. Reads go straight to the backing
 * field. Every setter first passes the field's alias string to the inherited registerChangedField
 * and only then stores the value, so the registered names follow which properties a caller has
 * assigned. User-defined fields are not held here but are fetched through the inherited
 * LazyGetFields, and the class does no validation, conversion or cross-field checking.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The class alias sets the XML element name for a serialized record, and the field aliases below
 * set the child element names. Renaming a Java field alone therefore leaves the XML unchanged, but
 * the annotations only apply once XStream has processed them for this type.
 */
@XStreamAlias("SalesOpportunities")
public class SalesOpportunities extends DIData
{
	/**
	 * Primitive long and double fields start at 0, and String, enum and collection fields start at
	 * null, until a setter or deserialization fills them. A getter returns the same 0 or null for
	 * a property that was never set as for one explicitly set to that value.
	 */
	@XStreamAlias("SequentialNo")
	private long SequentialNoField;
	@XStreamAlias("CardCode")
	private java.lang.String CardCodeField;
	@XStreamAlias("SalesPerson")
	private long SalesPersonField;
	@XStreamAlias("ContactPerson")
	private long ContactPersonField;
	@XStreamAlias("Source")
	private long SourceField;
	@XStreamAlias("InterestField1")
	private long InterestField1Field;
	@XStreamAlias("InterestField2")
	private long InterestField2Field;
	@XStreamAlias("InterestField3")
	private long InterestField3Field;
	@XStreamAlias("InterestLevel")
	private long InterestLevelField;
	/**
	 * Dates are kept as plain strings, with no parsing or format check in this class, so whatever
	 * text is set is exactly what gets serialized.
	 */
	@XStreamAlias("StartDate")
	private java.lang.String StartDateField;
	@XStreamAlias("PredictedClosingDate")
	private java.lang.String PredictedClosingDateField;
	/**
	 * Money, profit and percentage fields are plain doubles stored unrounded, so they carry binary
	 * floating-point error: a caller that sums 0.1 and 0.2 stores 0.30000000000000004.
	 */
	@XStreamAlias("MaxLocalTotal")
	private double MaxLocalTotalField;
	@XStreamAlias("MaxSystemTotal")
	private double MaxSystemTotalField;
	@XStreamAlias("WeightedSumLC")
	private double WeightedSumLCField;
	@XStreamAlias("WeightedSumSC")
	private double WeightedSumSCField;
	@XStreamAlias("GrossProfit")
	private double GrossProfitField;
	@XStreamAlias("GrossProfitTotalLocal")
	private double GrossProfitTotalLocalField;
	@XStreamAlias("GrossProfitTotalSystem")
	private double GrossProfitTotalSystemField;
	@XStreamAlias("Remarks")
	private java.lang.String RemarksField;
	@XStreamAlias("Status")
	private StatusType StatusField;
	@XStreamAlias("ReasonForClosing")
	private long ReasonForClosingField;
	@XStreamAlias("TotalAmountLocal")
	private double TotalAmountLocalField;
	/**
	 * The alias, the registered name and the accessor names all use the spelling TotalAmounSystem,
	 * which keeps them paired; changing the spelling in only one of these places would break that
	 * match.
	 */
	@XStreamAlias("TotalAmounSystem")
	private double TotalAmounSystemField;
	@XStreamAlias("ClosingGrossProfitLocal")
	private double ClosingGrossProfitLocalField;
	@XStreamAlias("ClosingGrossProfitSystem")
	private double ClosingGrossProfitSystemField;
	@XStreamAlias("ClosingPercentage")
	private double ClosingPercentageField;
	/**
	 * CurrentStageNo and CurrentStageNumber are separate fields with separate aliases, and setting
	 * one never updates the other.
	 */
	@XStreamAlias("CurrentStageNo")
	private long CurrentStageNoField;
	@XStreamAlias("CurrentStageNumber")
	private long CurrentStageNumberField;
	@XStreamAlias("OpportunityName")
	private java.lang.String OpportunityNameField;
	@XStreamAlias("Industry")
	private long IndustryField;
	@XStreamAlias("LinkedDocumentType")
	private java.lang.String LinkedDocumentTypeField;
	/**
	 * The lowercase f in DataOwnershipfield is part of both the alias and the registered name, and
	 * the Java field just appends Field to it.
	 */
	@XStreamAlias("DataOwnershipfield")
	private long DataOwnershipfieldField;
	@XStreamAlias("StatusRemarks")
	private java.lang.String StatusRemarksField;
	@XStreamAlias("ProjectCode")
	private java.lang.String ProjectCodeField;
	@XStreamAlias("BPChanelName")
	private java.lang.String BPChanelNameField;
	@XStreamAlias("UserSignature")
	private long UserSignatureField;
	@XStreamAlias("CustomerName")
	private java.lang.String CustomerNameField;
	@XStreamAlias("DocumentCheckbox")
	private java.lang.String DocumentCheckboxField;
	@XStreamAlias("LinkedDocumentNumber")
	private long LinkedDocumentNumberField;
	@XStreamAlias("Territory")
	private long TerritoryField;
	@XStreamAlias("ClosingDate")
	private java.lang.String ClosingDateField;
	@XStreamAlias("BPChannelContact")
	private long BPChannelContactField;
	@XStreamAlias("BPChanelCode")
	private java.lang.String BPChanelCodeField;
	@XStreamAlias("ClosingType")
	private ClosingTypeType ClosingTypeField;
	@XStreamAlias("AttachmentEntry")
	private long AttachmentEntryField;
	/**
	 * The five child collections are ArrayList subclasses held by reference. Each is serialized as
	 * a nested element named by its field alias, containing one element per item.
	 */
	@XStreamAlias("SalesOpportunitiesLines")
	private SalesOpportunitiesLines SalesOpportunitiesLinesField;
	@XStreamAlias("SalesOpportunitiesCompetition")
	private SalesOpportunitiesCompetition SalesOpportunitiesCompetitionField;
	@XStreamAlias("SalesOpportunitiesPartners")
	private SalesOpportunitiesPartners SalesOpportunitiesPartnersField;
	@XStreamAlias("SalesOpportunitiesInterests")
	private SalesOpportunitiesInterests SalesOpportunitiesInterestsField;
	@XStreamAlias("SalesOpportunitiesReasons")
	private SalesOpportunitiesReasons SalesOpportunitiesReasonsField;

	/**
	 * XStream writes enum values by constant name by default. Renaming sos_Open, sos_Missed or
	 * sos_Sold would change the XML text and stop previously written data from reading back.
	 */
	public enum StatusType
	{
		sos_Open, sos_Missed, sos_Sold;
	}
	
	/**
	 * The same name-based serialization applies here. The chosen constant is stored as given and
	 * is not linked in this class to ClosingDate or PredictedClosingDate.
	 */
	public enum ClosingTypeType
	{
		sos_Months, sos_Weeks, sos_Days;
	}
	/**
	 * Delegates to the inherited LazyGetFields on every call and registers no changed field
	 * itself. The returned UserFields comes from DIData, not from any field declared in this
	 * class.
	 */
	public UserFields getUserFields()
	{
		return LazyGetFields();
	}

	/**
	 * Getters only read the field and never call registerChangedField, so reading a property does
	 * not mark it as changed.
	 */
	public long getSequentialNo()
	{
		return SequentialNoField;
	}

	public void setSequentialNo(long value)
	{
		registerChangedField("SequentialNo");

		SequentialNoField = value;
	}

	public java.lang.String getCardCode()
	{
		return CardCodeField;
	}

	/**
	 * Null is accepted and stored for String properties such as CardCode, and no trimming or
	 * length check is done.
	 */
	public void setCardCode(java.lang.String value)
	{
		registerChangedField("CardCode");

		CardCodeField = value;
	}

	public long getSalesPerson()
	{
		return SalesPersonField;
	}

	public void setSalesPerson(long value)
	{
		registerChangedField("SalesPerson");

		SalesPersonField = value;
	}

	public long getContactPerson()
	{
		return ContactPersonField;
	}

	public void setContactPerson(long value)
	{
		registerChangedField("ContactPerson");

		ContactPersonField = value;
	}

	public long getSource()
	{
		return SourceField;
	}

	public void setSource(long value)
	{
		registerChangedField("Source");

		SourceField = value;
	}

	public long getInterestField1()
	{
		return InterestField1Field;
	}

	public void setInterestField1(long value)
	{
		registerChangedField("InterestField1");

		InterestField1Field = value;
	}

	public long getInterestField2()
	{
		return InterestField2Field;
	}

	public void setInterestField2(long value)
	{
		registerChangedField("InterestField2");

		InterestField2Field = value;
	}

	public long getInterestField3()
	{
		return InterestField3Field;
	}

	public void setInterestField3(long value)
	{
		registerChangedField("InterestField3");

		InterestField3Field = value;
	}

	public long getInterestLevel()
	{
		return InterestLevelField;
	}

	public void setInterestLevel(long value)
	{
		registerChangedField("InterestLevel");

		InterestLevelField = value;
	}

	public java.lang.String getStartDate()
	{
		return StartDateField;
	}

	public void setStartDate(java.lang.String value)
	{
		registerChangedField("StartDate");

		StartDateField = value;
	}

	public java.lang.String getPredictedClosingDate()
	{
		return PredictedClosingDateField;
	}

	public void setPredictedClosingDate(java.lang.String value)
	{
		registerChangedField("PredictedClosingDate");

		PredictedClosingDateField = value;
	}

	public double getMaxLocalTotal()
	{
		return MaxLocalTotalField;
	}

	public void setMaxLocalTotal(double value)
	{
		registerChangedField("MaxLocalTotal");

		MaxLocalTotalField = value;
	}

	public double getMaxSystemTotal()
	{
		return MaxSystemTotalField;
	}

	public void setMaxSystemTotal(double value)
	{
		registerChangedField("MaxSystemTotal");

		MaxSystemTotalField = value;
	}

	public double getWeightedSumLC()
	{
		return WeightedSumLCField;
	}

	public void setWeightedSumLC(double value)
	{
		registerChangedField("WeightedSumLC");

		WeightedSumLCField = value;
	}

	public double getWeightedSumSC()
	{
		return WeightedSumSCField;
	}

	public void setWeightedSumSC(double value)
	{
		registerChangedField("WeightedSumSC");

		WeightedSumSCField = value;
	}

	public double getGrossProfit()
	{
		return GrossProfitField;
	}

	public void setGrossProfit(double value)
	{
		registerChangedField("GrossProfit");

		GrossProfitField = value;
	}

	public double getGrossProfitTotalLocal()
	{
		return GrossProfitTotalLocalField;
	}

	public void setGrossProfitTotalLocal(double value)
	{
		registerChangedField("GrossProfitTotalLocal");

		GrossProfitTotalLocalField = value;
	}

	public double getGrossProfitTotalSystem()
	{
		return GrossProfitTotalSystemField;
	}

	public void setGrossProfitTotalSystem(double value)
	{
		registerChangedField("GrossProfitTotalSystem");

		GrossProfitTotalSystemField = value;
	}

	public java.lang.String getRemarks()
	{
		return RemarksField;
	}

	public void setRemarks(java.lang.String value)
	{
		registerChangedField("Remarks");

		RemarksField = value;
	}

	public StatusType getStatus()
	{
		return StatusField;
	}

	/**
	 * A null status is stored like any other value, and getStatus then returns null rather than a
	 * default constant.
	 */
	public void setStatus(StatusType value)
	{
		registerChangedField("Status");

		StatusField = value;
	}

	public long getReasonForClosing()
	{
		return ReasonForClosingField;
	}

	public void setReasonForClosing(long value)
	{
		registerChangedField("ReasonForClosing");

		ReasonForClosingField = value;
	}

	public double getTotalAmountLocal()
	{
		return TotalAmountLocalField;
	}

	public void setTotalAmountLocal(double value)
	{
		registerChangedField("TotalAmountLocal");

		TotalAmountLocalField = value;
	}

	public double getTotalAmounSystem()
	{
		return TotalAmounSystemField;
	}

	public void setTotalAmounSystem(double value)
	{
		registerChangedField("TotalAmounSystem");

		TotalAmounSystemField = value;
	}

	public double getClosingGrossProfitLocal()
	{
		return ClosingGrossProfitLocalField;
	}

	public void setClosingGrossProfitLocal(double value)
	{
		registerChangedField("ClosingGrossProfitLocal");

		ClosingGrossProfitLocalField = value;
	}

	public double getClosingGrossProfitSystem()
	{
		return ClosingGrossProfitSystemField;
	}

	public void setClosingGrossProfitSystem(double value)
	{
		registerChangedField("ClosingGrossProfitSystem");

		ClosingGrossProfitSystemField = value;
	}

	public double getClosingPercentage()
	{
		return ClosingPercentageField;
	}

	/**
	 * No range is enforced, so negative values or values above 100 are stored unchanged.
	 */
	public void setClosingPercentage(double value)
	{
		registerChangedField("ClosingPercentage");

		ClosingPercentageField = value;
	}

	public long getCurrentStageNo()
	{
		return CurrentStageNoField;
	}

	public void setCurrentStageNo(long value)
	{
		registerChangedField("CurrentStageNo");

		CurrentStageNoField = value;
	}

	public long getCurrentStageNumber()
	{
		return CurrentStageNumberField;
	}

	public void setCurrentStageNumber(long value)
	{
		registerChangedField("CurrentStageNumber");

		CurrentStageNumberField = value;
	}

	public java.lang.String getOpportunityName()
	{
		return OpportunityNameField;
	}

	public void setOpportunityName(java.lang.String value)
	{
		registerChangedField("OpportunityName");

		OpportunityNameField = value;
	}

	public long getIndustry()
	{
		return IndustryField;
	}

	public void setIndustry(long value)
	{
		registerChangedField("Industry");

		IndustryField = value;
	}

	public java.lang.String getLinkedDocumentType()
	{
		return LinkedDocumentTypeField;
	}

	public void setLinkedDocumentType(java.lang.String value)
	{
		registerChangedField("LinkedDocumentType");

		LinkedDocumentTypeField = value;
	}

	public long getDataOwnershipfield()
	{
		return DataOwnershipfieldField;
	}

	public void setDataOwnershipfield(long value)
	{
		registerChangedField("DataOwnershipfield");

		DataOwnershipfieldField = value;
	}

	public java.lang.String getStatusRemarks()
	{
		return StatusRemarksField;
	}

	public void setStatusRemarks(java.lang.String value)
	{
		registerChangedField("StatusRemarks");

		StatusRemarksField = value;
	}

	public java.lang.String getProjectCode()
	{
		return ProjectCodeField;
	}

	public void setProjectCode(java.lang.String value)
	{
		registerChangedField("ProjectCode");

		ProjectCodeField = value;
	}

	public java.lang.String getBPChanelName()
	{
		return BPChanelNameField;
	}

	public void setBPChanelName(java.lang.String value)
	{
		registerChangedField("BPChanelName");

		BPChanelNameField = value;
	}

	public long getUserSignature()
	{
		return UserSignatureField;
	}

	public void setUserSignature(long value)
	{
		registerChangedField("UserSignature");

		UserSignatureField = value;
	}

	public java.lang.String getCustomerName()
	{
		return CustomerNameField;
	}

	public void setCustomerName(java.lang.String value)
	{
		registerChangedField("CustomerName");

		CustomerNameField = value;
	}

	public java.lang.String getDocumentCheckbox()
	{
		return DocumentCheckboxField;
	}

	public void setDocumentCheckbox(java.lang.String value)
	{
		registerChangedField("DocumentCheckbox");

		DocumentCheckboxField = value;
	}

	public long getLinkedDocumentNumber()
	{
		return LinkedDocumentNumberField;
	}

	public void setLinkedDocumentNumber(long value)
	{
		registerChangedField("LinkedDocumentNumber");

		LinkedDocumentNumberField = value;
	}

	public long getTerritory()
	{
		return TerritoryField;
	}

	public void setTerritory(long value)
	{
		registerChangedField("Territory");

		TerritoryField = value;
	}

	public java.lang.String getClosingDate()
	{
		return ClosingDateField;
	}

	public void setClosingDate(java.lang.String value)
	{
		registerChangedField("ClosingDate");

		ClosingDateField = value;
	}

	public long getBPChannelContact()
	{
		return BPChannelContactField;
	}

	public void setBPChannelContact(long value)
	{
		registerChangedField("BPChannelContact");

		BPChannelContactField = value;
	}

	public java.lang.String getBPChanelCode()
	{
		return BPChanelCodeField;
	}

	public void setBPChanelCode(java.lang.String value)
	{
		registerChangedField("BPChanelCode");

		BPChanelCodeField = value;
	}

	public ClosingTypeType getClosingType()
	{
		return ClosingTypeField;
	}

	public void setClosingType(ClosingTypeType value)
	{
		registerChangedField("ClosingType");

		ClosingTypeField = value;
	}

	public long getAttachmentEntry()
	{
		return AttachmentEntryField;
	}

	public void setAttachmentEntry(long value)
	{
		registerChangedField("AttachmentEntry");

		AttachmentEntryField = value;
	}
	
	/**
	 * Returns the live list, not a copy. Items added to or removed from it change this record
	 * without calling registerChangedField; only setSalesOpportunitiesLines registers
	 * SalesOpportunitiesLines.
	 */
	public SalesOpportunitiesLines getSalesOpportunitiesLines()
	{
		return SalesOpportunitiesLinesField;
	}

	/**
	 * Stores the caller's list reference, so any later changes the caller makes to that list show
	 * up here. Passing null clears the collection and still registers the name.
	 */
	public void setSalesOpportunitiesLines(SalesOpportunitiesLines value)
	{
		registerChangedField("SalesOpportunitiesLines");

		SalesOpportunitiesLinesField = value;
	}

	public SalesOpportunitiesCompetition getSalesOpportunitiesCompetition()
	{
		return SalesOpportunitiesCompetitionField;
	}

	public void setSalesOpportunitiesCompetition(SalesOpportunitiesCompetition value)
	{
		registerChangedField("SalesOpportunitiesCompetition");

		SalesOpportunitiesCompetitionField = value;
	}

	public SalesOpportunitiesPartners getSalesOpportunitiesPartners()
	{
		return SalesOpportunitiesPartnersField;
	}

	public void setSalesOpportunitiesPartners(SalesOpportunitiesPartners value)
	{
		registerChangedField("SalesOpportunitiesPartners");

		SalesOpportunitiesPartnersField = value;
	}

	public SalesOpportunitiesInterests getSalesOpportunitiesInterests()
	{
		return SalesOpportunitiesInterestsField;
	}

	public void setSalesOpportunitiesInterests(SalesOpportunitiesInterests value)
	{
		registerChangedField("SalesOpportunitiesInterests");

		SalesOpportunitiesInterestsField = value;
	}

	public SalesOpportunitiesReasons getSalesOpportunitiesReasons()
	{
		return SalesOpportunitiesReasonsField;
	}

	/**
	 * Like the other child setters, this replaces the whole collection rather than merging items
	 * into the existing one.
	 */
	public void setSalesOpportunitiesReasons(SalesOpportunitiesReasons value)
	{
		registerChangedField("SalesOpportunitiesReasons");

		SalesOpportunitiesReasonsField = value;
	}
}
