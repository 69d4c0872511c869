/*
 * Stand-in for the DI API's interface com.sap.smb.sbo.api.IGeneralData (type marker; the members are on GeneralData).
 */
package com.sap.smb.sbo.api;

public interface IGeneralData {
}
