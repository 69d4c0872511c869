/*
 * Holds the numeric ID of one query linked to a template. setQueryID registers "QueryID" and then
 * stores it; an unset ID reads as 0.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalTemplateQuery")
public class ApprovalTemplateQuery extends DIData {

	@XStreamAlias("QueryID")
	private long QueryIDField;

	public long getQueryID() {
		return this.QueryIDField;
	}

	public void setQueryID(long value) {
		registerChangedField("QueryID");
		this.QueryIDField = value;
	}
}
