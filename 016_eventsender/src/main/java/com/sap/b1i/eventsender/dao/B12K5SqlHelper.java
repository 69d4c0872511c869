/*
 * Adapts the shared SqlHelper to a database kind that receives events only through the
 * stored-procedure mechanism. The event log table name is fixed, while the database holding it is
 * looked up per index from PropertiesHelper. Company registration, event building and the read,
 * update and delete placeholder mappings all pass straight to the SP variants in the parent class.
 * The built-in notification hooks do no work and return fixed answers, so callers that go through
 * them see success without any database call.
 */
package com.sap.b1i.eventsender.dao;

import com.sap.b1i.eventsender.EventSenderSetupException;
import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.model.B1Event;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

public class B12K5SqlHelper extends SqlHelper {

	protected B12K5SqlHelper(String dbTypeName) {
		super(dbTypeName);
	}

	@Override
	public String getB1iEventLogTableName(int index) {
		// The index is ignored, so every configured index uses this same table name and only the
		// database name from getB1iEventLogDbName differs.
		return "B1iEventLog";
	}

	@Override
	public String getB1iEventLogDbName(int index) {
		return PropertiesHelper.getHelper().getEventLogDbName(index);
	}

	@Override
	public boolean isB1CompanyRegistered(String companyDbName, int index)
			throws EventQueueDaoException {
		return isB1CompanyRegisteredInSP(companyDbName, index);
	}

	@Override
	public boolean registerB1Company(String companyDbName, int index)
			throws EventSenderSetupException {
		return registerB1CompanyInSP(companyDbName, index);
	}

	@Override
	public boolean unregisterB1Company(String companyDbName, int index)
			throws EventSenderSetupException {
		return unregisterB1CompanyFromSP(companyDbName, index);
	}

	// Built-in notification is not used here; events come through the stored procedure mechanism
	@Override
	public boolean isB1BuiltInNotificationMechan(int index) {
		return false;
	}
	
	@Override
	public boolean isSPNotificationMechan(int index) {
		return true;
	}
	
	@Override
	public boolean activeB1BuiltInNotification(int index) throws EventSenderSetupException {
		// Returns true without touching the database, so setup code that switches on built-in
		// notification treats it as done.
		return true;
	}
	
	@Override
	public boolean deactiveB1BuiltInNotification(int index) throws EventSenderSetupException {
		return true;
	}
	
	@Override
	public boolean isB1CompanyRegisteredBuiltIn(String companyDbName, int index)
			throws EventQueueDaoException {
		// The built-in check always reports false, even after registerB1CompanyBuiltIn has
		// returned true.
		return false;
	}

	@Override
	public boolean registerB1CompanyBuiltIn(String companyDbName, int index)
			throws EventSenderSetupException {
		return true;
	}

	@Override
	public boolean unregisterB1CompanyBuiltIn(String companyDbName, int index)
			throws EventSenderSetupException {
		return true;
	}
	
	@Override
	public B1Event buildEvent(ResultSet rs, int index)
			throws SQLException {
		// The result set is expected in the stored-procedure row layout, because that is the only
		// mechanism this helper enables.
		return buildEvent4SPMechan(rs, index);	
	}

	@Override
	public Hashtable getReplacementMapping4Delete(StringBuffer idList, int index) {
		return getReplacementMapping4Delete4SPMechan(idList, index);
	}

	@Override
	public Hashtable getReplacementMapping4Read(String companyDbName, int batchCount, int index) {
		return getReplacementMapping4Read4SPMechan(companyDbName, batchCount, index);
	}

	@Override
	public Hashtable getReplacementMapping4Update(String updateSignal, StringBuffer idList, int index) {
		return getReplacementMapping4Update4SPMechan(updateSignal, idList, index);
	}	

}
