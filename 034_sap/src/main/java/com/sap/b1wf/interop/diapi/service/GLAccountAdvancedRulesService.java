/*
 * Wraps GLAccountAdvancedRule maintenance as typed methods; each forwards to the inherited
 * invokeDiService with the service name, an operation name and a command number that must stay
 * equal to its @Command value. GLAccountAdvancedRuleParams serves as the key: add returns it, get
 * and delete accept it, and getList returns a collection of them.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.GLAccountAdvancedRule;
import com.sap.b1wf.interop.diapi.bo.GLAccountAdvancedRuleParams;
import com.sap.b1wf.interop.diapi.bo.GLAccountAdvancedRuleParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class GLAccountAdvancedRulesService extends DIService {

	public static int SERVICE_CODE = 1470000057;

	@Command(200)
	public GLAccountAdvancedRule get(GLAccountAdvancedRuleParams GLAccountAdvancedRuleParams) {
		// When invokeDiService returns null, the cast lets it through and the caller receives
		// null; any other type makes the cast throw ClassCastException.
		return (GLAccountAdvancedRule) super.invokeDiService("GLAccountAdvancedRulesService", "Get", 200, GLAccountAdvancedRuleParams);
	}

	@Command(201)
	public GLAccountAdvancedRuleParams add(GLAccountAdvancedRule GLAccountAdvancedRule) {
		return (GLAccountAdvancedRuleParams) super.invokeDiService("GLAccountAdvancedRulesService", "Add", 201, GLAccountAdvancedRule);
	}

	@Command(202)
	public void update(GLAccountAdvancedRule GLAccountAdvancedRule) {
		super.invokeDiService("GLAccountAdvancedRulesService", "Update", 202, GLAccountAdvancedRule);
	}

	@Command(203)
	public void delete(GLAccountAdvancedRuleParams GLAccountAdvancedRuleParams) {
		super.invokeDiService("GLAccountAdvancedRulesService", "Delete", 203, GLAccountAdvancedRuleParams);
	}

	@Command(206)
	public GLAccountAdvancedRuleParamsCollection getList() {
		return (GLAccountAdvancedRuleParamsCollection) super.invokeDiService("GLAccountAdvancedRulesService", "GetList", 206);
	}

}
