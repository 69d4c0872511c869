/*
 * List of DistributionRuleParams that XStream maps to a DistributionRulesParams element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DistributionRulesParams")
public class DistributionRulesParams extends ArrayList<DistributionRuleParams>
{

}
