package com.sap.b1i.adapter.dia;

/**
 * The JCOContext interface provides high-level means to perform JCO-calls,
 * to retrieve Java Companion Objects and to access the company and the
 * JCO version in use.
 */
public interface JCOContext {
	
	/**
	 * This method is able to invoke a method with any args/types on any 
	 * Java Companion Object
	 * @param obj the companion object (the instance!)
	 * @param meth the method to call
	 * @param params the params for the method
	 * @param types the types of the params (as strings)
	 * @return the return value of the method (if applicable)
	 */
	public Object invoke(Object obj, String meth, Object[] params, String[] types);

	/**
	 * This method can be called to create an instance of a companion-object
	 * @param jcoName the JCO name of the CO
	 * @param params the params for the constructor call passed as Object[]
	 * @param types the types of the params (as strings)
	 * @return the constructed CO
	 */
	public Object newInstance(String jcoName, Object[] params, String[] types);

	/**
	 * Static fields of companion objects.
	 * @param pcoName companion name
	 * @param fieldName name of the field
	 * @return the content of the field
	 */
	public Object getStaticField(String pcoName, String fieldName);

	/**
	 * This method sets the Company to be used
	 * @param company the company object
	 */
	public void setCompany(Object company);

	/**
	 * This method retrieves the current Company object
	 * @return the company object
	 */
	public Object getCompany();

	/**
	 * This method resets the current company
	 */
	public void resetCompany();

	/**
	 * This method releases the current company
	 */
	public void releaseCompany();

	/**
	 * This method sets the JCO version to be used
	 * @param version the version enumeration value
	 */
	public void setVersion(JCOVersion version);

	/**
	 * This method retrieves the current version being in use
	 * @return the in-use version
	 */
	public JCOVersion getVersion();

	/**
	 * This method retrieves the class object according to the given name
	 * @param name the name of the class
	 * @return the retrieved class object
	 */
	public Class getClass(String name);
}
