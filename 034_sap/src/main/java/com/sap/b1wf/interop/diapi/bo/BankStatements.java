package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/**
 * BankStatements collection
 */
@XStreamAlias("BankStatements")
public class BankStatements extends ArrayList<BankStatement> {

}
