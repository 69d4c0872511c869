/*
 * Stand-in for the DI API's interface com.sap.smb.sbo.api.ICompany (type marker; the members are on Company).
 */
package com.sap.smb.sbo.api;

public interface ICompany {
}
