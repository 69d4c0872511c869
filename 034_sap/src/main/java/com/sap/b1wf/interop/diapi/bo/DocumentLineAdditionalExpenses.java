/*
 * Typed list of DocumentLineAdditionalExpense entries that XStream writes under the
 * DocumentLineAdditionalExpenses element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DocumentLineAdditionalExpenses")
public class DocumentLineAdditionalExpenses extends ArrayList<DocumentLineAdditionalExpense> {

}
