// Stand-in for the Crystal Reports Java SDK (procedure): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public class Procedure extends Table implements IProcedure {
	private Fields<IParameterField> parameters = new Fields<IParameterField>();

	public Procedure(String name, IConnectionInfo info) {
		super(name, info);
	}

	public Fields<IParameterField> getParameters() {
		return parameters;
	}
}
