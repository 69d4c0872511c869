/*
 * Forwards add, update, delete, get and list operations on distribution rules to the inherited
 * invokeDiService. Each call passes the service name "DistributionRulesService", an
 * entity-qualified operation name and a code equal to the method's @Command value.
 * addDistributionRule returns the DistributionRuleParams key that getDistributionRule and
 * deleteDistributionRule take, while updateDistributionRule takes the whole rule.
 * getDistributionRuleList sends nothing and returns the plural DistributionRulesParams. The class
 * keeps no state between calls.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DistributionRule;
import com.sap.b1wf.interop.diapi.bo.DistributionRuleParams;
import com.sap.b1wf.interop.diapi.bo.DistributionRulesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

/**
 * This class is for actions on distribution rules master data.
 */

public class DistributionRulesService extends DIService {
	/**
	 * Service code of the DistributionRulesService
	 */
	public static int SERVICE_CODE = 62;
	
	/**
	 * This function allows the user to add a distribution rule.
	 * @param distributionRule the distribution rule object.
	 * @return DistributionRuleParams the path parameters for the distribution rule.
	 */
	@Command(201)
	public DistributionRuleParams addDistributionRule(DistributionRule distributionRule) {
		// The cast throws ClassCastException on a wrong result type, and a null result is passed
		// back as null.
		return (DistributionRuleParams) super.invokeDiService("DistributionRulesService", "AddDistributionRule", 201, distributionRule);
	}
	
	/**
	 * This function allows the user to updage a distribution rule.
	 * @param distributionRule the distribution rule object.
	 * @return void
	 */
	@Command(202)
	public void updateDistributionRule(DistributionRule distributionRule) {
		// Being void, the method can report a failed update only through an exception.
		super.invokeDiService("DistributionRulesService", "UpdateDistributionRule", 202, distributionRule);
	}
	
	/**
	 * This function allows the user to delete a distribution rule.
	 * @param distributionRuleParams the parameters for the distribution rule.
	 * @return void
	 */
	@Command(203)
	public void deleteDistributionRule(DistributionRuleParams distributionRuleParams) {
		// Only the key is sent, under the delete code 203.
		super.invokeDiService("DistributionRulesService", "DeleteDistributionRule", 203, distributionRuleParams);
	}
	
	/**
	 * This function allows the user to get the distribution rule according to a distribution rule parameter.
	 * @param distributionRuleParams he distribution rule parameter.
	 * @return DistributionRule the distribution rule object.
	 */
	@Command(200)
	public DistributionRule getDistributionRule(DistributionRuleParams distributionRuleParams) {
		// The cast behaves like the one in addDistributionRule.
		return (DistributionRule) super.invokeDiService("DistributionRulesService", "GetDistributionRule", 200, distributionRuleParams);
	}
	
	/**
	 * This function allows the user to get the list of all distribution rules.
	 * @return DistributionRulesParams the path parameters for the distribution rules.
	 */
	@Command(206)
	public DistributionRulesParams getDistributionRuleList() {
		// The plural DistributionRulesParams is fetched with the three-argument overload because
		// no input is sent.
		return (DistributionRulesParams) super.invokeDiService("DistributionRulesService", "GetDistributionRuleList", 206);
	}
}
