/*
 * Maps a partner setup record to XML through XStream aliases, with Name, DefaultRelationship,
 * RelatedBP and Details as child elements. Setters pass the element name to registerChangedField
 * and then store the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PartnersSetup")
public class PartnersSetup extends DIData {
	@XStreamAlias("Name")
	private String NameField;
	/**
	 * A long that reads 0 until it is set, so an unset relationship and an explicit 0 look alike
	 * through the getter.
	 */
	@XStreamAlias("DefaultRelationship")
	private long DefaultRelationshipField;
	@XStreamAlias("RelatedBP")
	private String RelatedBPField;
	@XStreamAlias("Details")
	private String DetailsField;

	public String getName() {
		return NameField;
	}

	public void setName(String value) {
		registerChangedField("Name");
		NameField = value;
	}

	public long getDefaultRelationship() {
		return DefaultRelationshipField;
	}

	public void setDefaultRelationship(long value) {
		registerChangedField("DefaultRelationship");
		DefaultRelationshipField = value;
	}

	public String getRelatedBP() {
		return RelatedBPField;
	}

	public void setRelatedBP(String value) {
		registerChangedField("RelatedBP");
		RelatedBPField = value;
	}

	public String getDetails() {
		return DetailsField;
	}

	public void setDetails(String value) {
		registerChangedField("Details");
		DetailsField = value;
	}
}
