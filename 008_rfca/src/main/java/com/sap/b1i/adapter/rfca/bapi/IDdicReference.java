package com.sap.b1i.adapter.rfca.bapi;

import java.io.Serializable;

/**
 * Reference to a DDIC definition
 */
public interface IDdicReference extends Serializable {
	/**
	 * Type kind to define the usage of structure type and field name
	 */
	public final static byte TYPEKIND_STRUCTURE_FIELD = 0;
	
	/**
	 * Type kind to define the usage of type name
	 */
	public final static byte TYPEKIND_TYPENAME = 1;
	
	/**
	 * Retrieves ddic reference as string in form of struct name + separator + field name
	 */
	public String getDdicReference();
	
	/**
	 * Retrieves what type kind is used to define reference
	 */
	public byte getDefinitionKind();
	
	/**
	 * Retrieves ddic struct name
	 * Throws exception if reference is of type type name
	 * @throws WrongTypeKindException if type kind differs from TYPEKIND_STRUCTURE_FIELD
	 */
	public String getDdicStructure() throws WrongTypeKindException;
	
	/**
	 * Retrieves ddic field name
	 * Throws exception if reference is of type type name
	 * @throws WrongTypeKindException if type kind differs from TYPEKIND_STRUCTURE_FIELD
	 */
	public String getDdicFieldname() throws WrongTypeKindException;
	
	/**
	 * Retrieves ddic data type name
	 * Throws exception if reference is of type name
	 * @throws WrongTypeKindException if type kind differs from TYPEKIND_TYPENAME
	 */
	public String getDdicTypename() throws WrongTypeKindException;
}
