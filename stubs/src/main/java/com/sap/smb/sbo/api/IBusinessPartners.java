/*
 * Stand-in for the DI API's interface com.sap.smb.sbo.api.IBusinessPartners (type marker; the members are on BusinessPartners).
 */
package com.sap.smb.sbo.api;

public interface IBusinessPartners {
}
