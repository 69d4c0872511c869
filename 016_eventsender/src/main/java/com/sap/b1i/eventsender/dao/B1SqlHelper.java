/*
 * Declares database operations that extend the queue operations inherited from EventQueueDao, and
 * every method except getDbTypeName takes an int connectionID that selects which configured
 * connection to act on. Company registration comes in three parallel families, each with a check,
 * a register and an unregister call.
 */
package com.sap.b1i.eventsender.dao;

import com.sap.b1i.eventsender.EventSenderSetupException;

import java.util.Vector;

public interface B1SqlHelper
	extends EventQueueDao 
{
    public String getB1iEventLogTableName(int connectionID);
    
    public String getB1iEventLogDbName(int connectionID);


	public boolean activeSPNotification(int connectionID) throws EventSenderSetupException;

	public boolean deavtiveSPNotification(int connectionID) throws EventSenderSetupException;

	public boolean activeB1BuiltInNotification(int connectionID) throws EventSenderSetupException;

	public boolean deactiveB1BuiltInNotification(int connectionID) throws EventSenderSetupException;

	// stored procedure specific methods
	public boolean isB1CompanyRegisteredInSP(String companyName, int connectionID)
		throws EventQueueDaoException;

	/**
	 * In each registration family, the check method declares EventQueueDaoException, while
	 * register and unregister declare EventSenderSetupException, so callers must handle both
	 * checked types.
	 */
	public boolean registerB1CompanyInSP(String companyName, int connectionID)
		throws EventSenderSetupException;

	public boolean unregisterB1CompanyFromSP(String companyName, int connectionID)
		throws EventSenderSetupException;

	/*
	 * register to add realtime trigger from B1 business
	 * layer.
	 */

	public boolean isB1CompanyRegisteredBuiltIn(
		String companyName,
		int connectionID)
		throws EventQueueDaoException;

	public boolean registerB1CompanyBuiltIn(String companyName, int connectionID)
		throws EventSenderSetupException;

	public boolean unregisterB1CompanyBuiltIn(
		String companyName,
		int connectionID)
		throws EventSenderSetupException;

	// Common specific functions
	public boolean isB1CompanyRegistered(String companyName, int connectionID)
		throws EventQueueDaoException;

	public boolean registerB1Company(String companyName, int connectionID)
		throws EventSenderSetupException;

	public boolean unregisterB1Company(String companyName, int connectionID)
		throws EventSenderSetupException;

	/**
	 * Like getDbNames, this returns a raw Vector whose element type the signature does not fix, so
	 * callers cast each element.
	 */
	public Vector getB1CompanyNames(int connectionID)
		throws EventSenderSetupException;

	/**
	 * Unlike the lookups around it, this declares no checked exception, so an implementation
	 * cannot report failure that way here.
	 */
	public void syncB1CompaniesInfo(int connectionID);

	public Vector getDbNames(int connectionID) throws EventSenderSetupException;

	// db utility method 
	public String getDbTypeName();

	public String getCurrentSchemaName(int connectionID) throws EventSenderSetupException;

	/**
	 * The version checks declare EventQueueDaoException, as the queue operations do.
	 */
	public boolean isB12004(int connectionID) throws EventQueueDaoException;

	public boolean isB12005(int connectionID) throws EventQueueDaoException;

	public boolean isB12007(int connectionID) throws EventQueueDaoException;
	
	public boolean isSPNotificationMechan(int connectionID);
	
	public boolean isB1BuiltInNotificationMechan(int connectionID);
	
}
