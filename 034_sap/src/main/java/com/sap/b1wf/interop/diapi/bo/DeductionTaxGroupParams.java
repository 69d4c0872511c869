/*
 * Identifies a deduction tax group by GroupKey alone, using the same property name and long type
 * that DeductionTaxGroup uses for its key; the setter registers the name before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DeductionTaxGroupParams.
 */
@XStreamAlias("DeductionTaxGroupParams")
public class DeductionTaxGroupParams extends DIData
{
    /**
     * The Property field getter.
     * Field <b>GroupKey</b>.
     * @return Property <b>GroupKey</b> value.
     */
    public long getGroupKey() 
    {
        // Returns 0 if the key was never set.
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
        this.groupKey = value;
    }

    @XStreamAlias("GroupKey")
    private long groupKey;
}
