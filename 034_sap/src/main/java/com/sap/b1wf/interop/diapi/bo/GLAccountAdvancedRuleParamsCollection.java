/*
 * Gives a list of GLAccountAdvancedRuleParams its own XStream element name and adds nothing beyond
 * ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias(value = "GLAccountAdvancedRuleParamsCollection")
public class GLAccountAdvancedRuleParamsCollection extends ArrayList<GLAccountAdvancedRuleParams> {
}
