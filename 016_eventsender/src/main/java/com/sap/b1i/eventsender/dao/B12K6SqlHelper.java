/*
 * Implements the database-specific side of event sending for two notification mechanisms: the B1
 * built-in mechanism and the stored-procedure (SP) mechanism. For each index it picks the event
 * log table and the common database name, and switches the built-in mechanism on or off with
 * statement lists run on the common database. It also reads or sets a company's enabled flag in
 * CINF, either directly or through a CINF stored procedure, and for business-object level it makes
 * the CTNS rows match the company's event filter. Each database method follows the same steps: get
 * a setup-user connection, fill a placeholder mapping, run executeQueryList with a
 * ConnectionResource and commit. On SQLException it rolls back, releases resources, replaces the
 * connection and rethrows. The public dispatch methods pick the SP or built-in variant from
 * NotificationMechan for the given index.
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
 * Every method takes an index and passes it on to NotificationMechan, PropertiesHelper, the event
 * filter manager and the connection lookups, so settings and connections are chosen per index.
 */
public class B12K6SqlHelper extends SqlHelper {

	/**
	 * The superclass keeps the type name and getDbTypeName returns it. getB1iEventLogDbName
	 * compares it without regard to case, so only the names listed there map to a common database
	 * name.
	 */
	protected B12K6SqlHelper(String dbTypeName) {
		super(dbTypeName);
	}

	@Override
	public boolean isB1BuiltInNotificationMechan(int index) {
		return NotificationMechan.isB1BuiltinNotificationMechan(index);
	}

	@Override
	public boolean isSPNotificationMechan(int index) {
		return NotificationMechan.isSPNotificationMechan(index);
	}

	/**
	 * The SP mechanism reads B1iEventLog. The built-in mechanism and any index matching neither
	 * check both fall back to SEVT, so an unknown mechanism behaves like the built-in one here.
	 */
	@Override
	public String getB1iEventLogTableName(int index) {
		if (NotificationMechan.isB1BuiltinNotificationMechan(index)) {
			return "SEVT";
		} else if (NotificationMechan.isSPNotificationMechan(index)) {
			return "B1iEventLog";
		} else {
			return "SEVT";
		}
	}

	/**
	 * Picks the common database name by database type. All six MSSQL type names share one rule,
	 * DB2 and DB2_Type4 share another, MAXDB and HANA both give SBOCOMMON, and any other type name
	 * returns an empty string.
	 */
	@Override
	public String getB1iEventLogDbName(int index) {
		if (this.getDbTypeName().equalsIgnoreCase("MSSQL")
				|| this.getDbTypeName().equalsIgnoreCase("MSSQL_2005")
				|| this.getDbTypeName().equalsIgnoreCase("MSSQL_2008")
				|| this.getDbTypeName().equalsIgnoreCase("MSSQL_2012")
				|| this.getDbTypeName().equalsIgnoreCase("MSSQL_2014")
				|| this.getDbTypeName().equalsIgnoreCase("MSSQL_2016")) {
			String b1CommonDbName = PropertiesHelper.getHelper().getB1CommonDb();
			// Only null falls back to the default: a configured value is returned as is, even when
			// blank.
			if (b1CommonDbName != null) {
				return b1CommonDbName;
			} else {
				return "SBO-COMMON";
			}
		} else if (this.getDbTypeName().equalsIgnoreCase("DB2")
				|| this.getDbTypeName().equalsIgnoreCase("DB2_Type4")) {
			return "SBO_COMMON";
		} else if (this.getDbTypeName().equalsIgnoreCase("MAXDB")) {
			return "SBOCOMMON";
		} else if (this.getDbTypeName().equalsIgnoreCase("HANA")) {
			return "SBOCOMMON";
		} else {
			return "";
		}
	}

	@Override
	public synchronized boolean activeB1BuiltInNotification(int index) throws EventSenderSetupException {
		Connection conn;
		try {
			// A failure to connect is wrapped before any statement runs, so no rollback is needed
			// on this path.
			conn = this.getCommonDbConnection(this.getDbTypeName(), ConnectionFactory.USE_SETUP_USER, index);
		} catch (EventQueueDaoException e1) {
			throw new EventSenderSetupException(e1);
		}

		@SuppressWarnings("rawtypes")
		Hashtable replacementMapping = new Hashtable();
		ConnectionResource connResource = null;
		try {
			DbConfigHelper.DbConfigInfo[] dbConfigInfos = this.getDbConfigHelper().activeBuiltInNotificationMechan();
			connResource = new ConnectionResource();
			this.executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfos, replacementMapping, null);

			// Committing once, after the whole list has run, lets the rollback in the catch block
			// undo statements that already ran when a later one fails.
			conn.commit();
		} catch (SQLException sqle) {
			// Rolls back and releases the statements, then closes the connection and opens a new
			// one. The finally block then hands the new connection back to the factory, not the
			// closed one.
			try {
				conn.rollback();
				if (connResource != null) {
					connResource.releaseResource();
				}
				conn.close();
				try {
					conn = this.getCommonDbConnection(this.getDbTypeName(), ConnectionFactory.USE_SETUP_USER, index);
				} catch (EventQueueDaoException e) {
					e.printStackTrace();
				}
			} catch (SQLException ex) {
				// Errors during cleanup are logged only at CONFIG level, so the exception thrown
				// to the caller comes from the original failure.
				this.getLogger().log(Level.CONFIG, "SqlHelper.enableB1i2B1 exception:", ex);
			}
			this.getLogger().log(Level.SEVERE, "SqlHelper.enableB1i2B1 exception:", sqle);
			throw new EventSenderSetupException("SqlHelper.enableB1i2B1 exception:" + sqle);
		} finally {
			if (conn != null) {
				if (connResource != null) {
					connResource.releaseResource();
				}
				// The common-database connection goes back to ConnectionFactory for this index on
				// both the success path and the failure path.
				ConnectionFactory.releaseCommonDbConnection(conn, index);
			}
		}
		return true;
	}

	@Override
	public synchronized boolean deactiveB1BuiltInNotification(int index) throws EventSenderSetupException {
		Connection conn;
		try {
			conn = this.getCommonDbConnection(this.getDbTypeName(), ConnectionFactory.USE_SETUP_USER, index);
		} catch (EventQueueDaoException e1) {
			throw new EventSenderSetupException(e1);
		}

		@SuppressWarnings("rawtypes")
		Hashtable replacementMapping = new Hashtable();
		ConnectionResource connResource = null;
		try {
			DbConfigHelper.DbConfigInfo[] dbConfigInfos = this.getDbConfigHelper().deactiveBuiltInNotificationMechan();
			connResource = new ConnectionResource();
			this.executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfos, replacementMapping, null);

			conn.commit();
		} catch (SQLException sqle) {
			try {
				conn.rollback();
				if (connResource != null) {
					connResource.releaseResource();
				}
				conn.close();
				try {
					conn = this.getCommonDbConnection(this.getDbTypeName(), ConnectionFactory.USE_SETUP_USER, index);
				} catch (EventQueueDaoException e) {
					e.printStackTrace();
				}
			} catch (SQLException ex) {
				this.getLogger().log(Level.CONFIG, "SqlHelper.enableB1i2B1 exception:", ex);
			}
			this.getLogger().log(Level.SEVERE, "SqlHelper.enableB1i2B1 exception:", sqle);
			throw new EventSenderSetupException("SqlHelper.enableB1i2B1 exception:" + sqle);
		} finally {
			if (conn != null) {
				if (connResource != null) {
					connResource.releaseResource();
				}
				ConnectionFactory.releaseCommonDbConnection(conn, index);
			}
		}
		return true;
	}

	/**
	 * Reads the company's enabled flag from the common schema. "Y" (company level), "C" and "B"
	 * (business-object level) count as registered, and surrounding spaces and case are ignored. A
	 * null flag or no row means not registered.
	 */
	@Override
	public synchronized boolean isB1CompanyRegisteredBuiltIn(String companyDbName, int index)
			throws EventQueueDaoException {
		Connection conn = null;
		// Connection errors here propagate unchanged as EventQueueDaoException, because this
		// method declares that type rather than EventSenderSetupException.
		conn = this.getCompanyDbConnection(this.getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);

		@SuppressWarnings("rawtypes")
		Hashtable replacementMapping = new Hashtable();
		String commonDbName = this.getDbConfigHelper().getCommonDbName();
		// The query for the enabled flag runs on the company connection but is told the common
		// schema name through %schema% and the company through %compdb%.
		replacementMapping.put("%schema%", commonDbName);
		replacementMapping.put("%compdb%", companyDbName);
		Object[] ret = null;
		ConnectionResource connResource = null;
		try {
			connResource = new ConnectionResource();
			ret = this.executeQueryList(this.getDbTypeName(), conn, connResource,
					this.getDbConfigHelper().getCompanyEnabledConfig(), replacementMapping, null);
			// Only the last element returned by executeQueryList is read, as a ResultSet, and only
			// the first column of its first row is used.
			ResultSet rset = (ResultSet) ret[ret.length - 1];
			if (rset.next()) {
				String enabled = rset.getString(1);
				// Commits before returning on both branches, so the read does not leave a
				// transaction open on the company connection.
				conn.commit();
				return ((enabled != null) && (enabled.trim().equalsIgnoreCase("Y")
						|| enabled.trim().equalsIgnoreCase("C") || enabled.trim().equalsIgnoreCase("B")));
			} else {
				conn.commit();
				return false;
			}
		} catch (SQLException ex) {
			if (conn != null) {
				try {
					conn.rollback();
					if (connResource != null) {
						connResource.releaseResource();
					}
				} catch (SQLException e) {
					this.getLogger().log(Level.CONFIG, "SqlHelper.unRegisterCompanyDb exception:", e);
				}
			}
			// The used connection is swapped for a new company connection before the exception is
			// rethrown.
			conn = this.getNewCompanyDbConnection(this.getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
			this.getLogger().log(Level.SEVERE, "Get company enabled exception ", ex);
			throw new EventQueueDaoException("Get company enabled exception " + ex);
		} finally {
			// The finally block runs on both return paths and on the throw, so statement resources
			// are released on every exit.
			if ((conn != null) && (connResource != null)) {
				connResource.releaseResource();
			}
		}
	}

	@Override
	public synchronized boolean registerB1CompanyBuiltIn(String companyDbName, int index)
			throws EventSenderSetupException {
		boolean supportBuildInBOLevel = false;
		try {
			// A failure of the support check is printed and treated as unsupported, so
			// registration falls back to company level.
			supportBuildInBOLevel = this.supportBuildInBOLevelNotifMechan(index);
		} catch (EventQueueDaoException e) {
			e.printStackTrace();
		}
		if (supportBuildInBOLevel) {
			B1EventFilter b1EventFilter = B1EventFilterMana.getInstance().getB1EventFilter(companyDbName, index);
			// Creates and registers an empty filter when none exists. Its id array is then empty,
			// so the company-level path is taken, and registerB1CompanyBuiltIn4BOLevel always
			// finds a filter when called from here.
			if (b1EventFilter == null) {
				b1EventFilter = new B1EventFilter(companyDbName);
				B1EventFilterMana.getInstance().addB1EventFilter(b1EventFilter, index);
			}
			String[] objectIdArray = b1EventFilter.getSendObjectIdsArray();
			if (objectIdArray.length > 0) {
				return this.registerB1CompanyBuiltIn4BOLevel(companyDbName, index);
			}
		}
		return this.registerB1CompanyBuiltIn4CompanyLevel(companyDbName, index);
	}

	public synchronized boolean registerB1CompanyBuiltIn4CompanyLevel(String companyDbName, int index)
			throws EventSenderSetupException {
		Connection conn;
		try {
			conn = this.getCompanyDbConnection(this.getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
		} catch (EventQueueDaoException e1) {
			throw new EventSenderSetupException(e1);
		}

		// %compdb%
		@SuppressWarnings("rawtypes")
		Hashtable existSPMapping = new Hashtable();
		existSPMapping.put("%compdb%", companyDbName);

		// %compdb%, %companyenabled%
		@SuppressWarnings("rawtypes")
		Hashtable execSPMapping = new Hashtable();
		execSPMapping.put("%compdb%", companyDbName);
		execSPMapping.put("%companyenabled%", "Y");

		// The event log database for this index is used only by the direct table update, through
		// %b1idb%.
		String eventLogDbName = PropertiesHelper.getHelper().getEventLogDbName(index);

		// %compdb%, %schema%, %b1idb%, %companyenabled%
		@SuppressWarnings("rawtypes")
		Hashtable replacementMapping = new Hashtable();
		replacementMapping.put("%compdb%", companyDbName);
		replacementMapping.put("%schema%", companyDbName);
		replacementMapping.put("%b1idb%", eventLogDbName);
		replacementMapping.put("%companyenabled%", "Y");

		ConnectionResource connResource = null;
		try {
			boolean existCinfSP = false;

			connResource = new ConnectionResource();

			DbConfigHelper.DbConfigInfo[] dbConfigInfosExistCinfSP = this.getDbConfigHelper().existCinfSp();
			Object[] retExist = this.executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfosExistCinfSP,
					existSPMapping, null);
			ResultSet rsetExist = (ResultSet) retExist[retExist.length - 1];
			// The procedure counts as present only when the first column of the first row equals
			// 1. No row, or any other value, selects the direct table update.
			if (rsetExist.next()) {
				existCinfSP = (rsetExist.getInt(1) == 1);
			}
			if (!existCinfSP) {
				// Update company enabled to ‘Y’ in CINF table
				DbConfigHelper.DbConfigInfo[] dbConfigInfos = this.getDbConfigHelper().updateCompanyEnabledConfig();
				this.executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfos, replacementMapping,
						null);
			} else {
				// Update company enabled through the CINF stored procedure
				DbConfigHelper.DbConfigInfo[] dbConfigInfosUpdateCinfSP = this.getDbConfigHelper().updateCinfSp();
				this.executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfosUpdateCinfSP,
						execSPMapping, null);
			}

			conn.commit();
			this.getLogger().log(Level.INFO,
					"Subscribe transaction events of company " + companyDbName
							+ " successfully to B1 Built-in Notification Mechanism");
		} catch (SQLException sqle) {
			try {
				// After the rollback and release, the failed connection is replaced by a new
				// company connection before the exception is rethrown.
				conn.rollback();
				if (connResource != null) {
					connResource.releaseResource();
				}
				try {
					conn = this.getNewCompanyDbConnection(this.getDbTypeName(), companyDbName,
							ConnectionFactory.USE_SETUP_USER, index);
				} catch (EventQueueDaoException e) {
					e.printStackTrace();
				}
			} catch (SQLException ex) {
				this.getLogger().log(Level.CONFIG, "SqlHelper.registerCompanyDb exception:", ex);
			}
			this.getLogger().log(Level.SEVERE, "SqlHelper.registerCompanyDb exception:", sqle);
			throw new EventSenderSetupException("SqlHelper.registerCompanyDb exception:" + sqle);
		} finally {
			// Only statement resources are released here. No release call is made for the company
			// connection itself.
			if (conn != null) {
				connResource.releaseResource();
			}
		}
		return true;
	}

	/**
	 * Linear search using equals, so matching is case-sensitive and exact. Null for either
	 * argument gives false rather than an exception.
	 */
	private boolean isContainObjectIdInList(String objectId, ArrayList<String> objectIdList) {
		if ((objectId == null) || (objectIdList == null)) {
			return false;
		}

		for (int i = 0; i < objectIdList.size(); i++) {
			if (objectId.equals(objectIdList.get(i))) {
				return true;
			}
		}
		return false;
	}

	public synchronized boolean registerB1CompanyBuiltIn4BOLevel(String companyDbName, int index)
			throws EventSenderSetupException {
		Connection conn;
		ConnectionResource connResource;
		try {
			conn = this.getCompanyDbConnection(this.getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
			// connResource starts as null and is created inside the try block, after the
			// connection is obtained.
			connResource = null;
		} catch (EventQueueDaoException e1) {
			throw new EventSenderSetupException(e1);
		}

		try {
			String eventLogDbName = PropertiesHelper.getHelper().getEventLogDbName(index);

			// %compdb%
			@SuppressWarnings("rawtypes")
			Hashtable existSPMapping = new Hashtable();
			existSPMapping.put("%compdb%", companyDbName);

			// %compdb%, %companyenabled%
			@SuppressWarnings("rawtypes")
			Hashtable execSPMapping = new Hashtable();
			execSPMapping.put("%compdb%", companyDbName);
			execSPMapping.put("%companyenabled%", "C");

			// %compdb%, %schema%, %b1idb%, %companyenabled%
			@SuppressWarnings("rawtypes")
			Hashtable replacementMapping = new Hashtable();
			replacementMapping.put("%compdb%", companyDbName);
			replacementMapping.put("%schema%", companyDbName);
			replacementMapping.put("%b1idb%", eventLogDbName);
			replacementMapping.put("%companyenabled%", "C");

			boolean existCinfSP = false;

			connResource = new ConnectionResource();

			DbConfigHelper.DbConfigInfo[] dbConfigInfosExistCinfSP = this.getDbConfigHelper().existCinfSp();
			Object[] retExist = this.executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfosExistCinfSP,
					existSPMapping, null);
			ResultSet rsetExist = (ResultSet) retExist[retExist.length - 1];
			if (rsetExist.next()) {
				existCinfSP = (rsetExist.getInt(1) == 1);
			}
			if (!existCinfSP) {
				// Update company enabled to ‘C’ in CINF table
				DbConfigHelper.DbConfigInfo[] dbConfigInfos = this.getDbConfigHelper().updateCompanyEnabledConfig();
				this.executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfos, replacementMapping,
						null);
			} else {
				// Update company enabled through the CINF stored procedure
				DbConfigHelper.DbConfigInfo[] dbConfigInfosUpdateCinfSP = this.getDbConfigHelper().updateCinfSp();
				this.executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfosUpdateCinfSP,
						execSPMapping, null);
			}

			// get matching objectIds for registering company
			B1EventFilter b1EventFilter = B1EventFilterMana.getInstance().getB1EventFilter(companyDbName, index);
			String[] objectIdsArray = b1EventFilter.getSendObjectIdsArray();
			// A mutable copy is needed because ids found in CTNS are removed from it; whatever is
			// left afterwards is the set of ids to insert.
			ArrayList<String> objectIdList = new ArrayList<String>();
			for (int i = 0; i < objectIdsArray.length; i++) {
				objectIdList.add(objectIdsArray[i]);
			}
			// get data from CTNS table
			DbConfigHelper.DbConfigInfo[] dbConfigInfos = this.getDbConfigHelper().getReadCTNS();
			// The CTNS read uses the same mapping as the flag update. Column 1 is the abs id,
			// column 2 the object id and column 3 the enable flag.
			Object[] ret = executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfos,
					replacementMapping, null);
			ResultSet rs = (ResultSet) ret[ret.length - 1];
			ArrayList<CTNSBean> enableList = new ArrayList<CTNSBean>();
			ArrayList<CTNSBean> disableList = new ArrayList<CTNSBean>();
			while (rs.next()) {
				int absId = rs.getInt(1);
				String objectId = rs.getString(2);
				String enableAsyN = rs.getString(3);
				boolean result = isContainObjectIdInList(objectId, objectIdList);
				if (result) {
					enableList.add(new CTNSBean(absId, objectId, enableAsyN));
					// remove(Object) drops only the first occurrence. Each CTNS row therefore uses
					// up one matching filter entry, and a second row with the same id goes to
					// disableList.
					objectIdList.remove(objectId);
				} else {
					disableList.add(new CTNSBean(absId, objectId, enableAsyN));
				}
			}
			// disable records in CTNS table that are not in the filter
			if (disableList.size() > 0) {
				// Builds a comma-separated list of quoted ids for %objectidlist%. For example,
				// rows 4 and 5 give '4','5', which is then set to status N.
				StringBuffer idList = new StringBuffer();
				idList.append("'");
				idList.append(disableList.get(0).getObjectId());
				idList.append("'");
				for (int i = 1; i < disableList.size(); i++) {
					idList.append(",");
					idList.append("'");
					String objectId = disableList.get(i).getObjectId();
					idList.append(objectId);
					idList.append("'");
				}
				replacementMapping.put("%objectstatus%", "N");
				replacementMapping.put("%objectidlist%", idList.toString());
				// The same update statement serves both the disable and the enable pass. Only
				// %objectstatus% and %objectidlist% change between them, and the second pass
				// overwrites both keys.
				dbConfigInfos = this.getDbConfigHelper().getUpdateRecordsInCTNS();
				executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfos, replacementMapping, null);
			}
			// enable existed records in CTNS table
			if (enableList.size() > 0) {
				StringBuffer idList = new StringBuffer();
				idList.append("'");
				idList.append(enableList.get(0).getObjectId());
				idList.append("'");
				for (int i = 1; i < enableList.size(); i++) {
					idList.append(",");
					idList.append("'");
					String objectId = enableList.get(i).getObjectId();
					idList.append(objectId);
					idList.append("'");
				}
				replacementMapping.put("%objectstatus%", "Y");
				replacementMapping.put("%objectidlist%", idList.toString());
				dbConfigInfos = this.getDbConfigHelper().getUpdateRecordsInCTNS();
				executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfos, replacementMapping, null);
			}
			// insert new records in CTNS table
			int maxAbsId;
			// The highest abs id in CTNS is the base for new rows. No row gives 0, and JDBC getInt
			// also returns 0 for a NULL maximum, so in an empty table the first new row gets 1.
			dbConfigInfos = this.getDbConfigHelper().getReadMaxIdFromCTNS();
			ret = executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfos, replacementMapping, null);
			rs = (ResultSet) ret[ret.length - 1];
			if (rs.next()) {
				maxAbsId = rs.getInt(1);
			} else {
				maxAbsId = 0;
			}
			dbConfigInfos = this.getDbConfigHelper().getAddRecordsInCTNS();
			// Each leftover filter id gets the next abs id, flagged "Y". For example, with a
			// maximum of 7 and two new ids, they get 8 and 9. The mapping keys are overwritten on
			// every pass through the loop.
			for (int i = 0; i < objectIdList.size(); i++) {
				maxAbsId++;
				replacementMapping.put("%absid%", Integer.toString(maxAbsId));
				replacementMapping.put("%objectid%", objectIdList.get(i));
				replacementMapping.put("%enableasyn%", "Y");
				executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfos, replacementMapping, null);
			}

			// One commit covers the flag change and every CTNS update and insert, so a failure at
			// any step rolls all of them back.
			conn.commit();
			this.getLogger().log(Level.INFO,
					"Subscribe transaction events of company " + companyDbName
							+ " successfully to B1 Built-in Notification Mechanism");
		} catch (SQLException sqle) {
			try {
				conn.rollback();
				if (connResource != null) {
					connResource.releaseResource();
				}
				try {
					conn = this.getNewCompanyDbConnection(this.getDbTypeName(), companyDbName,
							ConnectionFactory.USE_SETUP_USER, index);
				} catch (EventQueueDaoException e) {
					e.printStackTrace();
				}
			} catch (SQLException ex) {
				this.getLogger().log(Level.CONFIG, "SqlHelper.registerCompanyDb exception:", ex);
			}
			this.getLogger().log(Level.SEVERE, "SqlHelper.registerCompanyDb exception:", sqle);
			throw new EventSenderSetupException("SqlHelper.registerCompanyDb exception:" + sqle);
		} finally {
			if (conn != null) {
				connResource.releaseResource();
			}
		}
		return true;
	}

	@Override
	public synchronized boolean unregisterB1CompanyBuiltIn(String companyDbName, int index)
			throws EventSenderSetupException {
		Connection conn;
		try {
			conn = this.getCompanyDbConnection(this.getDbTypeName(), companyDbName, ConnectionFactory.USE_SETUP_USER, index);
		} catch (EventQueueDaoException e1) {
			throw new EventSenderSetupException(e1);
		}

		// %compdb%
		@SuppressWarnings("rawtypes")
		Hashtable existSPMapping = new Hashtable();
		existSPMapping.put("%compdb%", companyDbName);

		// %compdb%, %companyenabled%
		@SuppressWarnings("rawtypes")
		Hashtable execSPMapping = new Hashtable();
		execSPMapping.put("%compdb%", companyDbName);
		execSPMapping.put("%companyenabled%", "N");

		// %compdb%, %schema%, %companyenabled%
		@SuppressWarnings("rawtypes")
		Hashtable replacementMapping = new Hashtable();
		replacementMapping.put("%compdb%", companyDbName);
		replacementMapping.put("%schema%", companyDbName);
		replacementMapping.put("%companyenabled%", "N");

		ConnectionResource connResource = null;
		try {
			boolean existCinfSP = false;

			connResource = new ConnectionResource();

			DbConfigHelper.DbConfigInfo[] dbConfigInfosExistCinfSP = this.getDbConfigHelper().existCinfSp();
			Object[] retExist = this.executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfosExistCinfSP,
					existSPMapping, null);
			ResultSet rsetExist = (ResultSet) retExist[retExist.length - 1];
			if (rsetExist.next()) {
				existCinfSP = (rsetExist.getInt(1) == 1);
			}
			if (!existCinfSP) {
				DbConfigHelper.DbConfigInfo[] configList = this.getDbConfigHelper().updateCompanyEnabledConfig();
				this.executeQueryList(this.getDbTypeName(), conn, connResource, configList, replacementMapping, null);
			} else {
				DbConfigHelper.DbConfigInfo[] dbConfigInfosUpdateCinfSP = this.getDbConfigHelper().updateCinfSp();
				this.executeQueryList(this.getDbTypeName(), conn, connResource, dbConfigInfosUpdateCinfSP,
						execSPMapping, null);
			}

			conn.commit();
			this.getLogger().log(Level.INFO,
					"Unsubscribe transaction events of company " + companyDbName
							+ " successfully from B1 Built-in Notification Mechanism");
		} catch (SQLException sqle) {
			try {
				conn.rollback();
				if (connResource != null) {
					connResource.releaseResource();
				}
				try {
					conn = this.getNewCompanyDbConnection(this.getDbTypeName(), companyDbName,
							ConnectionFactory.USE_SETUP_USER, index);
				} catch (EventQueueDaoException e) {
					e.printStackTrace();
				}
			} catch (SQLException ex) {
				this.getLogger().log(Level.CONFIG, "SqlHelper.unRegisterCompanyDb exception:", ex);
			}
			this.getLogger().log(Level.SEVERE, "SqlHelper.unRegisterCompanyDb exception:", sqle);
			throw new EventSenderSetupException("SqlHelper.unRegisterCompanyDb exception:" + sqle);
		} finally {
			if (conn != null) {
				// As with registration, only statement resources are released here. No release
				// call is made for the company connection.
				if (connResource != null) {
					connResource.releaseResource();
				}
			}
		}
		return true;
	}

	@Override
	public boolean isB1CompanyRegistered(String companyDbName, int index) throws EventQueueDaoException {
		if (NotificationMechan.isSPNotificationMechan(index)) {
			return this.isB1CompanyRegisteredInSP(companyDbName, index);
		} else {
			return this.isB1CompanyRegisteredBuiltIn(companyDbName, index);
		}
	}

	@Override
	public boolean registerB1Company(String companyDbName, int index) throws EventSenderSetupException {
		if (NotificationMechan.isSPNotificationMechan(index)) {
			return this.registerB1CompanyInSP(companyDbName, index);
		} else {
			return this.registerB1CompanyBuiltIn(companyDbName, index);
		}
	}

	@Override
	public boolean unregisterB1Company(String companyDbName, int index) throws EventSenderSetupException {
		if (NotificationMechan.isSPNotificationMechan(index)) {
			return this.unregisterB1CompanyFromSP(companyDbName, index);
		} else {
			return this.unregisterB1CompanyBuiltIn(companyDbName, index);
		}
	}

	@Override
	public B1Event buildEvent(java.sql.ResultSet rs, int index) throws SQLException {
		if (NotificationMechan.isSPNotificationMechan(index)) {
			return this.buildEvent4SPMechan(rs, index);
		} else {
			return this.buildEvent4BuiltinMechan(rs, index);
		}
	}

	@Override
	public Hashtable getReplacementMapping4Delete(StringBuffer idList, int index) {
		if (NotificationMechan.isSPNotificationMechan(index)) {
			return this.getReplacementMapping4Delete4SPMechan(idList, index);
		} else {
			return this.getReplacementMapping4Delete4BuiltinMechan(idList, index);
		}
	}

	@Override
	public Hashtable getReplacementMapping4Read(String companyDbName, int batchCount, int index) {
		if (NotificationMechan.isSPNotificationMechan(index)) {
			return this.getReplacementMapping4Read4SPMechan(companyDbName, batchCount, index);
		} else {
			return this.getReplacementMapping4Read4BuiltinMechan(companyDbName, batchCount, index);
		}
	}

	@Override
	public Hashtable getReplacementMapping4Update(String updateSignal, StringBuffer idList, int index) {
		if (NotificationMechan.isSPNotificationMechan(index)) {
			return this.getReplacementMapping4Update4SPMechan(updateSignal, idList, index);
		} else {
			return this.getReplacementMapping4Update4BuiltinMechan(updateSignal, idList, index);
		}
	}
}
