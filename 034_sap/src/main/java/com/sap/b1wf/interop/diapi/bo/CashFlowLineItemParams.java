/*
 * Holds only LineItemID and LineItemName, the same two aliased fields as CashFlowLineItem, as an
 * XStream-mapped DIData. Setters register the alias before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CashFlowLineItemParams")
public class CashFlowLineItemParams extends DIData  {

	/**
	 * Reads 0 until set, so a 0 cannot be told apart from an unset ID.
	 */
	@XStreamAlias("LineItemID")
	private long LineItemIDField;

	public long getLineItemID() {
		return LineItemIDField;
	}

	public void setLineItemID(long value) {
		registerChangedField("LineItemID");
		LineItemIDField = value;
	}

	@XStreamAlias("LineItemName")
	private String LineItemNameField;

	public String getLineItemName() {
		return LineItemNameField;
	}

	public void setLineItemName(String value) {
		registerChangedField("LineItemName");
		LineItemNameField = value;
	}

}
