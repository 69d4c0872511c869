// Stand-in for the Crystal Reports Java SDK (data definition): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public interface IDataDefinition {
	Fields<IParameterField> getParameterFields();
}
