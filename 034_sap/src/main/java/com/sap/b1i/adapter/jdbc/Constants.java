package com.sap.b1i.adapter.jdbc;

/**
 * Constants for the JDBC Adapters
 */
public class Constants {
    // No instance declaration. This class is used as a library of static constants only.
    private Constants() {}
    
    
    // Jdbc Adapter name
    public static final String JDBC_ADAPTER_NAME = "JDBC";
    
    // Names of the configuration properties 
    public static final String DRIVER_PROPERTY_NAME   = "driver";
    public static final String URL_PROPERTY_NAME      = "url";
    public static final String USERNAME_PROPERTY_NAME = "username";
    public static final String PASSWORD_PROPERTY_NAME = "password";    
    // Carriage return and line feed, use for formatting
    public static final String CRLF = "\r\n";
    
    // Jdbc Adapter schema location 
    public static final String JDBC2_OUTBOUND_ROOT_OPEN = 
        "<SqlResult "
        +"xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
        +"xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">";

    public static final String JDBC2_OUTBOUND_ROOT_CLOSE = "</SqlResult>";
    
    // Property name of the throwException parameter 
    public static final String THROWEXCEPTION = "throwException";
    
    // Property name
    public static final String COMMITMODE_PROPERTY_NAME = "commitMode";
}
