/*
 * Models one deduction tax group with a long key, a GroupCode from a fixed enum, name and
 * extended-code strings, a double MaxRedin, and a UserFields value obtained from the inherited
 * LazyGetFields. Every setter passes its property name to registerChangedField and then assigns
 * the value. Every getter except getUserFields reads its stored field directly. UserFields has no
 * backing field and no setter in this class, so it is not among the aliased fields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DeductionTaxGroup.
 */
@XStreamAlias("DeductionTaxGroup")
public class DeductionTaxGroup extends DIData
{
    /**
     * XStream matches these constants by name, so renaming one changes the value written to and
     * read from the XML, while adding a new constant leaves the existing ones unaffected.
     */
    public enum GroupCodeType
    {
        dtgcInterestReceivers,
        dtgcEmployeeReceivingCommission,
        dtgcWritersPrice,
        dtgcPaidServices,
        dtgcPaymentsToForeignCitizens,
        dtgcPaymentsForCitizensInForeignCountries,
        dtgcInvalidPaymentFromCompensationFund,
        dtgcRepaymentToEmployerFromCompensationFund,
        dtgcRentalPayments,
        dtgcPaymentsFromStudyFund,
        dtgcDividendPayments,
    }

    /**
     * The Property field getter.
     * Field <b>UserFields</b>.
     * @return Property <b>UserFields</b> value.
     */
    public UserFields getUserFields() 
    {
        // Calls the inherited LazyGetFields on every call instead of reading a field declared in
        // this class.
        return LazyGetFields();
    }

    /**
     * The Property field getter.
     * Field <b>GroupKey</b>.
     * @return Property <b>GroupKey</b> value.
     */
    public long getGroupKey() 
    {
        return this.groupKey;
    }

    /**
     * The Property field setter.
     * Field <b>GroupKey</b>.
     * @param value of Property <b>GroupKey</b>.
     */
    public void setGroupKey(long value) 
    {
        registerChangedField("GroupKey");
        // The key is stored without range checks, so zero or negative keys are accepted.
        this.groupKey = value;
    }

    /**
     * The Property field getter.
     * Field <b>GroupCode</b>.
     * @return Property <b>GroupCode</b> value.
     */
    public GroupCodeType getGroupCode() 
    {
        // Returns null until a constant is set or read from XML.
        return this.groupCode;
    }

    /**
     * The Property field setter.
     * Field <b>GroupCode</b>.
     * @param value of Property <b>GroupCode</b>.
     */
    public void setGroupCode(GroupCodeType value) 
    {
        registerChangedField("GroupCode");
        this.groupCode = value;
    }

    /**
     * The Property field getter.
     * Field <b>GroupName</b>.
     * @return Property <b>GroupName</b> value.
     */
    public String getGroupName() 
    {
        return this.groupName;
    }

    /**
     * The Property field setter.
     * Field <b>GroupName</b>.
     * @param value of Property <b>GroupName</b>.
     */
    public void setGroupName(String value) 
    {
        registerChangedField("GroupName");
        this.groupName = value;
    }

    /**
     * The Property field getter.
     * Field <b>MaxRedin</b>.
     * @return Property <b>MaxRedin</b> value.
     */
    public double getMaxRedin() 
    {
        return this.maxRedin;
    }

    /**
     * The Property field setter.
     * Field <b>MaxRedin</b>.
     * @param value of Property <b>MaxRedin</b>.
     */
    public void setMaxRedin(double value) 
    {
        registerChangedField("MaxRedin");
        // The value is stored as given, including negative values or NaN.
        this.maxRedin = value;
    }

    /**
     * The Property field getter.
     * Field <b>GroupExtendedCode</b>.
     * @return Property <b>GroupExtendedCode</b> value.
     */
    public String getGroupExtendedCode() 
    {
        return this.groupExtendedCode;
    }

    /**
     * The Property field setter.
     * Field <b>GroupExtendedCode</b>.
     * @param value of Property <b>GroupExtendedCode</b>.
     */
    public void setGroupExtendedCode(String value) 
    {
        registerChangedField("GroupExtendedCode");
        // GroupExtendedCode is a free string, separate from the GroupCode enum, and nothing in
        // this class keeps the two consistent.
        this.groupExtendedCode = value;
    }

    @XStreamAlias("GroupKey")
    private long groupKey;
    @XStreamAlias("GroupCode")
    private GroupCodeType groupCode;
    @XStreamAlias("GroupName")
    private String groupName;
    @XStreamAlias("MaxRedin")
    private double maxRedin;
    @XStreamAlias("GroupExtendedCode")
    private String groupExtendedCode;
}
