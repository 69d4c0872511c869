/*
 * Carries only a tree code that selects product trees, mapped to a TreeCode element and reported
 * through the inherited registerChangedField when set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/// <summary>
/// The ProductTreeParams class is used to describe the product trees that need to be displayed.
/// </summary>
@XStreamAlias("ProductTreeParams")
public class ProductTreeParams extends DIData {

    @XStreamAlias("TreeCode")
    private String TreeCodeField;

    /// <summary>
    /// Gets or sets the value of the tree code property
    /// </summary>
    public String getTreeCode() {
        return TreeCodeField;
    }

    public void setTreeCode(String value) {
        // Registers even when the value is null.
        registerChangedField("TreeCode");
        TreeCodeField = value;

    }

}
