/*
 * List of DeterminationCriteriaParams that XStream maps to a single
 * DeterminationCriteriaParamsCollection element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DeterminationCriteriaParamsCollection")
public class DeterminationCriteriaParamsCollection extends ArrayList<DeterminationCriteriaParams>
{

}
