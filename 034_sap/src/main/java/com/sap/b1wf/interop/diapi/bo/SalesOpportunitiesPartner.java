/*
 * Holds one partner row of a sales opportunity, mapped by XStream to a SalesOpportunitiesPartner
 * element. Its row number, partner, relationship code and sequence number are all long values that
 * default to 0, and Details is free text. Each setter passes the field's alias to
 * registerChangedField and then stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunitiesPartner")
public class SalesOpportunitiesPartner extends DIData {

	@XStreamAlias("RowNo")
	private long RowNoField;

	/**
	 * Delegates to the inherited LazyGetFields with no field of its own, so user fields never
	 * appear among this class's declared XML elements.
	 */
	public UserFields getUserFields() {
		return this.LazyGetFields();
	}

	@XStreamAlias("Partners")
	private long PartnersField;

	@XStreamAlias("Details")
	private String DetailsField;

	@XStreamAlias("RelationshipCode")
	private long RelationshipCodeField;

	@XStreamAlias("SequenceNo")
	private long SequenceNoField;

	public long getRowNo() {
		return this.RowNoField;
	}

	/**
	 * The string passed must stay equal to the RowNo alias, since the same text names both the XML
	 * element and the field passed for change tracking.
	 */
	public void setRowNo(long value) {
		this.registerChangedField("RowNo");
		this.RowNoField = value;
	}

	public long getPartners() {
		return this.PartnersField;
	}

	public void setPartners(long value) {
		this.registerChangedField("Partners");
		this.PartnersField = value;
	}

	public String getDetails() {
		return this.DetailsField;
	}

	public void setDetails(String value) {
		this.registerChangedField("Details");
		this.DetailsField = value;
	}

	public long getRelationshipCode() {
		return this.RelationshipCodeField;
	}

	public void setRelationshipCode(long value) {
		this.registerChangedField("RelationshipCode");
		this.RelationshipCodeField = value;
	}

	public long getSequenceNo() {
		return this.SequenceNoField;
	}

	public void setSequenceNo(long value) {
		this.registerChangedField("SequenceNo");
		this.SequenceNoField = value;
	}

}
