// Stand-in for the Crystal Reports Java SDK (data definition controller): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.data.IDataDefinition;

public class DataDefController {
	private final ReportClientDocument doc;

	DataDefController(ReportClientDocument doc) {
		this.doc = doc;
	}

	public ParameterFieldController getParameterFieldController() {
		return new ParameterFieldController(doc);
	}

	public IDataDefinition getDataDefinition() {
		return doc.getDataDefinition();
	}
}
