package com.sap.b1i.adapter.rfca.bapi;

import java.io.Serializable;

/**
 * Implementation of the ddic reference.
 */
abstract class DdicDataHolder implements IDdicReference, Serializable{
	
	/**
	 * DDIC structure name
	 */
    public String ddicstruct = null;
    
    /**
     * DDIC structure field name
     */
    public String ddicfield = null;

    /**
     * Std. constructor
     */
    public DdicDataHolder() {
    }

    /**
     * (implements IDdicReference)
     */
    public String getDdicReference() {
    	// With no field name the reference is the structure alone, e.g. "S"; otherwise "S-F".
    	if (ddicfield == null || ddicfield.equals("")) {
    		return ddicstruct;
    	} else {
    		return ddicstruct + "-" + ddicfield;
    	}
    }

	/**
	 * (implements IDdicReference)
	 */
	public byte getDefinitionKind() {
		// Always the structure-and-field kind, which is why getDdicTypename throws.
		return IDdicReference.TYPEKIND_STRUCTURE_FIELD;
	}

	/**
	 * (implements IDdicReference)
	 */
	public String getDdicStructure() throws WrongTypeKindException {
		return ddicstruct;
	}

	/**
	 * (implements IDdicReference)
	 */
	public String getDdicFieldname() throws WrongTypeKindException {
		return ddicfield;
	}

	/**
	 * (implements IDdicReference)
	 */
	public String getDdicTypename() throws WrongTypeKindException {
		throw new WrongTypeKindException("BAPI parameter implemented via structure and field."); 
	}

}
