/*
 * Stand-in for the DI API's interface com.sap.smb.sbo.api.IItems (type marker; the members are on Items).
 */
package com.sap.smb.sbo.api;

public interface IItems {
}
