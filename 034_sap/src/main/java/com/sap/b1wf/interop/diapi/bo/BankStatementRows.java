package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/**
 * BankStatementRows collection
 */
@XStreamAlias("BankStatementRows")
public class BankStatementRows extends ArrayList<BankStatementRow> {

}
