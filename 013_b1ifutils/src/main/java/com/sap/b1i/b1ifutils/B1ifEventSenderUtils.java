/*
 * Configures and checks an event-sender setup: it writes two property files, reads them back and
 * sets event flags in a HANA or SQL Server database, and also offers connection tests, company
 * listing and Windows service control. Each database path first runs initialDatabaseParams, which
 * fills the static fields that the query builders, getConnection and executeSQL all read, so each
 * public entry point overwrites the settings left by the one before. executeSQL and the readers
 * open a new connection for each statement and close it in finally. Results are returned as
 * strings: "true" means success, and any other text is an error message, often starting with
 * "[ERROR]".
 */
package com.sap.b1i.b1ifutils;

import com.sap.b1i.utilities.Decorator;
import com.sap.b1i.xcellerator.B1iProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

/**
 * Has only static members; the connection settings below are shared by every method.
 */
public class B1ifEventSenderUtils {
	/**
	 * Escaped because split takes a regex, and a bare bar would match the empty string; "A|B|"
	 * splits to ["A","B"], since trailing empty entries are dropped.
	 */
	private static final String VERTICAL_BAR_SPLIT = "\\|";	
	/**
	 * EXECUTE_QUERY and FALLBACK_2_I are the executionMode values executeSQL checks; null selects
	 * a plain parameterised update.
	 */
	private static final String EXECUTE_QUERY 			= "EXECUTE_QUERY";
	private static final String FALLBACK_2_I 			= "FALLBACK_2_I";	
	/**
	 * Passed as the database only by testDBConnection; HANA connections ignore the database name.
	 */
	private static final String MASTER_DB 				= "master";		
	private static final String SQL_SERVER_SBO_COMMON 	= "SBO-COMMON";
	private static final String EMPTY_STRING 			= "";
	private static final String MS_SQL_SERVER_DRIVER 	= "com.microsoft.sqlserver.jdbc.SQLServerDriver";
	private static final String HANA_SERVER_DRIVER 		= "com.sap.db.jdbc.Driver";	
	private static final String UNABLE_TO_EXECUTE_SQL_QUERY_ON_TABLE = "Unable to execute SQL query.";
	private static final String CONNECTION_FAILED 		= "Connect to B1i server failed";
	private static final String EVENT_SENDER_SERVICE 	= "SAPB1iEventSender";
	private static final String URI_PREFIX 				= "/B1iXcellerator/exec/ipo/";
	private static final String COMPLETE_URI 			= "ReceiveB1Events/com.sap.b1i.system.eventdispatcher/ipo/ReceiveB1Events.ipo/ReceiveB1Events";
	private static final String B1I_TEST_PAYLOAD 			= "<empty/>";
	private static final String TRUE 					= "true";
	private static final String ERROR 					= "[ERROR]";	
	private static final String HANA 					= "HANA";
	/**
	 * Ends each registered company in the ec company list and matches the suffix getRegCompanyList
	 * builds, so "A" + this + "B" + this splits back to ["A","B"].
	 */
	private static final String COMP_REG_SEPERATOR 		= ",ReceiveB1Events/com.sap.b1i.system.eventdispatcher/ipo/ReceiveB1Events.ipo/ReceiveB1Events,1,SI7;";		
	/**
	 * Compared with equals, so only these exact values are rejected; null and "" are included so
	 * that a missing server property fails early.
	 */
	private static final String[] invalidHostArr 		= new String[] { null, EMPTY_STRING, "localhost", "127.0.0.1", "local" };
	
	/**
	 * Set by initialDatabaseParams; every get...Query method reads it to choose HANA or SQL Server
	 * text.
	 */
	private static boolean isHanaConnection;
	private static int port ;
	private static String host;
	private static String user;
	private static String password;
	private static String driverName;	
	private static String urlConnection;
	private static String dbType;
	/**
	 * Holds 64 entries, indexed by the 6-bit values 0 to 63 that encodeBase64 computes.
	 */
	private static byte Base64EncodingMap[] = { 65, 66, 67, 68, 69, 70, 71, 72,
			73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89,
			90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109,
			110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122,
			48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47 };

	/**
	 * With silent false, a zero exit code returns "EXECUTED"; otherwise stderr then stdout text is
	 * returned, or "" when both are empty.
	 */
	private static String runCommand(String command, boolean silent) {
		int firstLineChecker = 0;
		BufferedReader stdInput = null;
		BufferedReader stdError = null;
		StringBuffer sb = new StringBuffer();
		String line = null;
		try {
			// Runtime.exec splits the command on whitespace, so the service name must not contain
			// spaces.
			Process p = Runtime.getRuntime().exec(command);			 
			// Success Case
			if (!silent && p.waitFor() == 0) {
				return "EXECUTED"; 
			}
			// Failure Case
			stdError = new BufferedReader(new InputStreamReader( p.getErrorStream()));
			while ((line = stdError.readLine()) != null) {
				// The marker is added once, before the first stderr line: stderr "x" gives
				// "[ERROR]\nx".
				if (firstLineChecker == 0) {					
					sb.append(ERROR);
					firstLineChecker++;
				}				
				sb.append("\n" + line);				
			}
			stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			while ((line = stdInput.readLine()) != null) {
				sb.append("\n" + line);
			}

		} catch (Exception e) {
			// Any failure, including an interrupted wait, is turned into "[ERROR]" plus the
			// exception message.
			return ERROR + e.getLocalizedMessage();
		} finally {
			if (stdInput != null) {
				try {
					stdInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (stdError != null) {
				try {
					stdError.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return sb.toString();
	}

	private static String getCompListQuery() {
		// SQL Server sorts by name but HANA does not, so the order of getCompanyList depends on
		// the database type.
		if (isHanaConnection)
			return "SELECT \"dbName\" FROM \"SBOCOMMON\".\"SRGC\"";
		else
			return "SELECT dbName FROM SRGC ORDER BY dbName";
	}

	private static String getEventSenderEnabledQuery() {
		if (isHanaConnection)
			return "SELECT \"B1iEnabled\" FROM \"SBOCOMMON\".\"SCFG\"";
		else
			return "SELECT TOP 1 B1iEnabled FROM SCFG";
	}

	private static String getCompEnabledQuery(String companyDB) {
		// On SQL Server the table name is unqualified and relies on getConnection selecting
		// companyDB; HANA qualifies it with the schema because its URL has no database.
		if (isHanaConnection)
			return "SELECT \"ESEnabled\" FROM   \"" + companyDB + "\".\"CINF\"";
		else
			return "SELECT TOP 1 ESEnabled FROM CINF";
	}

	private static String getUpdateSCFGQuery() {
		if (isHanaConnection)
			return "UPDATE \"SBOCOMMON\".\"SCFG\" SET \"B1iEnabled\" = ?";
		else
			return "UPDATE SCFG SET B1iEnabled = ?";
	}

	private static String getUpdateCINFQuery(String companyDB) {
		if (isHanaConnection)
			return "UPDATE \"" + companyDB + "\".\"CINF\" SET \"ESEnabled\" = ?";
		else
			return "UPDATE CINF SET ESEnabled = ?";
	}

	private static String getResetCTNSQuery(String companyDB, String b1ObjectList) {
		// One placeholder per object: "17,2,4" gives "(?,?,?)"; executeSQL binds the flag at 1 and
		// the objects at 2 to 4.
		int objectCount = splitObjectList(b1ObjectList).length;
		StringBuilder placeholders = new StringBuilder("(");
		for (int i = 0; i < objectCount; i++) {
			if (i > 0)
				placeholders.append(",");
			placeholders.append("?");
		}
		placeholders.append(")");
		if (isHanaConnection)
			return "UPDATE \"" + companyDB + "\".\"CTNS\" SET \"EnableAsyN\" = ? WHERE \"ObjectId\" NOT IN " + placeholders;
		else
			return "UPDATE CTNS SET EnableAsyN = ? WHERE ObjectId NOT IN " + placeholders;
	}

	private static String[] splitObjectList(String b1ObjectList) {
		// Each entry is trimmed, so "17, 2" yields "17" and "2"; an empty input yields one empty
		// element.
		String[] b1Objects = b1ObjectList.split(",");
		for (int i = 0; i < b1Objects.length; i++)
			b1Objects[i] = b1Objects[i].trim();
		return b1Objects;
	}

	private static String getUpdateCTNSQuery(String companyDB) {
		if (isHanaConnection)
			return "UPDATE \"" + companyDB + "\".\"CTNS\" SET \"EnableAsyN\" = ? WHERE \"ObjectId\" = ?";
		else
			return "UPDATE CTNS SET EnableAsyN = ? WHERE ObjectId = ?";
	}

	private static String getFallback2IQuery(String b1Object, String companyDB) {
		// AbsId is computed as MAX(AbsId)+1 in the same statement; the only parameter is the
		// object id, and EnableAsyN is fixed to 'Y'.
		if (isHanaConnection)
			return "INSERT INTO \"" + companyDB + "\".\"CTNS\"(\"AbsId\",\"ObjectId\",\"EnableAsyN\") VALUES ((SELECT MAX(\"AbsId\") + 1 FROM \"" + companyDB + "\".\"CTNS\"), ?,'Y')";
		else
			return "INSERT INTO CTNS(AbsId,ObjectId,EnableAsyN) VALUES((SELECT MAX(AbsId) + 1 FROM CTNS),?,'Y')";
	}

	private static String getCheckExistingSPQuery(String companyDB) {
		// Both variants return one COUNT row, which updateCINFTable compares with 1.
		if (isHanaConnection)
			return "SELECT COUNT(*) FROM \"PUBLIC\".\"PROCEDURES\" WHERE \"SCHEMA_NAME\"=\'" + companyDB	+ "\' and \"PROCEDURE_NAME\"=\'TMSP_UPDATEESENABLED\'";
		else
			return "SELECT COUNT(*) FROM sysobjects WHERE id=OBJECT_ID(N\'" + companyDB + ".dbo.TmSP_UpdateESEnabled\') and OBJECTPROPERTY(id, N\'IsProcedure\')=1";
	}

	private static String getUpdateESEnabledSPQuery(String companyDB, String esEnableFlag) {
		// The flag is written into the statement text, because the EXECUTE_QUERY mode binds no
		// parameters.
		if (isHanaConnection)
			return "CALL \"" + companyDB + "\".\"TMSP_UPDATEESENABLED\" ('" + esEnableFlag + "')";
		else
			return "EXEC TmSP_UpdateESEnabled @Enabled = " + esEnableFlag;
	}

	// Extracts the object list following "<company>,(" up to the next "),"
	private static String getB1ObjectList(String b1EventFilterList,String company) {
		if (b1EventFilterList.isEmpty())
			return EMPTY_STRING;

		// The lookbehind matches only at the start or after ';': with "A,(17,2),;B,(4),;x" and
		// company "B" this gives ["A,(17,2),;", "4),;x"], then "4". A list must be followed by
		// text after "),", because split drops the trailing empty entry and leaves one element.
		String[] b1EventFilterListArray = b1EventFilterList.split("(?<![^;])" + company + ",\\(");
		if (b1EventFilterListArray.length < 2)
			return EMPTY_STRING;

		String[] objectListArray = b1EventFilterListArray[1].split("\\),");
		if (objectListArray.length > 1)
			return objectListArray[0];

		return EMPTY_STRING;
	}
	private static void loadJdbcDriver() throws ClassNotFoundException {		
		try {
			Class.forName(driverName);
		} catch (ClassNotFoundException ex) {			
				// Rethrown with the driver class name, and updateDatabase returns that message.
				throw new ClassNotFoundException("Could not find the driver '"+ driverName +"'");
		}
	}

	private static String getHost(String inputHost) throws CustomizedException {		
		if (Arrays.asList(invalidHostArr).contains(inputHost)) {
			throw new CustomizedException("Invalid server name; enter full server name or IP address");
		}
		return inputHost; 
	}
	
	/**
	 * Must run before any connection or query builder, because it sets the static fields those
	 * read; any dbType other than "HANA" is treated as SQL Server.
	 */
	private static void initialDatabaseParams(String dbType, String inputHost, int port, String user, String password) throws ClassNotFoundException, CustomizedException {		
		host = getHost(inputHost);
		B1ifEventSenderUtils.port = port;
		B1ifEventSenderUtils.user = user;
		B1ifEventSenderUtils.password = password;
		B1ifEventSenderUtils.dbType = dbType;
		if (HANA.equals(dbType)) {
			isHanaConnection = true;
			driverName = HANA_SERVER_DRIVER;
			// The HANA URL carries no database, so getConnection ignores db for HANA.
			urlConnection = "jdbc:sap://" + host+ ":" + port;
		} else {
			isHanaConnection = false;
			driverName = MS_SQL_SERVER_DRIVER;
			urlConnection = "jdbc:sqlserver://" + host+ ":" + port;
		}
		loadJdbcDriver();
	}

	private static Connection getConnection(String db) throws SQLException {
		try {			
			String jdbcUrl = urlConnection;
			// For SQL Server, a non-null db is added as databaseName, which the unqualified SQL
			// Server queries depend on.
			if (!HANA.equals(dbType) && db != null) {
				jdbcUrl = jdbcUrl + ";databaseName=" + db;
			}
			return DriverManager.getConnection(jdbcUrl, user, password);
		} catch (SQLException con) {
			// The original exception is kept as the cause; the message shows host and user but not
			// the password.
			throw new SQLException("Cannot connect to database server: " + host+ "\n when using the database account: " + user, con);
		}
	}
	
	/**
	 * Returns "true" on success; otherwise the SQL or driver message, or the default text when no
	 * rows were affected.
	 */
	private static String executeSQL(String query, String eventSenderFlag, String b1Object, String databaseName, String executionMode) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		Statement stmt= null;
		String failureMsg = UNABLE_TO_EXECUTE_SQL_QUERY_ON_TABLE;
		int count = 0;
		try {
			loadJdbcDriver();
			conn = getConnection(databaseName);
			if(EXECUTE_QUERY.equals(executionMode)) {
				stmt = conn.createStatement();
				stmt.execute(query);			
				return TRUE;
			}			
			pstmt = conn.prepareStatement(query);
			// Parameter 1 is always the flag and parameters 2 upward are the comma-split, trimmed
			// objects, which matches the placeholder layout of getResetCTNSQuery and
			// getUpdateCTNSQuery.
			pstmt.setString(1, eventSenderFlag);
			if(b1Object != null) {
				String[] b1Objects = splitObjectList(b1Object);
				for (int i = 0; i < b1Objects.length; i++)
					pstmt.setString(i + 2, b1Objects[i]);
			}
			count = pstmt.executeUpdate();
			if (count != 0) {
				return TRUE;				
			} else if (FALLBACK_2_I.equals(executionMode)) {					
				String insertQuery = getFallback2IQuery(b1Object, databaseName);
				PreparedStatement insertStmt = conn.prepareStatement(insertQuery);
				// Assigned to stmt so that the finally block closes it.
				stmt = insertStmt;
				insertStmt.setString(1, b1Object.trim());
				count = insertStmt.executeUpdate();
				if (count != 0) {
					return TRUE;
				} 				
			}
		} catch (SQLException ex) {
			failureMsg = ex.getMessage();
		} catch (ClassNotFoundException ex) {
			failureMsg = ex.getMessage();
		} finally {
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (SQLException e) {
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		} 
		return failureMsg;
	}
	
	/**
	 * Reads back the properties deployEventSender just wrote, then sets SCFG, CINF and CTNS for
	 * each company, stopping at the first failure.
	 */
	private static String updateDatabase(String dsPropFilePath, String ecPropFilePath) {
		try {	
			initialDatabaseParams(B1ifFileUtils.getProp(dsPropFilePath,"ds.conn000.dbtypename", EMPTY_STRING),
								B1ifFileUtils.getProp(dsPropFilePath,"ds.conn000.server", EMPTY_STRING),
								Integer.parseInt(B1ifFileUtils.getProp(dsPropFilePath,"ds.conn000.port", "0")),
								B1ifFileUtils.getProp(dsPropFilePath,"ds.conn000.setupusername", EMPTY_STRING),
								decryptText(B1ifFileUtils.getProp(dsPropFilePath,"ds.conn000.setuppassword", EMPTY_STRING)));	
			
			String companyList = B1ifFileUtils.getProp(ecPropFilePath,"ec.conn000.companylist", EMPTY_STRING),
				   b1EventFilterList =  B1ifFileUtils.getProp(ecPropFilePath,"ec.conn000.b1EventFilterList", EMPTY_STRING),
				   queryStatus = TRUE,
				   b1ObjectList = null,
				   sboCommonDB = SQL_SERVER_SBO_COMMON;
			// With no registered companies, the common flag is set to 'N' and no company database
			// is touched.
			if(companyList.isEmpty()){
				queryStatus = executeSQL(getUpdateSCFGQuery(), "N", null, sboCommonDB, null);
				if(!TRUE.equals(queryStatus)) {
					return errorMessage(queryStatus, sboCommonDB, "SCFG");
				}			
			}else {
				queryStatus = executeSQL(getUpdateSCFGQuery(), "Y", null, sboCommonDB, null);
				if(!TRUE.equals(queryStatus)) {
					return errorMessage(queryStatus, sboCommonDB, "SCFG");
				}	
				// Loops over every company in the common database, so companies that are not
				// registered are actively set to 'N'.
				String companyDBs[] = getCompanyList().split(VERTICAL_BAR_SPLIT);
				for(String company: companyDBs) {
					if(Arrays.asList(companyList.split(COMP_REG_SEPERATOR)).contains(company)) {
						b1ObjectList = getB1ObjectList(b1EventFilterList, company);
						if(b1ObjectList.trim().length() != 0) {
							// 'C' marks a company that has a filter list: every object outside the
							// list is reset to 'N' first, then each listed object is set to 'Y' or
							// inserted.
							queryStatus = updateCINFTable("C", company);
							if(!TRUE.equals(queryStatus)) {
								return errorMessage(queryStatus, company, "CINF");
							}
							queryStatus = executeSQL(getResetCTNSQuery(company, b1ObjectList), "N", b1ObjectList, company, null);
							if(!TRUE.equals(queryStatus)) {
								return errorMessage(queryStatus, company, "CTNS");
							}
							// Entries may still contain spaces here; executeSQL and the fallback
							// insert trim them.
							String[] b1ObjectArr = b1ObjectList.split(",");
							for(String b1Object: b1ObjectArr) {									
								queryStatus = executeSQL(getUpdateCTNSQuery(company), "Y", b1Object, company, FALLBACK_2_I);
								if(!TRUE.equals(queryStatus)) {
									return errorMessage(queryStatus, company, "CTNS");
								}	
							}
						}else {
							// A registered company without a filter list gets 'Y' and its CTNS
							// rows are not changed.
							queryStatus = updateCINFTable("Y", company);
							if(!TRUE.equals(queryStatus)) {
								return errorMessage(queryStatus, company, "CINF");
							}
						}
					}else {
						queryStatus = updateCINFTable("N", company);
						if(!TRUE.equals(queryStatus)) {
							return errorMessage(queryStatus, company, "CINF");
						}
					}
				}
			}
		} catch (NumberFormatException | ClassNotFoundException | CustomizedException e) {
			return e.getMessage();
		}
		return TRUE;
	}

	private static String errorMessage(String queryStatus, String dbName, String table) {
		// For example "msg\nCompany: A - Table: CINF".
		return queryStatus + "\nCompany: " + dbName + " - Table: " + table;
	}
	
	private static String updateCINFTable(String eventSenderFlag, String companyDB)	{
		// If the stored procedure exists, exactly one count, it is called; any other count,
		// including 0 from a failed check, uses a direct CINF update.
		int queryStatus = checkExistingSP(companyDB);
		if (queryStatus == 1) {
			String query = getUpdateESEnabledSPQuery(companyDB, eventSenderFlag);
			return executeSQL(query, null, null, companyDB, EXECUTE_QUERY);
		} else {
			return executeSQL(getUpdateCINFQuery(companyDB), eventSenderFlag, null, companyDB, null);			
		}
	}
	private static int checkExistingSP(String companyDB) {
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		int noOfSP = 0;
		try {
			conn = getConnection(companyDB);
			stmt = conn.createStatement();
			rs = stmt.executeQuery(getCheckExistingSPQuery(companyDB));
			if (rs != null) {
				rs.next();
				noOfSP = rs.getInt(1);			
			}
		} catch (SQLException ex) { 			
			// Errors are swallowed and reported as 0, which sends updateCINFTable down the plain
			// update path.
			noOfSP = 0;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		} 
		return noOfSP;
	}
	
	private static String getFlagStatus(String sboDB, String query) {
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		// "E" is the sentinel for a failed read, which getRegCompanyList checks; a successful read
		// returns the first column of the first row.
		String flagValue = "E";
		try {
			conn = getConnection(sboDB);
			stmt = conn.createStatement();
			rs = stmt.executeQuery(query);
			if (rs != null) {
				rs.next();
				flagValue = rs.getString(1);			
			}
		} catch (SQLException ex) { 			
			flagValue = "E";
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		} 
		return flagValue;
	}	
	
	private static boolean verifyConnection(String protocol, String host, int port, String user, String password) throws CustomizedException {
		HttpConnection connection = null;
		// Any protocol other than "https", in any case, falls back to plain HTTP.
		int protocolId = protocol.equalsIgnoreCase("https") ? HttpConnection.PROTOCOL_HTTPS : HttpConnection.PROTOCOL_HTTP;
		connection = new HttpConnection(protocolId, host, port, user, password, "",	-1);
				
		connection.connect();
		// Succeeds only if the connection reports itself connected; it is closed on both paths.
		if (connection.isConnected()) {
			connection.close();
			return true;
		} else {
			connection.close();
		}
		return false;
	}
	
	private static boolean verifyConnection(String customUri, String protocol, String b1iServer, String host, int port, String user, String password) throws CustomizedException {

		HttpConnection connection = null;
		String credential = null;
		if (user != null && password != null) {
			// Built only when both are non-null: user "u" and password "p" encode "u:p".
			credential = encodeBase64(user + ':' + password);
		}
		int protocolId = protocol.equalsIgnoreCase("https") ? HttpConnection.PROTOCOL_HTTPS : HttpConnection.PROTOCOL_HTTP;

		connection = new HttpConnection(protocolId, host, port, user, password, "", -1);
		connection.connect();
		try {
			// Success means only that the POST raised no CustomizedException; the response is not
			// inspected.
			connection.requestPost(URI_PREFIX + customUri, null, credential, B1I_TEST_PAYLOAD, "Basic");
		} finally {
			connection.close();
		}
		return true;

	}
	
	public static String decryptText(String text) {
		String plainText = null;
		try {
			Decorator decorator = new Decorator();
			plainText = decorator.check(text);
		} catch (Exception e) {
			// Failures do not throw; the error text is returned in place of the plaintext.
			plainText = "ERROR: " + e.getMessage();
		}

		return plainText;
	}
	
	public static String deployEventSender(String dsPropKeyValue, String ecPropKeyValue, String b1iSrvPath) {
		String evebtSenderPropBasePath    = getEventSenderBasePath();
		if (evebtSenderPropBasePath.startsWith(ERROR)) {
			return evebtSenderPropBasePath;
		}
		String dsPropFilePath = evebtSenderPropBasePath + File.separator + "datasource.properties";
		String ecPropFilePath = evebtSenderPropBasePath + File.separator + "eventsenderconfig.properties";

		// The files must be written first, because updateDatabase reads its settings back from
		// them; the first result other than "true" is returned.
		String msg = B1ifFileUtils.updateProp(dsPropFilePath, dsPropKeyValue, b1iSrvPath);
		if (TRUE.equals(msg)) {
			msg = B1ifFileUtils.updateProp(ecPropFilePath, ecPropKeyValue, b1iSrvPath);
			if (TRUE.equals(msg)) {
				msg = updateDatabase(dsPropFilePath,ecPropFilePath); 
				if (TRUE.equals(msg)) {
					return TRUE;
				}
			}
		}
		return msg;
	}
	
	public static String testB1Connection(String b1iProtocol, String b1iSrv, String host, int port, String user, String password) {
		try {
			// Both the connection check and the POST to COMPLETE_URI must succeed; a false first
			// check returns the bare failure text.
			if (verifyConnection(b1iProtocol, host, port, user, password)) {
				if (verifyConnection(COMPLETE_URI, b1iProtocol, b1iSrv, host, port, user, password)) {

					return TRUE;
				}
			}

		} catch (CustomizedException e) {
			return CONNECTION_FAILED +"\n"+ e.getMessage();
		}
		return CONNECTION_FAILED;

	}
	
	public static String testDBConnection(String dbType, String host, int port, String dataSourceSetupUser, String dataSourceSetupPassword, String eventSenderSetupUser, String eventSenderSetupPassword) {
		Connection conn = null;
		Connection conn1 = null;		
		try{
			// Empty credentials only set up the URL and driver; the two accounts are then tried in
			// turn against MASTER_DB, and the first failure message is returned.
			initialDatabaseParams(dbType, host, port, EMPTY_STRING, EMPTY_STRING);			
				user = dataSourceSetupUser; 
				password = dataSourceSetupPassword;				  
				conn = getConnection(MASTER_DB);
				if (conn != null) {		    
					conn.close();
				}
				// After this call the static user and password hold the event sender account.
				user = eventSenderSetupUser;  	
				password = eventSenderSetupPassword;
				conn1 = getConnection(MASTER_DB);
				if (conn1 != null) {			
					conn1.close();
				}
				return TRUE;
			} catch (SQLException | ClassNotFoundException| CustomizedException e) {
				return e.getMessage();
			}					
	}
	
	public static String getCompanyList(String dbType, String host, int port, String user, String password) {
		try {
			initialDatabaseParams(dbType, host, port, user, password); 
			return getCompanyList();
		} catch (ClassNotFoundException | CustomizedException e) {
			return ERROR + e.getMessage();
		}	
	}
	
	public static String getRegCompanyList(String dbType, String host, int port, String user, String password, String separator) {
		try	{
			// Same text as COMP_REG_SEPERATOR, so the list built here can be split by
			// updateDatabase.
			final String VIRTUAL_URI_FORMAT = ",ReceiveB1Events/com.sap.b1i.system.eventdispatcher/ipo/ReceiveB1Events.ipo/ReceiveB1Events,1,SI7;";		
			initialDatabaseParams(dbType, host, port, user, password);
			String companyDBList = getCompanyList();
			String companyDBs[] = companyDBList.split(VERTICAL_BAR_SPLIT);
			if (companyDBs.length == 0)
				return ERROR+"Failed to get Company List";
			String companyList = EMPTY_STRING;
			String eventSenderFlag = getFlagStatus(SQL_SERVER_SBO_COMMON, getEventSenderEnabledQuery());
			// "E" means the common flag could not be read; any value other than "Y" leaves the
			// registered part empty.
			if ("E".equals(eventSenderFlag)) {	
				return ERROR+"Failed to get Company List";
			}
			if ("Y".equals(eventSenderFlag)) {
				for (String sboDB : companyDBs) {
					eventSenderFlag = getFlagStatus(sboDB, getCompEnabledQuery(sboDB));
					// Both 'Y' and 'C', the values updateDatabase writes for registered companies,
					// count as registered.
					if ("Y".equals(eventSenderFlag) || "C".equals(eventSenderFlag)) {
						companyList = companyList + sboDB + VIRTUAL_URI_FORMAT;
					}
				}
			}
			// For companies A and B with only A enabled and separator "#": "A|B|#A" followed by
			// the suffix.
			return companyDBList+separator+companyList;
			} catch (ClassNotFoundException | CustomizedException e) {
				return ERROR+e.getMessage();
			}	
	}
	
	/**
	 * Uses whatever settings the last initialDatabaseParams call left; SQL errors become
	 * CustomizedException.
	 */
	public static String getCompanyList() throws CustomizedException {
		Connection conn = null;
	    Statement stmt = null;
	    ResultSet rs = null;
	    String sboCommonDB = SQL_SERVER_SBO_COMMON;
	    String query = getCompListQuery();
	    StringBuffer companyDBList = new StringBuffer();
	    try {
	    	conn = getConnection(sboCommonDB); 
	    	stmt = conn.createStatement();
	    	rs = stmt.executeQuery(query);
	    	if (rs != null) {
	    		while(rs.next()) {
	    			// Each name is followed by "|", so two companies give "A|B|".
	    			companyDBList.append(rs.getString("dbName") + "|");
	    		}
	    	}
	    } catch (SQLException e) {
	    	throw new CustomizedException(e.getMessage());
	    } finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException sqle) {
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqlex) {
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException sqlex) {
				}
			}
		} 
	    return companyDBList.toString();
	}
	
	public static String getEventSenderBasePath() {
		// Goes up four parent levels from basePath: "/a/b/c/d/e" gives "/a" followed by the
		// separator and "EventSender".
		File fileObj = new File(B1iProperties.getProperty("basePath"));
		if(fileObj.exists()) {
			File file = fileObj.getParentFile().getParentFile().getParentFile().getParentFile();
			return file + File.separator + "EventSender";
		} else {
			return ERROR+"The directory does not exist!";
		}		
	}
	
	public static String startEventSender() {		
		String command = "sc start " + EVENT_SENDER_SERVICE;
		// A zero exit code from sc gives "EXECUTED"; otherwise the command's stderr and stdout
		// text is returned.
		return runCommand(command,false);		
	}	
	
	public static String stopEventSender() {
		String command = "sc stop " + EVENT_SENDER_SERVICE;
		return runCommand(command,false);
	}
	
	public static String checkRunningEventSender() {
		String command = "sc query " + EVENT_SENDER_SERVICE;
		// Silent mode returns the raw output of the query instead of "EXECUTED".
		String status = runCommand(command,true);
		if(!EMPTY_STRING.equals(status)) {
			// Output without "STATE" is returned whole, and empty output is returned as "".
			String[] parts = status.split("STATE");			
			if(parts.length > 1) {
				status = parts[1].trim();
				if(status.length()>4) {					
					// Drops four leading characters and the last one, then keeps the first line:
					// ": 4  RUNNING\n  X" becomes " RUNNING".
					status = status.substring(4, status.length() - 1);					
					status = status.split("\n")[0];					 
				}				
			}
		}		
		return status;
	}
	
	public static final String encodeBase64(String str) {
		if (str == null)
			return null;
		else
			return new String(encodeBase64(str.getBytes()));
	}

	public static final byte[] encodeBase64(byte s[]) {
		if (s == null)
			return null;
		// Rounds the length up to whole groups of four: 4 input bytes give (2+4)/3*4 = 8 output
		// bytes, and 0 bytes give an empty array.
		byte as[] = new byte[(2 + s.length) / 3 * 4];
		int j = 0;
		int k = 0;
		do {
			// Full three-byte groups are taken while k+2 < length; for 4 bytes, only k=0 runs
			// before the tail.
			if (k >= s.length - 2)
				break;
			as[j++] = Base64EncodingMap[s[k] >>> 2 & 0x3f];
			// The low two bits of the first byte become the top bits of the index and the high
			// four bits of the next byte the rest; the masks also strip sign extension from
			// negative bytes.
			as[j++] = Base64EncodingMap[s[k + 1] >>> 4 & 0xf | s[k] << 4 & 0x3f];
			as[j++] = Base64EncodingMap[s[k + 2] >>> 6 & 3 | s[k + 1] << 2 & 0x3f];
			as[j++] = Base64EncodingMap[s[k + 2] & 0x3f];
			k += 3;
		} while (true);
		// One leftover byte gives two characters and two leftover bytes give three; for 4 input
		// bytes j reaches 6 and two pad bytes follow.
		if (k < s.length) {
			as[j++] = Base64EncodingMap[s[k] >>> 2 & 0x3f];
			if (k < s.length - 1) {
				as[j++] = Base64EncodingMap[s[k + 1] >>> 4 & 0xf | s[k] << 4 & 0x3f];
				as[j++] = Base64EncodingMap[s[k + 1] << 2 & 0x3f];
			} else {
				as[j++] = Base64EncodingMap[s[k] << 4 & 0x3f];
			}
		}
		// Pad the remainder with '='
		for (; j < as.length; j++)
			as[j] = 61; 

		return as;
	}	
	 
}
