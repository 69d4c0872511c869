/*
 * Stand-in for the DI API's constants (com.sap.smb.sbo.api.SBOCOMConstants): only the object types, transaction
 * options, service and data interface values that the stand-in serves.
 */
package com.sap.smb.sbo.api;

public class SBOCOMConstants {
	public static final Integer BoObjectTypes_oBusinessPartners = 2;
	public static final Integer BoObjectTypes_oItems = 4;
	public static final Integer BoObjectTypes_Document_oOrders = 17;
	public static final Integer BoObjectTypes_BoRecordset = 300;
	public static final Integer BoWfTransOpt_wf_Commit = 0;
	public static final Integer BoWfTransOpt_wf_RollBack = 1;
	public static final Integer ServiceTypes_GeneralService = 0;
	public static final Integer GeneralServiceDataInterfaces_gsGeneralData = 0;
	public static final Integer GeneralServiceDataInterfaces_gsGeneralDataParams = 1;
}
