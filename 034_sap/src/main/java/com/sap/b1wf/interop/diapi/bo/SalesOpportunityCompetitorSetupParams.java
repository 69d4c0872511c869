/*
 * Same fields as SalesOpportunityCompetitorSetup except Details, mapped to a
 * SalesOpportunityCompetitorSetupParams element; its setters pass the alias to
 * registerChangedField before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunityCompetitorSetupParams")
public class SalesOpportunityCompetitorSetupParams extends DIData {

	/**
	 * Separate from the enum in SalesOpportunityCompetitorSetup; only the shared constant names
	 * keep the two XML forms alike.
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

}
