// Stand-in for the Crystal Reports Java SDK (command table): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public class CommandTable extends Table implements ICommandTable {
	private String text;

	public CommandTable(String name, IConnectionInfo info, String text) {
		super(name, info);
		this.text = text;
	}

	public String getCommandText() {
		return text;
	}

	public void setCommandText(String text) {
		this.text = text;
	}
}
