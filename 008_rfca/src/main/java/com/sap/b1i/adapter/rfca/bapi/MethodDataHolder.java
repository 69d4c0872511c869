package com.sap.b1i.adapter.rfca.bapi;

import java.io.Serializable;

/**
 * Implementation of the BAPI data container.
 */

public class MethodDataHolder implements Serializable {
	/** internal method name */ 
	public String method;
	/** external method name */
	public String externalName;
	/** states whether BAPI function is static or not */
	public boolean isStatic;
	/** states whether BAPI function is a dialog function or not */
	public boolean isDialog;
	/** RFC function name that implements BAPI function */
	public String abapname;
	/** Number of parameters */
	public int noOfParas; 

    /**
     * Implementation of the extended toString.
     */
	public String toString() {
		// Used for diagnostics only; noOfParas is not shown.
		return "BOR Method "+externalName+" (="+method+")"+" isStatic="+isStatic+" isDialog="+isDialog+" abapname="+abapname;
	}
}
