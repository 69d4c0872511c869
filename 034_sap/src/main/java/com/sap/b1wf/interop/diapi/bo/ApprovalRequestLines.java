/*
 * An ArrayList of ApprovalRequestLine, aliased as ApprovalRequestLines. Adding or removing entries
 * calls no registerChangedField.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalRequestLines")
@SuppressWarnings("serial")
public class ApprovalRequestLines extends ArrayList<ApprovalRequestLine> {

	public ApprovalRequestLines() {
	}
}
