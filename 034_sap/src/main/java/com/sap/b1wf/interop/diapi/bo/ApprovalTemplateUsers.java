/*
 * An ArrayList of ApprovalTemplateUser, aliased as ApprovalTemplateUsers. Adding users records no
 * changed field.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalTemplateUsers")
@SuppressWarnings("serial")
public class ApprovalTemplateUsers extends ArrayList<ApprovalTemplateUser> {

	public ApprovalTemplateUsers() {
	}
}
