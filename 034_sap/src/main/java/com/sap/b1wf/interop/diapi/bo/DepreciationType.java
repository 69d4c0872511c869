/*
 * Holds one depreciation-type record as plain fields that XStream maps to and from XML elements
 * named by each @XStreamAlias, with the nested enums giving the allowed values of the coded
 * settings. Every setter first passes its field's alias string to the inherited
 * registerChangedField and only then stores the value, while getters return the stored value
 * untouched. Fields never set keep Java defaults: null for String, enum and collection fields, and
 * 0 or 0.0 for long and double ones. No setter checks ranges, formats or links between fields, so
 * any combination of values can be held at once.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * When XStream processes the annotations, the class alias gives the XML element name for this
 * object, so renaming the Java class leaves its serialized name unchanged.
 */
@XStreamAlias("DepreciationType")
public class DepreciationType extends DIData {

    /**
     * Code and Description are plain strings; any value, null or empty included, is stored as
     * given.
     */
    @XStreamAlias("Code")
	private String CodeField;

	public String getCode() {
		return this.CodeField;
	}

	/**
	 * The name passed to registerChangedField is spelled the same as the field's XStreamAlias, and
	 * every setter here follows that pattern; keep the two in step when renaming either.
	 */
	public void setCode(String value) {
		// Registration runs before the assignment and on every call, even when the new value
		// equals the one already stored.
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

    /**
     * Takes one of the DepreciationMethodType constants; it stays null until set, since no default
     * is assigned here.
     */
    @XStreamAlias("DepreciationMethod")
	private DepreciationMethodType DepreciationMethodField;

	public DepreciationMethodType getDepreciationMethod() {
		return this.DepreciationMethodField;
	}

	public void setDepreciationMethod(DepreciationMethodType value) {
		registerChangedField("DepreciationMethod");
		this.DepreciationMethodField = value;
	}

    /**
     * Double fields start at 0.0, so a getter cannot tell an unset value from an explicit zero; a
     * new object returns 0.0 from getMinimumDepreciatedValue before any setter runs.
     */
    @XStreamAlias("MinimumDepreciatedValue")
	private double MinimumDepreciatedValueField;

	public double getMinimumDepreciatedValue() {
		return this.MinimumDepreciatedValueField;
	}

	/**
	 * No range check is made: a negative value such as -5.0 is registered and stored like any
	 * other.
	 */
	public void setMinimumDepreciatedValue(double value) {
		registerChangedField("MinimumDepreciatedValue");
		this.MinimumDepreciatedValueField = value;
	}

    /**
     * RoundYearEndBookValue and the other tNO/tYES settings each use their own enum, so a constant
     * of one cannot be passed to another's setter even though the names match.
     */
    @XStreamAlias("RoundYearEndBookValue")
	private RoundYearEndBookValueType RoundYearEndBookValueField;

	public RoundYearEndBookValueType getRoundYearEndBookValue() {
		return this.RoundYearEndBookValueField;
	}

	public void setRoundYearEndBookValue(RoundYearEndBookValueType value) {
		registerChangedField("RoundYearEndBookValue");
		this.RoundYearEndBookValueField = value;
	}

    @XStreamAlias("IncludeSalvageInDepreciation")
	private IncludeSalvageInDepreciationType IncludeSalvageInDepreciationField;

	public IncludeSalvageInDepreciationType getIncludeSalvageInDepreciation() {
		return this.IncludeSalvageInDepreciationField;
	}

	public void setIncludeSalvageInDepreciation(IncludeSalvageInDepreciationType value) {
		registerChangedField("IncludeSalvageInDepreciation");
		this.IncludeSalvageInDepreciationField = value;
	}

    /**
     * Held with no bound, so a value like 150.0 is kept as is; nothing here enforces a percentage
     * range.
     */
    @XStreamAlias("SalvagePercentage")
	private double SalvagePercentageField;

	public double getSalvagePercentage() {
		return this.SalvagePercentageField;
	}

	public void setSalvagePercentage(double value) {
		registerChangedField("SalvagePercentage");
		this.SalvagePercentageField = value;
	}

    /**
     * The acquisition, subsequent-acquisition and retirement settings each pair a period-control
     * enum with a pro-rata-type enum. Each is set and stored on its own, with no cross-check
     * between the pair.
     */
    @XStreamAlias("AcquisitionPeriodControl")
	private AcquisitionPeriodControlType AcquisitionPeriodControlField;

	public AcquisitionPeriodControlType getAcquisitionPeriodControl() {
		return this.AcquisitionPeriodControlField;
	}

	public void setAcquisitionPeriodControl(AcquisitionPeriodControlType value) {
		registerChangedField("AcquisitionPeriodControl");
		this.AcquisitionPeriodControlField = value;
	}

    @XStreamAlias("SubsequentAcquisitionPeriodControl")
	private SubsequentAcquisitionPeriodControlType SubsequentAcquisitionPeriodControlField;

	public SubsequentAcquisitionPeriodControlType getSubsequentAcquisitionPeriodControl() {
		return this.SubsequentAcquisitionPeriodControlField;
	}

	public void setSubsequentAcquisitionPeriodControl(SubsequentAcquisitionPeriodControlType value) {
		registerChangedField("SubsequentAcquisitionPeriodControl");
		this.SubsequentAcquisitionPeriodControlField = value;
	}

    @XStreamAlias("RetirementPeriodControl")
	private RetirementPeriodControlType RetirementPeriodControlField;

	public RetirementPeriodControlType getRetirementPeriodControl() {
		return this.RetirementPeriodControlField;
	}

	public void setRetirementPeriodControl(RetirementPeriodControlType value) {
		registerChangedField("RetirementPeriodControl");
		this.RetirementPeriodControlField = value;
	}

    /**
     * The enum types for the pro-rata settings end in TypeType because the setting names
     * themselves end in Type; the getter and setter use the setting name.
     */
    @XStreamAlias("AcquisitionProRataType")
	private AcquisitionProRataTypeType AcquisitionProRataTypeField;

	public AcquisitionProRataTypeType getAcquisitionProRataType() {
		return this.AcquisitionProRataTypeField;
	}

	public void setAcquisitionProRataType(AcquisitionProRataTypeType value) {
		registerChangedField("AcquisitionProRataType");
		this.AcquisitionProRataTypeField = value;
	}

    @XStreamAlias("SubsequentAcquisitionProRataType")
	private SubsequentAcquisitionProRataTypeType SubsequentAcquisitionProRataTypeField;

	public SubsequentAcquisitionProRataTypeType getSubsequentAcquisitionProRataType() {
		return this.SubsequentAcquisitionProRataTypeField;
	}

	public void setSubsequentAcquisitionProRataType(SubsequentAcquisitionProRataTypeType value) {
		registerChangedField("SubsequentAcquisitionProRataType");
		this.SubsequentAcquisitionProRataTypeField = value;
	}

    @XStreamAlias("RetirementProRataType")
	private RetirementProRataTypeType RetirementProRataTypeField;

	public RetirementProRataTypeType getRetirementProRataType() {
		return this.RetirementProRataTypeField;
	}

	public void setRetirementProRataType(RetirementProRataTypeType value) {
		registerChangedField("RetirementProRataType");
		this.RetirementProRataTypeField = value;
	}

    /**
     * Another unchecked double; it reads 0.0 both when unset and when set to zero.
     */
    @XStreamAlias("PercentageOfDepreciationReversedInRetirementYear")
	private double PercentageOfDepreciationReversedInRetirementYearField;

	public double getPercentageOfDepreciationReversedInRetirementYear() {
		return this.PercentageOfDepreciationReversedInRetirementYearField;
	}

	public void setPercentageOfDepreciationReversedInRetirementYear(double value) {
		registerChangedField("PercentageOfDepreciationReversedInRetirementYear");
		this.PercentageOfDepreciationReversedInRetirementYearField = value;
	}

    /**
     * ValidFrom and ValidTo are kept as strings with no parsing. No format or order between them
     * is checked, so a ValidTo earlier than ValidFrom is stored without complaint.
     */
    @XStreamAlias("ValidFrom")
	private String ValidFromField;

	public String getValidFrom() {
		return this.ValidFromField;
	}

	public void setValidFrom(String value) {
		registerChangedField("ValidFrom");
		this.ValidFromField = value;
	}

    @XStreamAlias("ValidTo")
	private String ValidToField;

	public String getValidTo() {
		return this.ValidToField;
	}

	public void setValidTo(String value) {
		registerChangedField("ValidTo");
		this.ValidToField = value;
	}

    /**
     * Straight-line settings are a calculation-method enum plus a separate percentage; nothing
     * here ties the percentage to the chosen method.
     */
    @XStreamAlias("StraightLineCalculationMethod")
	private StraightLineCalculationMethodType StraightLineCalculationMethodField;

	public StraightLineCalculationMethodType getStraightLineCalculationMethod() {
		return this.StraightLineCalculationMethodField;
	}

	public void setStraightLineCalculationMethod(StraightLineCalculationMethodType value) {
		registerChangedField("StraightLineCalculationMethod");
		this.StraightLineCalculationMethodField = value;
	}

    @XStreamAlias("StraightLinePercentage")
	private double StraightLinePercentageField;

	public double getStraightLinePercentage() {
		return this.StraightLinePercentageField;
	}

	public void setStraightLinePercentage(double value) {
		registerChangedField("StraightLinePercentage");
		this.StraightLinePercentageField = value;
	}

    /**
     * The straight-line period-control settings pair an enum choosing standard or individual
     * periods with an independent factor double.
     */
    @XStreamAlias("StraightLinePeriodControlDepreciationPeriods")
	private StraightLinePeriodControlDepreciationPeriodsType StraightLinePeriodControlDepreciationPeriodsField;

	public StraightLinePeriodControlDepreciationPeriodsType getStraightLinePeriodControlDepreciationPeriods() {
		return this.StraightLinePeriodControlDepreciationPeriodsField;
	}

	public void setStraightLinePeriodControlDepreciationPeriods(StraightLinePeriodControlDepreciationPeriodsType value) {
		registerChangedField("StraightLinePeriodControlDepreciationPeriods");
		this.StraightLinePeriodControlDepreciationPeriodsField = value;
	}

    @XStreamAlias("StraightLinePeriodControlFactor")
	private double StraightLinePeriodControlFactorField;

	public double getStraightLinePeriodControlFactor() {
		return this.StraightLinePeriodControlFactorField;
	}

	public void setStraightLinePeriodControlFactor(double value) {
		registerChangedField("StraightLinePeriodControlFactor");
		this.StraightLinePeriodControlFactorField = value;
	}

    /**
     * Declining percentage and declining factor are separate doubles; neither is derived from the
     * other in this class.
     */
    @XStreamAlias("DecliningPercentage")
	private double DecliningPercentageField;

	public double getDecliningPercentage() {
		return this.DecliningPercentageField;
	}

	public void setDecliningPercentage(double value) {
		registerChangedField("DecliningPercentage");
		this.DecliningPercentageField = value;
	}

    @XStreamAlias("DecliningFactor")
	private double DecliningFactorField;

	public double getDecliningFactor() {
		return this.DecliningFactorField;
	}

	public void setDecliningFactor(double value) {
		registerChangedField("DecliningFactor");
		this.DecliningFactorField = value;
	}

    /**
     * DecliningChangeTo is a free String rather than an enum, so its values are not limited here.
     */
    @XStreamAlias("DecliningChangeTo")
	private String DecliningChangeToField;

	public String getDecliningChangeTo() {
		return this.DecliningChangeToField;
	}

	public void setDecliningChangeTo(String value) {
		registerChangedField("DecliningChangeTo");
		this.DecliningChangeToField = value;
	}

    /**
     * The special-depreciation settings are spread over an enum choosing additional or
     * alternative, a long period in years, maximum percentage and amount doubles, a maximum flag
     * enum, and two Strings. All of them are set independently.
     */
    @XStreamAlias("SpecialDepreciationCalculationMethod")
	private SpecialDepreciationCalculationMethodType SpecialDepreciationCalculationMethodField;

	public SpecialDepreciationCalculationMethodType getSpecialDepreciationCalculationMethod() {
		return this.SpecialDepreciationCalculationMethodField;
	}

	public void setSpecialDepreciationCalculationMethod(SpecialDepreciationCalculationMethodType value) {
		registerChangedField("SpecialDepreciationCalculationMethod");
		this.SpecialDepreciationCalculationMethodField = value;
	}

    /**
     * Long fields default to 0L, and this setter accepts any long, negative values included.
     */
    @XStreamAlias("SpecialDepreciationConcessionPeriodYears")
	private long SpecialDepreciationConcessionPeriodYearsField;

	public long getSpecialDepreciationConcessionPeriodYears() {
		return this.SpecialDepreciationConcessionPeriodYearsField;
	}

	public void setSpecialDepreciationConcessionPeriodYears(long value) {
		registerChangedField("SpecialDepreciationConcessionPeriodYears");
		this.SpecialDepreciationConcessionPeriodYearsField = value;
	}

    @XStreamAlias("SpecialDepreciationMaximumPercentage")
	private double SpecialDepreciationMaximumPercentageField;

	public double getSpecialDepreciationMaximumPercentage() {
		return this.SpecialDepreciationMaximumPercentageField;
	}

	public void setSpecialDepreciationMaximumPercentage(double value) {
		registerChangedField("SpecialDepreciationMaximumPercentage");
		this.SpecialDepreciationMaximumPercentageField = value;
	}

    /**
     * The normal and alternative special-depreciation settings are Strings, not enums, so any text
     * is accepted.
     */
    @XStreamAlias("SpecialDepreciationNormalDepreciation")
	private String SpecialDepreciationNormalDepreciationField;

	public String getSpecialDepreciationNormalDepreciation() {
		return this.SpecialDepreciationNormalDepreciationField;
	}

	public void setSpecialDepreciationNormalDepreciation(String value) {
		registerChangedField("SpecialDepreciationNormalDepreciation");
		this.SpecialDepreciationNormalDepreciationField = value;
	}

    @XStreamAlias("SpecialDepreciationAlternativeDepreciation")
	private String SpecialDepreciationAlternativeDepreciationField;

	public String getSpecialDepreciationAlternativeDepreciation() {
		return this.SpecialDepreciationAlternativeDepreciationField;
	}

	public void setSpecialDepreciationAlternativeDepreciation(String value) {
		registerChangedField("SpecialDepreciationAlternativeDepreciation");
		this.SpecialDepreciationAlternativeDepreciationField = value;
	}

    /**
     * Stored as a plain String, not as the DepreciationTypePool class from the same package, so
     * setting it creates no object link between the two.
     */
    @XStreamAlias("DepreciationTypePool")
	private String DepreciationTypePoolField;

	public String getDepreciationTypePool() {
		return this.DepreciationTypePoolField;
	}

	public void setDepreciationTypePool(String value) {
		registerChangedField("DepreciationTypePool");
		this.DepreciationTypePoolField = value;
	}

    @XStreamAlias("ManualDepreciationReduceDepreciationBase")
	private ManualDepreciationReduceDepreciationBaseType ManualDepreciationReduceDepreciationBaseField;

	public ManualDepreciationReduceDepreciationBaseType getManualDepreciationReduceDepreciationBase() {
		return this.ManualDepreciationReduceDepreciationBaseField;
	}

	public void setManualDepreciationReduceDepreciationBase(ManualDepreciationReduceDepreciationBaseType value) {
		registerChangedField("ManualDepreciationReduceDepreciationBase");
		this.ManualDepreciationReduceDepreciationBaseField = value;
	}

    @XStreamAlias("SpecialDepreciationMaximumAmount")
	private double SpecialDepreciationMaximumAmountField;

	public double getSpecialDepreciationMaximumAmount() {
		return this.SpecialDepreciationMaximumAmountField;
	}

	public void setSpecialDepreciationMaximumAmount(double value) {
		registerChangedField("SpecialDepreciationMaximumAmount");
		this.SpecialDepreciationMaximumAmountField = value;
	}

    /**
     * The flag chooses between spmfPercentage and spmfAmount, yet both the maximum percentage and
     * the maximum amount can be set at once; nothing here clears the one the flag does not pick.
     */
    @XStreamAlias("SpecialDepreciationMaximumFlag")
	private SpecialDepreciationMaximumFlagType SpecialDepreciationMaximumFlagField;

	public SpecialDepreciationMaximumFlagType getSpecialDepreciationMaximumFlag() {
		return this.SpecialDepreciationMaximumFlagField;
	}

	public void setSpecialDepreciationMaximumFlag(SpecialDepreciationMaximumFlagType value) {
		registerChangedField("SpecialDepreciationMaximumFlag");
		this.SpecialDepreciationMaximumFlagField = value;
	}

    /**
     * Chooses yearly or monthly calculation through CalculationBaseType; null until set.
     */
    @XStreamAlias("CalculationBase")
	private CalculationBaseType CalculationBaseField;

	public CalculationBaseType getCalculationBase() {
		return this.CalculationBaseField;
	}

	public void setCalculationBase(CalculationBaseType value) {
		registerChangedField("CalculationBase");
		this.CalculationBaseField = value;
	}

    @XStreamAlias("DepreciationEndAtLastFullYear")
	private DepreciationEndAtLastFullYearType DepreciationEndAtLastFullYearField;

	public DepreciationEndAtLastFullYearType getDepreciationEndAtLastFullYear() {
		return this.DepreciationEndAtLastFullYearField;
	}

	public void setDepreciationEndAtLastFullYear(DepreciationEndAtLastFullYearType value) {
		registerChangedField("DepreciationEndAtLastFullYear");
		this.DepreciationEndAtLastFullYearField = value;
	}

    @XStreamAlias("IncludePreviousDepreciationInCapitalizationPeriod")
	private IncludePreviousDepreciationInCapitalizationPeriodType IncludePreviousDepreciationInCapitalizationPeriodField;

	public IncludePreviousDepreciationInCapitalizationPeriodType getIncludePreviousDepreciationInCapitalizationPeriod() {
		return this.IncludePreviousDepreciationInCapitalizationPeriodField;
	}

	public void setIncludePreviousDepreciationInCapitalizationPeriod(IncludePreviousDepreciationInCapitalizationPeriodType value) {
		registerChangedField("IncludePreviousDepreciationInCapitalizationPeriod");
		this.IncludePreviousDepreciationInCapitalizationPeriodField = value;
	}

    /**
     * DeltaCoefficient is a long with no range check, defaulting to 0L when never set.
     */
    @XStreamAlias("DeltaCoefficient")
	private long DeltaCoefficientField;

	public long getDeltaCoefficient() {
		return this.DeltaCoefficientField;
	}

	public void setDeltaCoefficient(long value) {
		registerChangedField("DeltaCoefficient");
		this.DeltaCoefficientField = value;
	}

    @XStreamAlias("MaximumDepreciableValue")
	private double MaximumDepreciableValueField;

	public double getMaximumDepreciableValue() {
		return this.MaximumDepreciableValueField;
	}

	public void setMaximumDepreciableValue(double value) {
		registerChangedField("MaximumDepreciableValue");
		this.MaximumDepreciableValueField = value;
	}

    /**
     * Another tNO/tYES enum, with null as a third state when the setter is never called.
     */
    @XStreamAlias("FactorOnlyRelevantToFirstFiscalYear")
	private FactorOnlyRelevantToFirstFiscalYearType FactorOnlyRelevantToFirstFiscalYearField;

	public FactorOnlyRelevantToFirstFiscalYearType getFactorOnlyRelevantToFirstFiscalYear() {
		return this.FactorOnlyRelevantToFirstFiscalYearField;
	}

	public void setFactorOnlyRelevantToFirstFiscalYear(FactorOnlyRelevantToFirstFiscalYearType value) {
		registerChangedField("FactorOnlyRelevantToFirstFiscalYear");
		this.FactorOnlyRelevantToFirstFiscalYearField = value;
	}

    /**
     * Each transfer period-control enum has a single constant, so the only non-null value either
     * field can hold is its ProRataTemporis constant.
     */
    @XStreamAlias("TransferSourcePeriodControl")
	private TransferSourcePeriodControlType TransferSourcePeriodControlField;

	public TransferSourcePeriodControlType getTransferSourcePeriodControl() {
		return this.TransferSourcePeriodControlField;
	}

	public void setTransferSourcePeriodControl(TransferSourcePeriodControlType value) {
		registerChangedField("TransferSourcePeriodControl");
		this.TransferSourcePeriodControlField = value;
	}

    @XStreamAlias("TransferTargetPeriodControl")
	private TransferTargetPeriodControlType TransferTargetPeriodControlField;

	public TransferTargetPeriodControlType getTransferTargetPeriodControl() {
		return this.TransferTargetPeriodControlField;
	}

	public void setTransferTargetPeriodControl(TransferTargetPeriodControlType value) {
		registerChangedField("TransferTargetPeriodControl");
		this.TransferTargetPeriodControlField = value;
	}

    @XStreamAlias("TransferSourceProRataType")
	private TransferSourceProRataTypeType TransferSourceProRataTypeField;

	public TransferSourceProRataTypeType getTransferSourceProRataType() {
		return this.TransferSourceProRataTypeField;
	}

	public void setTransferSourceProRataType(TransferSourceProRataTypeType value) {
		registerChangedField("TransferSourceProRataType");
		this.TransferSourceProRataTypeField = value;
	}

    @XStreamAlias("TransferTargetProRataType")
	private TransferTargetProRataTypeType TransferTargetProRataTypeField;

	public TransferTargetProRataTypeType getTransferTargetProRataType() {
		return this.TransferTargetProRataTypeField;
	}

	public void setTransferTargetProRataType(TransferTargetProRataTypeType value) {
		registerChangedField("TransferTargetProRataType");
		this.TransferTargetProRataTypeField = value;
	}

    /**
     * Registration happens only when the whole collection reference is replaced. Adding to or
     * removing from the collection returned by getDepreciationLevelCollection calls no setter
     * here, so registerChangedField is not called for those edits. The getter returns null until a
     * collection is set.
     */
    @XStreamAlias("DepreciationLevelCollection")
	private DepreciationLevelCollection DepreciationLevelCollectionField;

	public DepreciationLevelCollection getDepreciationLevelCollection() {
		return this.DepreciationLevelCollectionField;
	}

	public void setDepreciationLevelCollection(DepreciationLevelCollection value) {
		registerChangedField("DepreciationLevelCollection");
		this.DepreciationLevelCollectionField = value;
	}
	
	/**
	 * Nested enums are implicitly static and are referenced as
	 * DepreciationType.DepreciationMethodType and so on. XStream writes enum values by their
	 * constant names by default, so renaming a constant changes the XML and stops older data from
	 * reading back.
	 */
	public enum DepreciationMethodType
	{
		dmNoDepreciation,
		dmStraightLine,
		dmStraightLinePeriodControl,
		dmDecliningBalance,
		dmMultilevel,
		dmImmediateWriteOff,
		dmSpecialDepreciation,
		dmManualDepreciation,
		dmAccelerated,
		;
	}
	/**
	 * A two-valued tNO/tYES enum; unlike a boolean field it defaults to null, which is a third
	 * state distinct from tNO.
	 */
	public enum RoundYearEndBookValueType
	{
		tNO,
		tYES,
		;
	}
	public enum IncludeSalvageInDepreciationType
	{
		tNO,
		tYES,
		;
	}
	/**
	 * There are four period-control choices for the first acquisition, but only three in the
	 * subsequent-acquisition enum, which has no first-year convention.
	 */
	public enum AcquisitionPeriodControlType
	{
		apcProRataTemporis,
		apcFirstYearConvention,
		apcHalfYear,
		apcFullYear,
		;
	}
	public enum SubsequentAcquisitionPeriodControlType
	{
		sapcProRataTemporis,
		sapcHalfYearConvention,
		sapcFullYear,
		;
	}
	public enum RetirementPeriodControlType
	{
		rpcProRataTemporis,
		rpcHalfYearConvention,
		rpcOnlyAfterEndOfUsefulLife,
		;
	}
	/**
	 * The acquisition and subsequent-acquisition pro-rata enums offer the same three choices under
	 * different prefixes, so their constants cannot be mixed.
	 */
	public enum AcquisitionProRataTypeType
	{
		aprtExactlyDailyBase,
		aprtFirstDayOfCurrentPeriod,
		aprtFirstDayOfNextPeriod,
		;
	}
	public enum SubsequentAcquisitionProRataTypeType
	{
		saprtExactlyDailyBase,
		saprtFirstDayOfCurrentPeriod,
		saprtFirstDayOfNextPeriod,
		;
	}
	/**
	 * The retirement pro-rata constants use last-day points, while the acquisition ones use
	 * first-day points.
	 */
	public enum RetirementProRataTypeType
	{
		rprtExactlyDailyBase,
		rprtLastDayOfPriorPeriod,
		rprtLastDayOfCurrentPeriod,
		;
	}
	public enum StraightLineCalculationMethodType
	{
		slcmAuquisitionValueDividedByTotalUsefulLife,
		slcmPercentageOfAcquisitionValue,
		slcmNetBookValueDividedByRemainingLife,
		;
	}
	public enum StraightLinePeriodControlDepreciationPeriodsType
	{
		slpcdpStandard,
		slpcdpIndividual,
		;
	}
	public enum SpecialDepreciationCalculationMethodType
	{
		spcmAdditional,
		spcmAlternative,
		;
	}
	public enum ManualDepreciationReduceDepreciationBaseType
	{
		tNO,
		tYES,
		;
	}
	public enum SpecialDepreciationMaximumFlagType
	{
		spmfPercentage,
		spmfAmount,
		;
	}
	public enum CalculationBaseType
	{
		cbYearly,
		cbMonthly,
		;
	}
	public enum DepreciationEndAtLastFullYearType
	{
		tNO,
		tYES,
		;
	}
	public enum IncludePreviousDepreciationInCapitalizationPeriodType
	{
		tNO,
		tYES,
		;
	}
	public enum FactorOnlyRelevantToFirstFiscalYearType
	{
		tNO,
		tYES,
		;
	}
	public enum TransferSourcePeriodControlType
	{
		tspcProRataTemporis,
		;
	}
	public enum TransferTargetPeriodControlType
	{
		ttpcProRataTemporis,
		;
	}
	/**
	 * The transfer-source constants follow the retirement pattern of last-day points, and the
	 * transfer-target ones follow the acquisition pattern of first-day points.
	 */
	public enum TransferSourceProRataTypeType
	{
		tsprtExactlyDailyBase,
		tsprtLastDayOfPriorPeriod,
		tsprtLastDayofCurrentPeriod,
		;
	}
	public enum TransferTargetProRataTypeType
	{
		ttprtExactlyDailyBase,
		ttprtFirstDayOfCurrentPeriod,
		ttprtFirstDayOfNextPeriod,
		;
	}

}
