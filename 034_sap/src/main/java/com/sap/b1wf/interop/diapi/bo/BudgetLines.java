package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/**
 * DI API: collection of Budget Lines
 */
@XStreamAlias("BudgetLines")
public class BudgetLines extends ArrayList<BudgetLine> 
{ 
};
