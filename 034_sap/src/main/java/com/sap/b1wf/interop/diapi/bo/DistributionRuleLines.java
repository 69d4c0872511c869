/*
 * List of DistributionRuleLine objects that XStream maps to a DistributionRuleLines element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DistributionRuleLines")
public class DistributionRuleLines extends ArrayList<DistributionRuleLine>
{

}
