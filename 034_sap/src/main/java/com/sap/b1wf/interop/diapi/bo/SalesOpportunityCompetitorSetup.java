/*
 * Describes one competitor entry with a sequence number, name, threat level and free-text details,
 * mapped to a SalesOpportunityCompetitorSetup element. Setters pass the alias to
 * registerChangedField before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunityCompetitorSetup")
public class SalesOpportunityCompetitorSetup extends DIData {

	/**
	 * This enum has the same constants as the one nested in SalesOpportunityCompetitorSetupParams
	 * but is a separate Java type, so copying a level between the two needs a conversion by name.
	 */
	public enum ThreatLevelType {
		tlLow,
		tlMedium,
		tlHigh
	}

	@XStreamAlias("SequenceNo")
	private long SequenceNoField;

	@XStreamAlias("Name")
	private String NameField;

	@XStreamAlias("ThreatLevel")
	private ThreatLevelType ThreatLevelField;

	@XStreamAlias("Details")
	private String DetailsField;

	public long getSequenceNo() {
		return this.SequenceNoField;
	}

	public void setSequenceNo(long value) {
		this.registerChangedField("SequenceNo");
		this.SequenceNoField = value;
	}

	public String getName() {
		return this.NameField;
	}

	public void setName(String value) {
		this.registerChangedField("Name");
		this.NameField = value;
	}

	public ThreatLevelType getThreatLevel() {
		return this.ThreatLevelField;
	}

	public void setThreatLevel(ThreatLevelType value) {
		this.registerChangedField("ThreatLevel");
		this.ThreatLevelField = value;
	}

	public String getDetails() {
		return this.DetailsField;
	}

	public void setDetails(String value) {
		this.registerChangedField("Details");
		this.DetailsField = value;
	}

}
