/*
 * An ArrayList of BudgetCostAccountingLine, held by Budget and written under the
 * BudgetCostAccountingLines alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BudgetCostAccountingLines")
public class BudgetCostAccountingLines extends ArrayList<BudgetCostAccountingLine> {

}
