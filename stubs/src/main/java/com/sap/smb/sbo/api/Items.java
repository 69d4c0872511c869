/*
 * Stand-in for the DI API's business object com.sap.smb.sbo.api.Items, kept in memory by BusinessObject.
 */
package com.sap.smb.sbo.api;

public class Items extends BusinessObject implements IItems {

	public Items(Object other) {
		super(other);
	}
}
