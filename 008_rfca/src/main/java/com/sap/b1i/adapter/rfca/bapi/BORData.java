/*
 * Serializable bundle of public hash tables that the business object repository fills from SAP
 * metadata queries and reads back.
 */
package com.sap.b1i.adapter.rfca.bapi;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The data section of an BAPI Business Object Repository
 */

public class BORData implements Serializable{

	public Hashtable objnameByObjtype;
	public Hashtable busobjects;
	public Hashtable alebyidoc ;
	public Hashtable alebybapi ;
	public Hashtable bapiNames;
	public Hashtable objNames;
	public Hashtable abapNames;
	public Hashtable abapNamesByObj;
	public Hashtable objtypeByObjname;

	
	/**
	 * Creates a new BORData object
	 */
	public BORData() {
		// The two maps between object names and object types are not created here and stay null
		// until they are assigned.
		busobjects = new Hashtable(20);
		alebyidoc = new Hashtable(20);
		alebybapi = new Hashtable(20);
		bapiNames = new Hashtable(1200);
		objNames = new Hashtable(1200);
		abapNames = new Hashtable(1200);
		abapNamesByObj = new Hashtable(1200);
   }
   
}
