package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/**
 * BankStatementsParams collection
 */
@XStreamAlias("BankStatementsParams")
public class BankStatementsParams extends ArrayList<BankStatementParams> {

}
