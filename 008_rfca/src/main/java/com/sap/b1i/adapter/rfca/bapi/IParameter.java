package com.sap.b1i.adapter.rfca.bapi;

import java.io.Serializable;

/**
 * I (Importing)
 * E (Exporting)
 * C (Changing)
 */
public interface IParameter extends Serializable, IDdicReference {
	
	/**
	 * BAPI importing parameter code
	 */
	public final static byte IMPORTING = 0;

	/**
	 * BAPI exporting parameter code
	 */
	public final static byte EXPORTING = 1;

	/**
	 * BAPI changing parameter code
	 */	
	public final static byte CHANGING = 2;

	/**
	 * Direction texts
	 */
	public final static String[] directionTexts = new String[] { 
		"Importing", "Exporting", "Changing"};

	/**
	 * Retrieve display name
	 * @return Display name of the parameter
	 */
	public String getName();
	
	/**
	 * Retrieve internal BAPI meta data name of the field
	 * @return Internal name of the field
	 */
	public String getInternalName();
	
	/**
	 * Retrieve RFC function interface parameter name
	 * @return name of the RFC parameter
	 */
	public String getImplementationName();
	
	/**
	 * Tells whether th field is optional or not
	 * @return true if optional
	 */
	public boolean isOptional();
	
	/**
	 * Tells whether th field is multilined or not
	 * @return true if multilined
	 */
	public boolean isMultilined();
	
	/**
	 * Retrieve the direction of the parameter. The return values
	 * are defined as constants inside this class
	 * @return Direction of the parameter
	 */
	public byte getDirection();
	
}
