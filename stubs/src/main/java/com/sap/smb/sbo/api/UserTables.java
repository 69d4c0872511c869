/*
 * Stand-in for the DI API's user table collection (com.sap.smb.sbo.api.UserTables).
 */
package com.sap.smb.sbo.api;

public class UserTables {

	private final Company company;

	UserTables(Company company) {
		this.company = company;
	}

	public UserTable item(String tableName) {
		return new UserTable(company, tableName);
	}
}
