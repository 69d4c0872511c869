// Stand-in for the Crystal Reports Java SDK (database of a report): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public class Database {
	private final Tables tables = new Tables();

	public Tables getTables() {
		return tables;
	}
}
