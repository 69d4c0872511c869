/*
 * Stand-in for the DI API's interface com.sap.smb.sbo.api.IGeneralDataParams (type marker; the members are on GeneralDataParams).
 */
package com.sap.smb.sbo.api;

public interface IGeneralDataParams {
}
