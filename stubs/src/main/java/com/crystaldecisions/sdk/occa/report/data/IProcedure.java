// Stand-in for the Crystal Reports Java SDK (procedure): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public interface IProcedure extends ITable {
	Fields<IParameterField> getParameters();
}
