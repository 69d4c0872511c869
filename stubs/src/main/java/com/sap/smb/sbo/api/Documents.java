/*
 * Stand-in for the DI API's business object com.sap.smb.sbo.api.Documents, kept in memory by BusinessObject.
 */
package com.sap.smb.sbo.api;

public class Documents extends BusinessObject implements IDocuments {

	public Documents(Object other) {
		super(other);
	}
}
