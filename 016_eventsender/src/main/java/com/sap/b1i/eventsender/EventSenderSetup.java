/*
 * Installs, upgrades or converts event notification for the configured company databases, with
 * PropertiesHelper's singleton as the state shared by every step. main picks the action from its
 * first argument: -setup opens the database-type frame, -update converts older property files when
 * the current ones are absent, and -update2k5 converts 2005-era properties and re-registers
 * companies. setup() resolves the event-log database name, counts companies to size the progress
 * bar, and then hands off to runSetup on a new thread. runSetup activates one notification
 * mechanism, registers or unregisters each company, saves the properties, reports the outcome and
 * exits the JVM.
 */
package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.dao.B1SqlHelper;
import com.sap.b1i.eventsender.dao.ConnectionFactory;
import com.sap.b1i.eventsender.dao.SqlHelper;
import com.sap.b1i.eventsender.gui.DbTypeConfigFrame;
import com.sap.b1i.eventsender.gui.InstallFrame;
import com.sap.b1i.eventsender.gui.MessageBox;
import com.sap.b1i.eventsender.model.CompanyDb;
import com.sap.b1i.eventsender.old.PropertiesHelper2K5;
import com.sap.b1i.eventsender.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * This is setup class, for initial installation.
 * 
 */
public class EventSenderSetup
{
	/**
	 * Runs before the logger field below is initialized, because static initializers execute in
	 * textual order. The logging configuration from eventsenderlog.properties, read from the
	 * working directory, is therefore in place when that logger is created. Every failure is only
	 * printed, and the program continues with the default logging configuration.
	 */
	static
	{
		try
		{
			FileInputStream in = new FileInputStream("eventsenderlog.properties");
			try
			{
				LogManager.getLogManager().readConfiguration(in);
			}
			finally
			{
				// Closed in finally, so the stream is released even when readConfiguration throws.
				in.close();
			}
			// This line is reached only if the configuration was read, so a missing properties
			// file also means the log folder is not created. mkdir's boolean result is ignored.
			File logFolder = new File("log");
			if (!logFolder.exists()) 
		        logFolder.mkdir();
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
    private static final Logger logger = LogUtil.getLogger("com.sap.b1i.eventsender");
    
    /**
     * Operation modes passed to the constructor. OP_MODE_UPGRADE makes setup() mark the properties
     * as updating, and OP_MODE_INIT suppresses the success message in runSetup.
     */
    public static int OP_MODE_SETUP = 1;
    public static int OP_MODE_UPGRADE = 2;
    public static int OP_MODE_INIT = 3;
    
    /**
     * The value 0 matches none of the modes until the constructor overwrites it.
     */
    private int operationMode = 0;
    
    public EventSenderSetup(int aOperationMode)
    {
        this.operationMode = aOperationMode;
    }

    public static void main(String[] args)
    {
        try
        {
            // If the system look and feel cannot be set, the failure is only printed and Swing
            // keeps its default.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        } 
        catch (InstantiationException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } 
        catch (UnsupportedLookAndFeelException e)
        {
            e.printStackTrace();
        }
        
        // With no arguments main returns without doing anything. Argument comparisons below ignore
        // case.
        if ( (args == null)|| (args.length<=0) )
        {
            //do nothing
        }
        else if (args[0].equalsIgnoreCase("-setup"))
        {
            new DbTypeConfigFrame().show();
        }
        else if (args[0].equalsIgnoreCase("-update"))
        {
            // -update does nothing when the current version's properties already exist. Otherwise
            // it converts an older version, and exits with a result code if conversion fails or no
            // properties are found at all.
            if (!PropertiesHelper.isThisVersionExist())
            {
                if (PropertiesHelper.hasOlderVersion())
                {
                    if (!PropertiesHelper.convertFromOlderVersion())
                    {
                        logger.log(Level.SEVERE, "Update from old version failed");
                        System.exit(EventSenderConstants.UPDATE_FROM_OLD_VER_FAILED);
                    }
                    else
                    {
                        logger.log(Level.INFO, "Update from old version successfully");
                    }
                }
                else
                {
                    logger.log(Level.SEVERE, "event sender properties files can not be found, please run setup first");
                    System.exit(EventSenderConstants.PROP_NOT_FOUND);
                }
            }
        }
        else if (args[0].equalsIgnoreCase("-update2k5"))
        {
            if (PropertiesHelper2K5.isThisVersionExist())
            {
                // The conversion runs before markAsUpdating, so the flag is set on the converted
                // properties.
                PropertiesHelper2K5.getHelper().convertFromES2K5();
                PropertiesHelper.getHelper().markAsUpdating();
                EventSenderSetup su = new EventSenderSetup(OP_MODE_UPGRADE);
                try
                {
                    // On success updateSPForB12K5 ends the JVM itself. Its IllegalStateException
                    // on failed registrations is caught here and turned into exit code
                    // UPDATE_FAILED.
                    su.updateSPForB12K5();
                }
                catch (Exception e)
                {
                    logger.log(Level.SEVERE, "Update from old event sender failed...", e);
                    System.exit(EventSenderConstants.UPDATE_FAILED);
                }
                // Reached only when updateSPForB12K5 returned early, because the helper was not
                // the 2005 one.
                logger.log(Level.INFO, "Update from old version ... ...");
            }
            else
            {
                logger.log(Level.SEVERE, "event sender properties files can not be found, please run setup first");
                System.exit(EventSenderConstants.PROP_NOT_FOUND);
            }
        }
        
    }
    
    /**
     * Returns as soon as the worker thread starts, and that thread later exits the JVM. It throws
     * EventSenderSetupException only when the event-log schema cannot be found for DB2 or MaxDB.
     */
    public void setup() throws EventSenderSetupException
    {
        final InstallFrame frame = new InstallFrame();
        PropertiesHelper propHelper = PropertiesHelper.getHelper();

        // Every PropertiesHelper and helper call in this class passes index 0.
        B1SqlHelper db = SqlHelper.getHelper(propHelper.getDbTypeName(0), 0);
        propHelper.setEventLogDbName(db.getB1iEventLogDbName(0), 0);
        
        int companycount = 0;
        // The sync is called before getCompanyDbList is read, so the count below sees whatever the
        // sync stored.
        db.syncB1CompaniesInfo(0);
        if(operationMode == OP_MODE_UPGRADE) {
        	propHelper.markAsUpdating();
        }
       
        Enumeration e = propHelper.getCompanyDbList(0).keys();
        
        CompanyDb companyDb = null;
        while (e.hasMoreElements())
        {
            // Each lookup fetches the list again from the singleton; null entries are skipped and
            // not counted.
            companyDb = (CompanyDb) PropertiesHelper.getHelper().getCompanyDbList(0).get(e.nextElement());

            if (companyDb == null)
            {
                continue;
            }
            companycount++;
        }
            
        // For DB2, DB2_Type4 and MaxDB, an empty event-log name falls back to the current schema.
        // A blank schema aborts the setup, and a non-blank one is trimmed and saved to the files
        // immediately.
        if ( (db.getDbTypeName().equalsIgnoreCase(EventSenderConstants.DBTYPE_DB2)) 
          || (db.getDbTypeName().equalsIgnoreCase(EventSenderConstants.DBTYPE_DB2_TYPE4))
          || (db.getDbTypeName().equalsIgnoreCase(EventSenderConstants.DBTYPE_MAXDB)) )
        {
          if (propHelper.getEventLogDbName(0).equals(""))
          {
            String eventLogDbName  = db.getCurrentSchemaName(0);
            if (eventLogDbName == null || eventLogDbName.trim().equals("")) {
              throw new EventSenderSetupException("Cannot get the event log schema");
            }
            propHelper.setEventLogDbName(eventLogDbName.trim(), 0);
            propHelper.save2Files();
          }
        }
        // runSetup makes one activation step, one step per registered or unregistered company,
        // then per-company padding and a final step. With 3 registrable companies under the SP
        // mechanism this gives 1+3+3+1 = 8 steps, which equals 3*2+2.
        frame.setMaxSteps((companycount * 2) + 2);
        frame.show();
            
        // runSetup runs off the calling thread, so setup() returns while the frame shows the
        // progress.
        Thread t = new Thread(new Runnable(){
            public void run()
            {
                runSetup(frame);
            }
            });
            
            t.start();
    }
    
    /**
     * run setup
     * 
     * @param aFrame
     */
    private void runSetup(InstallFrame aFrame)
    {
        // Steps run in this order: activate a mechanism, register or unregister companies, pad the
        // progress or close the SP mechanism, release connections, save, then report. Every path
        // shown, failure or success, ends with System.exit(0), so the exit status does not tell
        // the two apart.
        PropertiesHelper propHelper = PropertiesHelper.getHelper();

        B1SqlHelper b1SqlHelper = SqlHelper.getHelper(propHelper.getDbTypeName(0), 0);
        
        int step = 0;
        // The SP check decides which mechanism is activated; any other result activates the
        // built-in mechanism.
        if (b1SqlHelper.isSPNotificationMechan(0)) //SP Notification Mechanism
        {    
            boolean res1  = true;
            try
            {
                res1 &= b1SqlHelper.activeSPNotification(0);
                logger.log(Level.INFO, "activeSPNotification");
            }
            catch (EventSenderSetupException e1)
            {
                res1 = false;
                logger.log(Level.SEVERE, "Create Event log table & procedure failed", e1);
                e1.printStackTrace();
            }
            // If activation fails or throws, the error box is shown and the JVM exits before any
            // company is touched.
            if (!res1)
            {
                MessageBox.error(null, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                        .getString("errorinfo.installeventlogerror"));
                System.exit(0);
            }
        }
        else //B1 Built-In Notification Mechanism
        {
            boolean res2  = true;
            try
            {
                res2 &= b1SqlHelper.activeB1BuiltInNotification(0);
                logger.log(Level.INFO, "activeB1BuiltInNotification");
            }
            catch (EventSenderSetupException e1)
            {
                res2 = false;
                logger.log(Level.SEVERE, "Create Event log table & procedure failed", e1);
                e1.printStackTrace();
            }
            if (!res2)
            {
                MessageBox.error(null, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                        .getString("errorinfo.installeventlogerror"));
                System.exit(0);
            }
        }
        
        // The first progress step marks the finished activation.
        step++;
        aFrame.setStep(step);
        
        logger.log(Level.INFO,"---------start register/unregister company DBs-------------");
        boolean result = true;
        boolean ret;
        // Failed keys are collected comma-separated with a trailing comma, for example "A,B,".
        String errorCompanyListToBeRegiestered = "";
        String errorCompanyListToBeUnRegiestered = "";
        
        // we  first register the company dbs (also with the old installation with the SP notification mechanisms)
        // the SP Notification Mechanism will be uninstalled after the company dbs registration. 
        Hashtable companies = propHelper.getCompanyDbList(0);
        Enumeration companyDbNames = companies.keys();
        while (companyDbNames.hasMoreElements())
        {
            String key = (String)companyDbNames.nextElement();
            // A blank key is skipped without advancing the progress bar.
            if (key == null || key.trim().equals(""))  {
                //do nothing
                continue;
            }

            CompanyDb companyDb = (CompanyDb)companies.get(key);
            ret = true;
            // canRegister is checked first, so a company that allows both is only registered. A
            // company that allows neither gets no step.
            if (companyDb.canRegister())
            {
                try
                {
                    // Both branches make the same registerB1Company call. If neither mechanism
                    // check is true, nothing is called, ret stays true and the status is still set
                    // to registered.
                    if(b1SqlHelper.isB1BuiltInNotificationMechan(0)) {
                    	ret &= b1SqlHelper.registerB1Company(key, 0);
                        logger.log(Level.INFO,"Using B1BuiltInNotificationMechan:  registerB1CompanyBuiltIn  " + key);
                     }
                     else if(b1SqlHelper.isSPNotificationMechan(0)) {
                        ret &= b1SqlHelper.registerB1Company(key, 0);
                        logger.log(Level.INFO,"Using SPNotificationMechan :registerB1CompanySP  " + key);
                     }
                    // The status is set whenever no exception was thrown, even when
                    // registerB1Company returned false.
                    companyDb.setOriginalStatus(CompanyDb.STATUS_REGISTERED);
                }
                catch (EventSenderSetupException e)
                {
                    ret = false;
                    logger.log(Level.SEVERE, "Subscribe company \"" + key + "\" failed", e);
                    e.printStackTrace();
                }
                    
                if (!ret)
                {
                    errorCompanyListToBeRegiestered += key+",";
                }
                
                // Once any company fails, result stays false for the rest of the loop.
                result &= ret;
                
                step++;
                aFrame.setStep(step);

            }
            else if (companyDb.canUnregister())
            {
                try
                {
                    if(b1SqlHelper.isB1BuiltInNotificationMechan(0)) {
                    	ret &= b1SqlHelper.unregisterB1Company(key, 0);
                        logger.log(Level.INFO,"Using B1BuiltInNotificationMechan : unregisterB1CompanyBuiltIn  " + key);
                     }
                     else if(b1SqlHelper.isSPNotificationMechan(0)) {
                        ret &= b1SqlHelper.unregisterB1Company(key, 0);
                        logger.log(Level.INFO,"Using SPNotificationMechan : unregisterB1CompanyFromSP  " + key);
                     }
                    // As with registration, the status is set whenever no exception was thrown,
                    // even when unregisterB1Company returned false.
                    companyDb.setOriginalStatus(CompanyDb.STATUS_UNREGISTERED);
                }
                catch (EventSenderSetupException e)
                {
                    ret = false;
                    logger.log(Level.SEVERE, "Unsubscribe company \"" + key + "\" failed", e);
                    e.printStackTrace();
                }
                    
                if (!ret)
                {
                    errorCompanyListToBeUnRegiestered += key+",";
                }
                
                result &= ret;
                
                step++;
                aFrame.setStep(step);
            }
        }
        
        // The SP branch adds one step per company in the list, then one more. This fills the bar
        // up to the maximum computed in setup().
        if(b1SqlHelper.isSPNotificationMechan(0)) {
          //	 when using New SP Notification Mechanism, skip  directly  to setting process bar.
              int size = propHelper.getCompanyDbList(0).size();
              for (int i = 0; i < size; i++)
              {
                 step++;
                 aFrame.setStep(step);
              }
            
              step++;
              aFrame.setStep(step);
        }
        else {
        //When using B1 Built-In Notification mechanism  and already  installed SP Notification Mechanism before ,
        //  unregister the company from the SP Notification Mechanism  and deactive Store Procedures  
           	
            logger.log(Level.INFO,"---------------------------------------------------------");
            logger.log(Level.INFO,"When Using B1 Built-in Notification Mechanism, Close Store Procedure Notification Mechanism" );
        
            // Under the built-in mechanism, each non-blank company is unregistered from the SP
            // mechanism. That call is skipped for HANA, but the step is still advanced.
            Hashtable companiesToClose = propHelper.getCompanyDbList(0);
            Enumeration companyDbNamesToClose = companiesToClose.keys();
            while (companyDbNamesToClose.hasMoreElements())
            {
               
               String companyDbName = (String)companyDbNamesToClose.nextElement();
                if (companyDbName == null || companyDbName.trim().equals(""))  {
                   //do nothing
                   continue;
                }
   
                // ########## Unregister the Old Store procedure Notification Mechanism
                try
                {
                    // This is a case-sensitive comparison against the HANA type name.
                    if(!b1SqlHelper.getDbTypeName().equals(EventSenderConstants.DBTYPE_HANA)) {
                    
                    b1SqlHelper.unregisterB1CompanyFromSP(companyDbName, 0);
                    logger.log(Level.INFO,"Close Store Procedure Notification Mechanism : unregisterB1CompanyFromSP "+ companyDbName);
                    }
                    step++;
                    aFrame.setStep(step);
                    
                }
                catch (EventSenderSetupException ex)
                {
                    // A failure here is only printed. It does not advance the step and does not
                    // affect result or the error lists.
                    ex.printStackTrace();
                }
              
            }
       
            logger.log(Level.INFO,"Close store Procedure Notification Mechanism: deactive Store Procedure Notification Mechanism");
            
            step++;
            aFrame.setStep(step);
        }
       
        // Connections are released before the properties are saved and any message is shown.
        ConnectionFactory.releaseResource(); 
  
        // This saves the status changes made by setOriginalStatus during the loop.
        propHelper.save2Files();
        
        if (result)
        {
            // In OP_MODE_INIT a successful run shows no message.
            if (operationMode != OP_MODE_INIT)
            {
                MessageBox.info(aFrame, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                        .getString("messageinfo.installsuccess"));
            }
        }
        else
        {
            // A single error box lists both the register and the unregister failures, with "None"
            // for an empty list.
            String errorInfoRegister = ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                        .getString("errorinfo.registercompanydberror")+": \n";
            if ( !errorCompanyListToBeRegiestered.equals("") ) {
                errorInfoRegister += errorCompanyListToBeRegiestered;
            }
            else
            	errorInfoRegister += "None";
            String errorInfoUnRegister = ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
                        .getString("errorinfo.unregistercompanydberror")+": \n";
            if ( !errorCompanyListToBeUnRegiestered.equals("") ) {
            	errorInfoUnRegister += errorCompanyListToBeUnRegiestered;            	
            }
            else
            	errorInfoUnRegister += "None"; 
            MessageBox.error(null, errorInfoRegister+"\n"+errorInfoUnRegister);
        }
        System.exit(0);
    }
    /**
     * Re-registers the registrable company databases when the B1 2005 SQL helper is in use.
     */
    private void updateSPForB12K5()
    {
        // Acts only when the helper's class name equals the 2005 helper name exactly. Otherwise it
        // returns without saving, and main then logs and finishes normally.
        PropertiesHelper propHelper = PropertiesHelper.getHelper();
        B1SqlHelper db = SqlHelper.getHelper(propHelper.getDbTypeName(0), 0);
        String type = db.getClass().getName();
        if (!type.equals("com.sap.b1i.eventsender.dao.B12K5SqlHelper"))
        {
            return;
        }
        Hashtable companies = propHelper.getCompanyDbList(0);
        Enumeration e = companies.keys();
        boolean result = true;
        while (e.hasMoreElements())
        {
            String key = (String)e.nextElement();
            if (key == null || key.trim().equals(""))  {
                //do nothing
                continue;
            }

            CompanyDb companyDb = (CompanyDb)companies.get(key);
            boolean ret = true;
            // Only registrable companies are handled; unregistration is not attempted here.
            if (companyDb.canRegister())
            {
                try
                {
                    ret &= db.registerB1Company(key, 0);
                    companyDb.setOriginalStatus(CompanyDb.STATUS_REGISTERED);
                }
                catch (EventSenderSetupException e1)
                {
                    ret = false;
                    logger.log(Level.SEVERE, "update Stored Procedure for company DB \"" + key + "\" failed", e1);
                    e1.printStackTrace();
                }
                result &= ret;
            }
        }
        // The properties are saved even after failures, before the IllegalStateException is thrown
        // for main to catch.
        propHelper.save2Files();
        if (!result)
        {
            throw new IllegalStateException("update Stored Procedure for company DBs failed");
        }
        // On success the JVM exits here, so the statements after this call in main never run.
        System.exit(0);
    }
}
