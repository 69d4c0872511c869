package com.sap.b1i.adapter.rfca.bapi;

import java.io.Serializable;

/**
 * Interface defining a key field of a business object
 */
public interface IKeyField extends IDdicReference, Serializable {
	
	/**
	 * Retrieves the display name
	 * @return display name of the key field
	 */
	public String getDisplayName();
	
	/**
	 * Retrieves the internal used name
	 * @return the internal name of the key field
	 */
	public String getInternalName();
}
