/*
 * Supplies default settings read from defaultvalue.properties in the working directory through a
 * single shared instance. getHelper creates that instance and loads the file once, exiting the
 * process if loading fails; the getters then read keys from the loaded Properties. List-valued
 * settings are split on commas or semicolons, and scalar settings fall back to built-in defaults
 * when their key is absent.
 */
package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.dao.DbConfigHelper;
import com.sap.b1i.eventsender.model.DbType;
import com.sap.b1i.eventsender.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 *  The class is used to read the default value from the properties file.
 *  It contains some getter method. 
 */
public class DefaultValuesHelper {
    private static final Logger logger                             = LogUtil.getLogger("com.sap.b1i.eventsender");
    private static final String DEFAULT_VALUES_PROPERTIES_FILE     = "defaultvalue.properties";
    /**
     * Stays null until getHelper loads the file; every getter reads from it, so getHelper must run
     * before any getter is used.
     */
    private Properties          properties                         = null;
    
    /**
     * Database type names are comma-separated, while the solution, protocol and auth lists below
     * use semicolons.
     */
    private static final String DV_DB_TYPE_KEY                = "dv.dbtype";
    
    private static final String DV_BATCH_COUNT_KEY                 = "dv.batchcount";
    private static final String DV_IDLE_TIME_KEY                   = "dv.idletime";
    private static final String DV_B1I_USER_KEY                    = "dv.B1iuser";
    private static final String DV_B1I_PASSWORD_KEY                = "dv.B1ipassword";
    private static final String DV_PROXY_HOST_KEY                  = "dv.proxyhost";
    private static final String DV_PROXY_PORT_KEY                  = "dv.proxyport";
    private static final String DV_UNINSTALL_EVENTLOG_KEY          = "dv.uninstalleventlog";
    private static final String LOCAL_EVENT_DISPATCHER  = "dv.localEventDispatcher";
    private static final String INT_SOLUTION            = "dv.IntegrationSolution";
    private static final String DV_PORTOCOL            = "dv.protocol";
    private static final String DV_B1I_PORT            = "dv.B1iPort";
    private static final String DV_ONE_PRODUCT            = "dv.oneproduct";
    private static final String DV_AUTH            = "dv.authType";
    
    /**
     * The constructor is private, so the only way to get an instance is getHelper.
     */
    private DefaultValuesHelper(){};
    
    private static DefaultValuesHelper helper = null;

    /**
     * Later calls return the same instance and skip loading because properties is already set, so
     * edits to the file after the first call are not seen.
     */
    public static DefaultValuesHelper getHelper() {
        if (helper == null) {
        	helper = new DefaultValuesHelper();
        }
        try {
            if (helper.properties == null) {
                File f = new File(DEFAULT_VALUES_PROPERTIES_FILE);
                if (!f.exists()) {
                    // A missing file is created empty, so loading succeeds with no keys and
                    // getters with defaults return those defaults.
                    f.createNewFile();
                }
                helper.properties = new Properties();
                FileInputStream input = new FileInputStream(DEFAULT_VALUES_PROPERTIES_FILE);
                helper.properties.load(input);
                input.close();
            }
        } catch (IOException ex) {
            logger.log(Level.INFO, "Init default values from properties file failed : ", ex);
            // The process ends with PROP_PERSIST_FAILED here, so no caller ever gets a helper
            // whose properties are still null.
            System.exit(EventSenderConstants.PROP_PERSIST_FAILED);
        }
        return helper;
    }
    
    /**
     * Maps each name, in file order, through DbConfigHelper.getHelper(name).getDbType(); for
     * example "a,b" gives a two-element array.
     */
    public  DbType[] getDbTypeList(){
    	String[] typeList  = this.getDbTypeNames();
    	// split drops trailing empty strings, so a value of "," yields an empty array and this
    	// exception, while an empty value yields one empty name.
    	if(typeList == null || typeList.length < 1){
    		throw new IllegalArgumentException("Invalid DB types");    		
    	}
    	else{
    		DbType[] list = new DbType[typeList.length];
    		for (int i = 0; i < list.length; i++) {
    			list[i] = DbConfigHelper.getHelper(typeList[i]).getDbType();		
			}
    		return list;
    	}
    }
    
    public String[] getDbTypeNames(){
    	// No trimming is done, so "A, B" produces "A" and " B"; this key has no default and must
    	// be present.
    	return properties.getProperty(DV_DB_TYPE_KEY).split(",");
    }
    
    public String[] getIntegrationSolution(){
    	return properties.getProperty(INT_SOLUTION).split(";");
    }

    public String[] getProtocolList(){
    	return properties.getProperty(DV_PORTOCOL).split(";");
    }
    
    public String[] getAuthTypeList(){
    	return properties.getProperty(DV_AUTH).split(";");
    }
    
    public int getBatchCount() {
        // A missing key gives 0, and a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        return Integer.parseInt(properties.getProperty(DV_BATCH_COUNT_KEY, "0"));
    }

    public int getIdleTime() {
        return Integer.parseInt(properties.getProperty(DV_IDLE_TIME_KEY, "0"));
    }

    public String getB1iUserName() {
        return properties.getProperty(DV_B1I_USER_KEY, "");
    }
    
    public String getB1iPassword() {
        return properties.getProperty(DV_B1I_PASSWORD_KEY,"");
    }
    
    public String getB1iPort(){
    	return  properties.getProperty(DV_B1I_PORT,"");
    }

    public String getProxyHost() {
        return properties.getProperty(DV_PROXY_HOST_KEY, "");
    }

    public int getProxyPort() {
        // Defaults to -1 when no proxy port is set.
        return Integer.parseInt(properties.getProperty(DV_PROXY_PORT_KEY, "-1"));
    }

    public boolean getUninstallEventLog() {
        // Boolean.valueOf returns true only for "true" in any letter case; any other text gives
        // false.
        return Boolean.valueOf(properties.getProperty(DV_UNINSTALL_EVENTLOG_KEY, "false"));
    }
    
    public boolean getLocalEventDispatcher() {
        return Boolean.valueOf(properties.getProperty(LOCAL_EVENT_DISPATCHER, "false"));
    }
    
    public boolean isOneProductB1i(){
    	return Boolean.valueOf(properties.getProperty(DV_ONE_PRODUCT, "false"));
    }
}
