/*
 * Stand-in for the DI API's interface com.sap.smb.sbo.api.IRecordset (type marker; the members are on Recordset).
 */
package com.sap.smb.sbo.api;

public interface IRecordset {
}
