/*
 * Collects the fixed strings of the JDBC adapter: its name, the setting keys for driver, URL and
 * credentials, a line break, and the opening and closing tags of the XML result root.
 */
package com.sap.b1i.adapter.jdbc;

/**
 * This class defines the constants being used by JDBC Adapter.
 * 
 */
public class Constants {

	public static final String JDBC_ADAPTER_NAME = "JDBC";

	public static final String DRIVER_PROPERTY_NAME = "driver";

	public static final String URL_PROPERTY_NAME = "url";

	public static final String USERNAME_PROPERTY_NAME = "username";

	public static final String PASSWORD_PROPERTY_NAME = "password";

	public static final String CRLF = "\r\n";

	// Root node for the result XML message.
	public static final String JDBC2_OUTBOUND_ROOT_OPEN = 
		"<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" " + 
		"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
		"xsi:schemaLocation=" +
		"\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">";

	/**
	 * Closes the element opened by JDBC2_OUTBOUND_ROOT_OPEN, so the two must wrap a result as a
	 * pair.
	 */
	public static final String JDBC2_OUTBOUND_ROOT_CLOSE = 
		"</SqlResult>";
	
	public static final String THROWEXCEPTION = "throwException";

	/**
	 * The private constructor blocks instantiation, since only the static fields are meant for
	 * use.
	 */
	private Constants() {
	}
}
