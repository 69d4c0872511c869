/*
 * Stand-in for the DI API's interface com.sap.smb.sbo.api.IDocuments (type marker; the members are on Documents).
 */
package com.sap.smb.sbo.api;

public interface IDocuments {
}
