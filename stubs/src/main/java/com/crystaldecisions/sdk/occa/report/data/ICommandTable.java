// Stand-in for the Crystal Reports Java SDK (command table): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public interface ICommandTable extends ITable {
	String getCommandText();
	void setCommandText(String text);
}
