package com.sap.b1i.adapter.rfca.bapi;

import java.io.Serializable;

/**
 * Interface that defines operations on a BAPI
 */
public interface IBapi extends Serializable {

	/**
	 * Retrieve BAPI parameter names
	 */
	public String[] getParameterNames() throws MetadataException;

	/**
	 * Retrieve the BAPI parameter data object
	 * @param name Name of the parameter (internal, same as display name)
	 * @return BAPI parameter data container
	 * @throws MetadataException Parameter is not defined inside SAP system 
	 */
	public IParameter getParameter(String name) throws MetadataException;

	/**
	 * States whether BAPI has a certain parameter
	 * @param name Parameter name
	 * @return true if BAPI parameter exists
	 */
	public boolean hasParameter(String name);
	
	/**
	 * Retrieve parameter by function name.
	 * @param fpara Function parameter name
	 * @return Parameter of the BAPI
	 */
	public IParameter getParameterByFunctionPara(String fpara) throws MetadataException;
	 
	/**
	 * Retrieve displayed name
	 * @return Name of the BAPI
	 */
	public String getDisplayName();
	
	/**
	 * Retrieve internal name of the BAPI
	 * @return Internal BAPI name (method name)
	 */
	public String getInternalName();
	
	
	/**
	 * Retrieve the name of the underlying RFC implemention.
	 * Functions can only be invoked if implementation exists
	 * @return Name of the RFC that implements the BAPI function
	 */
	public String getImplementationName() throws MetadataException;
	
	/**
	 * States whether the BAPI is static or not
	 * @return true if static
	 */
	public boolean isStatic();

	/**
	 * States whether the BAPI is a dialog enabled function
	 * @return true if BAPI is a dialog enables function
	 */
	public boolean isDialog();
	
	/**
	 * States whether the BAPI is a factory or not. Throws exception
	 * if state cannot be detected
	 * @return true if a factory function
	 */
	public boolean isFactory() throws MetadataException;
}
