/*
 * A list of PeriodCategoryParams that XStream writes under a PeriodCategoryParamsCollection
 * element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("PeriodCategoryParamsCollection")
public class PeriodCategoryParamsCollection extends ArrayList<PeriodCategoryParams> {
}
