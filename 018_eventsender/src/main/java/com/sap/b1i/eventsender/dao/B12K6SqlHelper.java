/*
 * Database-specific SQL helper that switches event subscription on and off for companies, using
 * either a built-in notification mechanism or a stored-procedure mechanism, chosen per index. Each
 * method that writes gets a connection as the setup user, runs query lists from
 * getDbConfigHelper() through executeQueryList with %placeholder% mappings, and commits them as
 * one unit. On SQLException it rolls back, releases statements, gets a fresh connection, logs the
 * error and throws EventSenderSetupException. Company registration runs in order: user level
 * first, then business-object level (whitelist or blacklist) or company level. The public
 * dispatchers at the end send each call to the SP or built-in variant.
 */
package com.sap.b1i.eventsender.dao;

import com.sap.b1i.eventsender.EventSenderSetupException;
import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.b1eventfilter.B1EventFilter;
import com.sap.b1i.eventsender.b1eventfilter.B1EventFilterMana;
import com.sap.b1i.eventsender.model.B1Event;
import com.sap.b1i.eventsender.model.NotificationMechan;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;

/**
 * Concrete SqlHelper whose database methods are synchronized on the instance, so two registrations
 * through the same helper cannot interleave their transactions on shared connections.
 */
public class B12K6SqlHelper extends SqlHelper {

	/**
	 * The type name is kept by SqlHelper and later matched case-insensitively, for example
	 * "mssql_2016" or "DB2_Type4", to choose the common database name.
	 */
	protected B12K6SqlHelper(String dbTypeName){
		super(dbTypeName);
	}

	/**
	 * Both mechanism checks delegate to NotificationMechan, the same static checks the dispatchers
	 * below use, so all of them agree for a given index.
	 */
	@Override
	public boolean isB1BuiltInNotificationMechan(int index){
		return NotificationMechan.isB1BuiltinNotificationMechan(index);
	}

	@Override
	public boolean isSPNotificationMechan(int index){
		return NotificationMechan.isSPNotificationMechan(index);
	}

	/**
	 * The built-in check runs first, so "B1iEventLog" is returned only for an index that is
	 * SP-based and not built-in; built-in and any other index give "SEVT".
	 */
	@Override
	public String getB1iEventLogTableName(int index){
		if (NotificationMechan.isB1BuiltinNotificationMechan(index)){
			return "SEVT";
		} else if (NotificationMechan.isSPNotificationMechan(index)){
			return "B1iEventLog";
		} else{
			return "SEVT";
		}
	}

	/**
	 * All MSSQL variants use the configured common database name, falling back to "SBO-COMMON"
	 * when it is null; DB2 and DB2_Type4 give "SBO_COMMON"; MAXDB and HANA give "SBOCOMMON"; any
	 * other type name yields an empty string.
	 */
	@Override
	public String getB1iEventLogDbName(int index) {
		if (getDbTypeName().equalsIgnoreCase("MSSQL") || getDbTypeName().equalsIgnoreCase("MSSQL_2005")|| getDbTypeName().equalsIgnoreCase("MSSQL_2008") || getDbTypeName().equalsIgnoreCase("MSSQL_2012")|| getDbTypeName().equalsIgnoreCase("MSSQL_2014")|| getDbTypeName().equalsIgnoreCase("MSSQL_2016")|| getDbTypeName().equalsIgnoreCase("MSSQL_2017")) {
			// Only null triggers the default, so an empty configured name is returned as it is.
			String b1CommonDbName = PropertiesHelper.getHelper().getB1CommonDb();
			if (b1CommonDbName != null) {
				return b1CommonDbName;
			}
			return "SBO-COMMON";
		} else if (getDbTypeName().equalsIgnoreCase("DB2") || getDbTypeName().equalsIgnoreCase("DB2_Type4")) {
			return "SBO_COMMON";
		}else if (getDbTypeName().equalsIgnoreCase("MAXDB")){
			return "SBOCOMMON";
		}else if (getDbTypeName().equalsIgnoreCase("HANA")){
			return "SBOCOMMON";
		}
		return "";
	}
	
	/**
	 * Runs the activeBuiltInNotificationMechan query list on the common database as the setup user
	 * and returns true on commit; a failure to get the connection is wrapped before any SQL runs.
	 */
	@Override
	public synchronized boolean activeB1BuiltInNotification(int index) throws EventSenderSetupException{
		Connection conn;
		try {
			conn = getCommonDbConnection(getDbTypeName(), ConnectionFactory.USE_SETUP_USER, index);
		} catch (EventQueueDaoException e1) {
			throw new EventSenderSetupException(e1);
		}

		// Empty mapping: the activation queries get no placeholder substitution.
		Hashtable replacementMapping = new Hashtable();

		ConnectionResource connResource = null;
		try{

			DbConfigHelper.DbConfigInfo[] dbConfigInfos = getDbConfigHelper().activeBuiltInNotificationMechan();

			connResource = new ConnectionResource();
			// Statements and result sets opened by executeQueryList are tracked in connResource so
			// they can be released in the finally block.
			executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfos, replacementMapping, null);

			// The whole list is committed together, so the rollback in the catch block can undo a
			// partly executed list.
			conn.commit();

		} catch (SQLException sqle){
			// After rollback the connection is closed and a fresh one is fetched, so the finally
			// block hands a new connection back to ConnectionFactory. A failure to get it is only
			// printed, and SQL errors during cleanup are logged at CONFIG so the original error is
			// the one rethrown.
			try
			{
				conn.rollback();
				if(connResource!=null)
					connResource.releaseResource();
				conn.close();
				try {
					conn = getCommonDbConnection(getDbTypeName(), ConnectionFactory.USE_SETUP_USER, index);
				} catch (EventQueueDaoException e) {

					e.printStackTrace();
				}
			}catch(SQLException ex)
			{
				getLogger().log(Level.CONFIG,"SqlHelper.enableB1i2B1 exception:", ex);
			}
			// Only the message text of the original exception goes into the thrown
			// EventSenderSetupException; the stack trace reaches only the SEVERE log entry.
			getLogger().log(Level.SEVERE,"SqlHelper.enableB1i2B1 exception:", sqle);
			throw new EventSenderSetupException("SqlHelper.enableB1i2B1 exception:" + sqle);
		}finally{
			//release db connection
			if (conn != null){
				if(connResource!=null)
					connResource.releaseResource();
				// The connection is returned with the same index it was obtained with, on both the
				// success and the failure path.
				ConnectionFactory.releaseCommonDbConnection(conn,index);
			}
		}

		return true;
	}

	/**
	 * Mirrors activation but uses deactiveBuiltInNotificationMechan, with the same connection,
	 * commit and recovery steps, so changes to one method usually belong in the other as well.
	 */
	@Override
	public synchronized boolean deactiveB1BuiltInNotification(int index) throws EventSenderSetupException{
		Connection conn;
		try {
			conn = getCommonDbConnection(getDbTypeName(), ConnectionFactory.USE_SETUP_USER, index);
		} catch (EventQueueDaoException e1) {
			throw new EventSenderSetupException(e1);
		}

		Hashtable replacementMapping = new Hashtable();

		ConnectionResource connResource = null;
		try{

			DbConfigHelper.DbConfigInfo[] dbConfigInfos = getDbConfigHelper().deactiveBuiltInNotificationMechan();

			connResource = new ConnectionResource();
			executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfos, replacementMapping, null);
			conn.commit();

		} catch (SQLException sqle){
			try
			{
				conn.rollback();
				if(connResource!=null)
					connResource.releaseResource();
				conn.close();
				try {
					conn = getCommonDbConnection(getDbTypeName(), ConnectionFactory.USE_SETUP_USER, index);
				} catch (EventQueueDaoException e) {

					e.printStackTrace();
				}
			}catch(SQLException ex)
			{
				getLogger().log(Level.CONFIG,"SqlHelper.enableB1i2B1 exception:", ex);
			}
			getLogger().log(Level.SEVERE,"SqlHelper.enableB1i2B1 exception:", sqle);
			throw new EventSenderSetupException("SqlHelper.enableB1i2B1 exception:" + sqle);
		}finally{
			//release db connection
			if (conn != null){
				if(connResource!=null)
					connResource.releaseResource();
				ConnectionFactory.releaseCommonDbConnection(conn,index);
			}
		}

		return true;
	}
	
	/**
	 * Reads the company's enabled flag through getCompanyEnabledConfig, with %schema% bound to the
	 * common database and %compdb% to the company. The last element of the returned array is the
	 * result set of the final query. Returns true for "Y", "C" or "B" after trimming and ignoring
	 * case, the flags written by the register methods below. For example, " c " gives true, while
	 * "N", null or no row gives false.
	 */
	@Override
	public synchronized boolean isB1CompanyRegisteredBuiltIn(String companyDbName, int index) throws EventQueueDaoException{
		Connection conn = null;

		// Unlike the setup methods, an acquisition failure here propagates directly as
		// EventQueueDaoException.
		conn = getCompanyDbConnection(getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
		Hashtable replacementMapping = new Hashtable();
		String commonDbName = getDbConfigHelper().getCommonDbName();
		replacementMapping.put("%schema%", commonDbName);
		replacementMapping.put("%compdb%", companyDbName);

		Object[] ret = null;
		ConnectionResource connResource = null;
		try{
			connResource = new ConnectionResource();
			ret = executeQueryList(getDbTypeName(), conn,connResource,getDbConfigHelper().getCompanyEnabledConfig(), replacementMapping, null);
			ResultSet rset = (ResultSet)ret[ret.length - 1];

			if(rset.next()){
				String enabled = rset.getString(1);
				// Committing after a read closes the transaction, so the connection is released
				// without one still open.
				conn.commit();
				return (enabled != null && (enabled.trim().equalsIgnoreCase("Y") || enabled.trim().equalsIgnoreCase("C") || enabled.trim().equalsIgnoreCase("B")));
			}else{
				conn.commit();
				return false;
			}

		} catch (SQLException ex){
			if(conn != null)
			{
				try
				{
					conn.rollback();
					if(connResource!=null)
						connResource.releaseResource();
				} catch (SQLException e) {
					getLogger().log(Level.CONFIG,"SqlHelper.unRegisterCompanyDb exception:", e);
				}
			}
			// A fresh company connection is requested before throwing; an acquisition failure
			// there is not caught and propagates in place of the SQL error.
			conn = getNewCompanyDbConnection(getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
			getLogger().log(Level.SEVERE,"Get company enabled exception ", ex);
			throw new EventQueueDaoException("Get company enabled exception " + ex);
		}finally{
			//release statement resources
			if (conn != null && connResource!=null){
				connResource.releaseResource();
			}
		}

	}
	
	/**
	 * Registers user level first, then business-object level when supported and the filter has
	 * send ids (whitelist, checked first) or exclude ids (blacklist), otherwise company level.
	 * Examples: send ids {"17"} gives a whitelist; no send ids but exclude ids {"13"} gives a
	 * blacklist; both empty gives company level "Y". Each step commits on its own, so a later
	 * failure leaves earlier steps applied.
	 */
	@Override
	public synchronized boolean registerB1CompanyBuiltIn(String companyDbName, int index) throws EventSenderSetupException{	
		boolean supportBuildInBOLevel = false;
		try {
			// If the support check fails, the error is printed and treated as unsupported, so
			// registration falls to company level.
			supportBuildInBOLevel = this.supportBuildInBOLevelNotifMechan(index);
		} catch (EventQueueDaoException e) {
			e.printStackTrace();
		}
		
		// Without a filter, a new one is created for the company and registered with
		// B1EventFilterMana, so the business-object step later finds a filter by the same name and
		// index.
		B1EventFilter b1EventFilter = B1EventFilterMana.getInstance().getB1EventFilter(companyDbName, index);
		if(b1EventFilter == null) {
			b1EventFilter = new B1EventFilter(companyDbName);
			B1EventFilterMana.getInstance().addB1EventFilter(b1EventFilter, index);
		}
		
		String[] usersArray = b1EventFilter.getSendCompanyUsersArray();
		// The boolean result is ignored; a failure throws EventSenderSetupException and stops
		// registration before the event-level step.
		this.registerB1CompanyBuiltIn4UserLevel(companyDbName, usersArray, index);
		
		if(supportBuildInBOLevel) {
			
			String [] objectIdArray = b1EventFilter.getSendObjectIdsArray(); 
			if(objectIdArray.length > 0) {
				return registerB1CompanyBuiltIn4BOLevel(companyDbName, true, index);
			}
			
			objectIdArray = b1EventFilter.getExcludeObjectIdsArray(); 
			if(objectIdArray.length > 0) {
				return registerB1CompanyBuiltIn4BOLevel(companyDbName, false, index);
			}
			
		}
	
		// fall back to company level registration
		return registerB1CompanyBuiltIn4CompanyLevel(companyDbName, index);
		
	}
	
	/**
	 * Checks whether the CINF stored procedure exists, meaning the first column of the last result
	 * equals 1. If it does, the procedure is called through updateCinfSp with %companyenabled%
	 * "Y"; otherwise updateCompanyEnabledConfig runs with %schema% set to the company database and
	 * %b1idb% to this index's event log database. The check and the update commit together.
	 */
	public synchronized boolean registerB1CompanyBuiltIn4CompanyLevel(String companyDbName, int index) throws EventSenderSetupException{
		Connection conn;
		try {
			conn = getCompanyDbConnection(getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
		} catch (EventQueueDaoException e1) {
			throw new EventSenderSetupException(e1);
		}

		// Three mappings because the existence query needs only %compdb%, the procedure call also
		// needs the flag, and the direct update also needs %schema% and %b1idb%.
		Hashtable existSPMapping = new Hashtable();
		existSPMapping.put("%compdb%", companyDbName);
		Hashtable execSPMapping = new Hashtable();
		execSPMapping.put("%compdb%", companyDbName);
		execSPMapping.put("%companyenabled%", "Y");
		String eventLogDbName = PropertiesHelper.getHelper().getEventLogDbName(index);
		Hashtable replacementMapping = new Hashtable();
		replacementMapping.put("%compdb%", companyDbName);
		replacementMapping.put("%schema%", companyDbName);
		replacementMapping.put("%b1idb%", eventLogDbName);
		replacementMapping.put("%companyenabled%", "Y");

		ConnectionResource connResource = null;
		try{
			boolean existCinfSP = false;
			connResource = new ConnectionResource();
			DbConfigHelper.DbConfigInfo[] dbConfigInfosExistCinfSP = getDbConfigHelper().existCinfSp();
			Object [] retExist = executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfosExistCinfSP, existSPMapping, null);
			ResultSet rsetExist = (ResultSet)retExist[retExist.length-1];
			// No row leaves existCinfSP false, which selects the direct config update.
			if(rsetExist.next())
				existCinfSP = (rsetExist.getInt(1) == 1);

			if(existCinfSP){
				DbConfigHelper.DbConfigInfo[] dbConfigInfosUpdateCinfSP = getDbConfigHelper().updateCinfSp();
				executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfosUpdateCinfSP, execSPMapping, null);
			}else{		
				DbConfigHelper.DbConfigInfo[] dbConfigInfos = getDbConfigHelper().updateCompanyEnabledConfig();
				executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfos, replacementMapping, null);
			}

			conn.commit();
			getLogger().log(Level.INFO, "Subscribe transaction events of company " + companyDbName + " successfully to B1 Built-in Notification Mechanism");
		} catch (SQLException sqle){
			try
			{
				conn.rollback();
				if(connResource!=null)
					connResource.releaseResource();
				try {
					// The failed connection is replaced before the finally block runs; an error
					// getting the new one is only printed.
					conn = getNewCompanyDbConnection(getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
				} catch (EventQueueDaoException e) {
					e.printStackTrace();
				}
			}catch(SQLException ex)
			{
				getLogger().log(Level.CONFIG,"SqlHelper.registerCompanyDb exception:", ex);
			}
			getLogger().log(Level.SEVERE,"SqlHelper.registerCompanyDb exception:", sqle);
			throw new EventSenderSetupException("SqlHelper.registerCompanyDb exception:" + sqle);
		}finally{
			//release statement resources
			if (conn != null){
				connResource.releaseResource();
			}
		}

		return true;
	}
	
	
	/**
	 * Doubles each single quote so a value can sit inside '...' in SQL text built by substitution:
	 * O'Hara becomes O''Hara; null stays null.
	 */
	private String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Linear equals search; a null id or list gives false. Each call is O(list size), so matching
	 * n rows against m ids takes up to n·m comparisons.
	 */
	private boolean isContainObjectIdInList(String objectId, ArrayList<String> objectIdList ) {
		if(objectId ==null || objectIdList ==null) {
			return false;
		}
		
		for(int i = 0; i < objectIdList.size(); i++) {
			if(objectId.equals(objectIdList.get(i))){
				return true;
			}
		}
	
		return false;
	}

	/**
	 * Sets the company flag to "C" for a whitelist or "B" for a blacklist, with the same
	 * CINF-or-direct choice as company level. It then syncs CTNS with the filter's object ids:
	 * rows whose id is listed get "Y", all other rows "N", and listed ids without a row are
	 * inserted. Everything runs in one transaction committed at the end.
	 */
	public synchronized boolean registerB1CompanyBuiltIn4BOLevel(String companyDbName, boolean whitelist, int index) throws EventSenderSetupException{
		Connection conn;
		ConnectionResource connResource = null;
		try {
			conn = getCompanyDbConnection(getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
		} catch (EventQueueDaoException e1) {
			throw new EventSenderSetupException(e1);
		}

		try {
			
			String eventLogDbName = PropertiesHelper.getHelper().getEventLogDbName(index);
	

//----------------------- starting BO level registration ---------------------------------
			
			Hashtable existSPMapping = new Hashtable();
			existSPMapping.put("%compdb%", companyDbName);
			
			// "C" marks a whitelist, "B" a blacklist of business objects
			Hashtable execSPMapping = new Hashtable();
			execSPMapping.put("%compdb%", companyDbName);
			// The same flag value is put in both mappings because only one of the two update paths
			// runs.
			execSPMapping.put("%companyenabled%", whitelist?"C":"B");
			
			Hashtable replacementMapping = new Hashtable();
			replacementMapping.put("%compdb%", companyDbName);
			replacementMapping.put("%schema%", companyDbName);
			replacementMapping.put("%b1idb%", eventLogDbName);
			replacementMapping.put("%companyenabled%", whitelist?"C":"B");
			
			
// update via CINF SP if it exists, otherwise update the company enabled config
			
			boolean existCinfSP = false;
			connResource = new ConnectionResource();
			DbConfigHelper.DbConfigInfo[] dbConfigInfosExistCinfSP = getDbConfigHelper().existCinfSp();
			Object []retExist = executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfosExistCinfSP, existSPMapping, null);
			ResultSet rsetExist = (ResultSet)retExist[retExist.length-1];
			if(rsetExist.next())
				existCinfSP = (rsetExist.getInt(1) == 1);

			if(existCinfSP){
				DbConfigHelper.DbConfigInfo[] dbConfigInfosUpdateCinfSP = getDbConfigHelper().updateCinfSp();
				executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfosUpdateCinfSP, execSPMapping, null);
			}else{		
				DbConfigHelper.DbConfigInfo[] dbConfigInfos = getDbConfigHelper().updateCompanyEnabledConfig();
				executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfos, replacementMapping, null);
			}
			
//----------------------- starting CTNS update ---------------------------------	

			B1EventFilter b1EventFilter = B1EventFilterMana.getInstance().getB1EventFilter(companyDbName, index);
			// The whitelist takes send ids and the blacklist exclude ids. objectIdList is a
			// working copy: matched ids are removed, so whatever remains after the scan has no
			// CTNS row yet.
			String [] objectIdsArray = whitelist? b1EventFilter.getSendObjectIdsArray():b1EventFilter.getExcludeObjectIdsArray();
			ArrayList<String> objectIdList = new ArrayList<String>();
			for(int i = 0; i < objectIdsArray.length ; i++) {
				objectIdList.add(objectIdsArray[i]);
			}
			
// read all existing records from CTNS
		
			DbConfigHelper.DbConfigInfo[] dbConfigInfos = getDbConfigHelper().getReadCTNS();
			Object[] ret= executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfos, replacementMapping, null);
			ResultSet rs = (ResultSet)ret[ret.length-1];
				
			
			ArrayList<CTNSBean> inList = new ArrayList<CTNSBean>();
			ArrayList<CTNSBean> exList = new ArrayList<CTNSBean>();
			// Columns are read by position: 1 is the numeric id, 2 the object id, 3 the async
			// flag. Example: ids {"13","17"} and rows 13 and 22 give inList {13}, exList {22} and
			// remaining {"17"}.
			while(rs.next()){
				int absId = rs.getInt(1);
				String objectId = rs.getString(2);
				String enableAsyN = rs.getString(3);
				
				boolean result = isContainObjectIdInList(objectId, objectIdList);
				if(result) {
					inList.add(new CTNSBean(absId, objectId, enableAsyN));
					// Removing the matched id keeps it out of the insert loop; remove takes out
					// one occurrence only.
					objectIdList.remove(objectId);
				} else {
					exList.add(new CTNSBean(absId, objectId, enableAsyN));
				} 
			}

			//  NO longer needed obj
			if(exList.size() > 0) {
				// Builds a quoted comma list, for example 22 and O'X give '22','O''X', bound to
				// %objectidlist% with %objectstatus% "N" for getUpdateRecordsInCTNS.
				StringBuffer idList = new StringBuffer();
				idList.append("'");
				idList.append(escapeSqlLiteral(exList.get(0).getObjectId()));
				idList.append("'");
				for(int i = 1; i < exList.size();i++){
					idList.append(",");
					idList.append("'");
					String objectId = exList.get(i).getObjectId();
					idList.append(escapeSqlLiteral(objectId));
					idList.append("'");
				}
				// The same mapping object is reused, so these two keys are overwritten by the "Y"
				// pass that follows.
				replacementMapping.put("%objectstatus%", "N");
				replacementMapping.put("%objectidlist%",idList.toString());
				dbConfigInfos = getDbConfigHelper().getUpdateRecordsInCTNS();
				executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfos, replacementMapping, null);
				
			}
			
			// to update config table
			if(inList.size() > 0) {
				// Same list format for matched rows with status "Y", which turns rows marked "N"
				// by an earlier registration back on.
				StringBuffer idList = new StringBuffer();
				idList.append("'");
				idList.append(escapeSqlLiteral(inList.get(0).getObjectId()));
				idList.append("'");
				for(int i = 1; i < inList.size();i++){
					idList.append(",");
					idList.append("'");
					String objectId = inList.get(i).getObjectId();
					idList.append(escapeSqlLiteral(objectId));
					idList.append("'");
				}
				replacementMapping.put("%objectstatus%", "Y");
				replacementMapping.put("%objectidlist%",idList.toString());
				dbConfigInfos = getDbConfigHelper().getUpdateRecordsInCTNS();
				executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfos, replacementMapping, null);
			}

			// to read max id from CTNS 
			dbConfigInfos = getDbConfigHelper().getReadMaxIdFromCTNS();
			// The maximum is read after the updates; an empty table or no row gives 0, so the
			// first inserted record gets id 1.
			ret = executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfos, replacementMapping, null);
			rs = (ResultSet)ret[ret.length-1];
			int maxAbsId;
			if(rs.next()){
				maxAbsId = rs.getInt(1);
			} else {
				maxAbsId = 0;
			}
			
			//  to Add new records into CTNS

			dbConfigInfos = getDbConfigHelper().getAddRecordsInCTNS();
			// Each remaining id is inserted with the next consecutive id and async flag "Y".
			// Example: max 22 and remaining {"17","30"} give ids 23 and 24. Per-row keys are
			// overwritten on each pass, and the insert query list is fetched once before the loop.
			for(int i = 0; i < objectIdList.size(); i ++){
				maxAbsId ++;
				replacementMapping.put("%absid%", Integer.toString(maxAbsId));
				replacementMapping.put("%objectid%", escapeSqlLiteral(objectIdList.get(i)));
				replacementMapping.put("%enableasyn%", "Y");  
				executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfos, replacementMapping, null);
			}
			
			
			// One commit covers the flag change, both CTNS updates and the inserts, so a rollback
			// on failure also undoes the flag change.
			conn.commit();
			getLogger().log(Level.INFO, "Subscribe transaction events of company " + companyDbName + " successfully to B1 Built-in Notification Mechanism");
		} catch (SQLException sqle){
			try
			{
				conn.rollback();
				if(connResource!=null)
					connResource.releaseResource();
				try {
					conn = getNewCompanyDbConnection(getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
				} catch (EventQueueDaoException e) {
					e.printStackTrace();
				}
			}catch(SQLException ex)
			{
				getLogger().log(Level.CONFIG,"SqlHelper.registerCompanyDb exception:", ex);
			}
			getLogger().log(Level.SEVERE,"SqlHelper.registerCompanyDb exception:", sqle);
			throw new EventSenderSetupException("SqlHelper.registerCompanyDb exception:" + sqle);
		}finally{
			//release statement resources
			if (conn != null){
				connResource.releaseResource();
			}
		}

		return true;
	}
	
	
	/**
	 * Acts only if the existEvtNotify check returns 1. It then activates all users and deactivates
	 * the user codes in userArray. Example: ["manager","o'neil"] becomes 'manager','o''neil' for
	 * %usercodelist%. If the check fails or returns no row, nothing changes, but it still commits
	 * and logs success.
	 */
	public synchronized boolean registerB1CompanyBuiltIn4UserLevel(String companyDbName, String[] userArray, int index) throws EventSenderSetupException{
		Connection conn;
		ConnectionResource connResource = null;
		try {
			conn = getCompanyDbConnection(getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
		} catch (EventQueueDaoException e1) {
			throw new EventSenderSetupException(e1);
		}

		try {
			
//----------------------- starting User checking ---------------------------------	
			
			boolean existEvtNotify = false;
			connResource = new ConnectionResource();
			Hashtable existEvtNotifyMapping = new Hashtable();
			existEvtNotifyMapping.put("%compdb%", companyDbName);
			DbConfigHelper.DbConfigInfo[] dbConfigInfosExistEvtNotify = getDbConfigHelper().existEvtNotify();
			Object[] retExist = executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfosExistEvtNotify, existEvtNotifyMapping, null);
			ResultSet rsetExist = (ResultSet)retExist[retExist.length-1];
			if(rsetExist.next())
				existEvtNotify = (rsetExist.getInt(1) == 1);

			
			if(existEvtNotify){
				
				// activate all users, then deactivate the listed ones
				Hashtable activeMapping = new Hashtable();
				activeMapping.put("%compdb%", companyDbName);
				// Activating everyone first resets earlier deactivations, so users left out of the
				// array become active again; an empty array leaves all users active.
				DbConfigHelper.DbConfigInfo[] dbConfigInfosActive = getDbConfigHelper().activeAllUsers();
				executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfosActive, activeMapping, null);
				
				
				
				if(userArray.length > 0) {
					Hashtable deactiveMapping = new Hashtable();
					deactiveMapping.put("%compdb%", companyDbName);
					// Quotes inline like escapeSqlLiteral; a null element would throw
					// NullPointerException here.
					String userList = "'"+userArray[0].replace("'", "''")+"'";
					for (int i=1;i<userArray.length;i++)
					{
						userList = userList + ",'"+userArray[i].replace("'", "''")+"'";
					}
					deactiveMapping.put("%usercodelist%", userList);
					DbConfigHelper.DbConfigInfo[] dbConfigInfosDeactive = getDbConfigHelper().deactiveUser();
					executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfosDeactive, deactiveMapping, null);

				}
	
			
			}


			conn.commit();
			getLogger().log(Level.INFO, "Subscribe users of company " + companyDbName + " successfully to B1 Built-in Notification Mechanism");
		} catch (SQLException sqle){
			try
			{
				conn.rollback();
				if(connResource!=null)
					connResource.releaseResource();
				try {
					conn = getNewCompanyDbConnection(getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
				} catch (EventQueueDaoException e) {
					e.printStackTrace();
				}
			}catch(SQLException ex)
			{
				getLogger().log(Level.CONFIG,"SqlHelper.registerCompanyDb exception:", ex);
			}
			getLogger().log(Level.SEVERE,"SqlHelper.registerCompanyDb exception:", sqle);
			throw new EventSenderSetupException("SqlHelper.registerCompanyDb exception:" + sqle);
		}finally{
			//release statement resources
			if (conn != null){
				connResource.releaseResource();
			}
		}

		return true;
	}
	
	/**
	 * Uses the same CINF-or-direct choice as company level, with flag "N"; the direct mapping has
	 * no %b1idb%. CTNS rows and user activation are left as they were.
	 */
	@Override
	public synchronized boolean unregisterB1CompanyBuiltIn(String companyDbName, int index) throws EventSenderSetupException{
		Connection conn;
		try {
			conn = getCompanyDbConnection(getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
		} catch (EventQueueDaoException e1) {
			throw new EventSenderSetupException(e1);
		}

		Hashtable existSPMapping = new Hashtable();
		existSPMapping.put("%compdb%", companyDbName);
		Hashtable execSPMapping = new Hashtable();
		execSPMapping.put("%compdb%", companyDbName);
		execSPMapping.put("%companyenabled%", "N");

		Hashtable replacementMapping = new Hashtable();
		replacementMapping.put("%compdb%", companyDbName);
		replacementMapping.put("%schema%", companyDbName);
		replacementMapping.put("%companyenabled%", "N");

		ConnectionResource connResource = null;
		try{
			boolean existCinfSP = false;
			connResource = new ConnectionResource();
			DbConfigHelper.DbConfigInfo[] dbConfigInfosExistCinfSP = getDbConfigHelper().existCinfSp();
			Object [] retExist = executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfosExistCinfSP, existSPMapping, null);
			ResultSet rsetExist = (ResultSet)retExist[retExist.length-1];
			if(rsetExist.next())
				existCinfSP = (rsetExist.getInt(1) == 1);

			if(existCinfSP){
				DbConfigHelper.DbConfigInfo[] dbConfigInfosUpdateCinfSP = getDbConfigHelper().updateCinfSp();
				executeQueryList(getDbTypeName(), conn,connResource,dbConfigInfosUpdateCinfSP, execSPMapping, null);
			}else{		
				DbConfigHelper.DbConfigInfo[] configList = getDbConfigHelper().updateCompanyEnabledConfig();
				executeQueryList(getDbTypeName(), conn,connResource,configList, replacementMapping, null);
			}

			conn.commit();
			getLogger().log(Level.INFO, "Unsubscribe transaction events of company " + companyDbName + " successfully from B1 Built-in Notification Mechanism");
		} catch (SQLException sqle){
			try
			{
				conn.rollback();
				if(connResource!=null)
					connResource.releaseResource();
				try {
					conn = getNewCompanyDbConnection(getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
				} catch (EventQueueDaoException e) {
					e.printStackTrace();
				}
			}catch(SQLException ex)
			{
				getLogger().log(Level.CONFIG,"SqlHelper.unRegisterCompanyDb exception:", ex);
			}
			getLogger().log(Level.SEVERE,"SqlHelper.unRegisterCompanyDb exception:", sqle);
			throw new EventSenderSetupException("SqlHelper.unRegisterCompanyDb exception:" + sqle);
		}finally{
			//release statement resources
			if (conn != null && connResource!=null){
				connResource.releaseResource();
			}
		}

		return true;
	}

	/**
	 * The SP check comes first, and every other index, including built-in, goes to the built-in
	 * variant; the dispatchers below use the same rule.
	 */
	@Override
	public boolean isB1CompanyRegistered(String companyDbName, int index) throws EventQueueDaoException{
		if(NotificationMechan.isSPNotificationMechan(index)){
			return isB1CompanyRegisteredInSP(companyDbName, index);
		}else{
			return isB1CompanyRegisteredBuiltIn(companyDbName, index);
		}
	}
	
	@Override
	public boolean registerB1Company(String companyDbName, int index) throws EventSenderSetupException{
		if(NotificationMechan.isSPNotificationMechan(index)){
			return registerB1CompanyInSP(companyDbName, index);
		}else{
			return registerB1CompanyBuiltIn(companyDbName, index);
		}	
	}
	
	@Override
	public boolean unregisterB1Company(String companyDbName, int index) throws EventSenderSetupException{
		if(NotificationMechan.isSPNotificationMechan(index)){
			return unregisterB1CompanyFromSP(companyDbName, index);
		}else{
			return unregisterB1CompanyBuiltIn(companyDbName, index);
		}
	}
	
	/**
	 * Rows are read in the layout of the chosen mechanism's event table, so rs must come from a
	 * query for that same index.
	 */
	@Override
	public B1Event buildEvent(ResultSet rs, int index) throws SQLException{
		if(NotificationMechan.isSPNotificationMechan(index)){
			return buildEvent4SPMechan(rs, index);
		}else{
			return buildEvent4BuiltinMechan(rs, index);
		}
	}
	
	@Override
	public Hashtable getReplacementMapping4Delete(StringBuffer idList, int index) {
		if(NotificationMechan.isSPNotificationMechan(index)){
			return getReplacementMapping4Delete4SPMechan(idList, index);
		}else{
			return getReplacementMapping4Delete4BuiltinMechan(idList, index);
		}
	}
	
	@Override
	public Hashtable getReplacementMapping4Read(String companyDbName, int batchCount, int index){
		if(NotificationMechan.isSPNotificationMechan(index)){
			return getReplacementMapping4Read4SPMechan(companyDbName, batchCount, index);
		}else{
			return getReplacementMapping4Read4BuiltinMechan(companyDbName, batchCount, index);
		}
	}
	
	@Override
	public Hashtable getReplacementMapping4Update(String updateSignal, StringBuffer idList, int index){
		if(NotificationMechan.isSPNotificationMechan(index)){
			return getReplacementMapping4Update4SPMechan(updateSignal, idList, index);
		}else{
			return getReplacementMapping4Update4BuiltinMechan(updateSignal, idList, index);
		}
	}
}
