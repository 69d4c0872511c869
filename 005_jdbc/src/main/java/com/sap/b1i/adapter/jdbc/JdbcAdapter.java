package com.sap.b1i.adapter.jdbc;

import com.sap.b1i.adapter.jdbc.schema2.AbstractSqlStatementAction;
import com.sap.b1i.adapter.jdbc.schema2.QuerySchema2SqlAction;
import com.sap.b1i.adapter.jdbc.schema2.SqlActionFactory;
import com.sap.b1i.adapter.jdbc.schema2.SqlStatementAction;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.UtilException;
import com.sap.b1i.utilities.XMLProfiles;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * SAP B1iP adapter implementation for JDBC.
 * <p>
 *
 */
public class JdbcAdapter implements PassiveBiDirInteractionSPLT {
	
	private InstanceParameters instanceParams = null;
	
	private Connection conn = null;
	
	private AdapterCallback callback = null;
	
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.adapter.jdbc", "JdbcAdapterMsgs");

	/**
	 * Method which represents the call.
	 * <p>
	 * Actually it performs payload action.
	 * 
	 * @param callPayload
	 *          the request stream from the calling process
	 * @param replyPayload
	 *          the reply stream to the calling process
	 * @param currUri
	 *          the B1iP runtime engine URI of this call
	 * @param dbConn
	 *          the DBConnection to use, may be <code>null</code> if databases
	 *          are not required
	 * @param sagaChunking
	 *          if greater than 0, the call payload is re-assembled from all
	 *          its fragments
	 * @throws XcelleratorException
	 *           if anything fails within adapter and throwException is 'true'
	 */
	public void call(SPLTAdapterInputStream callPayload, 
			         SPLTAdapterOutputStream replyPayload,
			         IPOStepURI currUri, 
			         com.sap.b1i.dblayer.DBLayer.DBConnection dbConn, 
			         int sagaChunking)
			throws XcelleratorException {

		if(logger.isLoggable(Level.FINER)){
			logger.entering(this.getClass().getName(), "call");
		}
		
		String strCallPayload = getCallPayload(callPayload, sagaChunking);
		String throwException = Utilities.getThrowException(strCallPayload);
		String returnColumnMeta = Utilities.getReturnColMeta(strCallPayload);
		String blockExecution = Utilities.getBlockExecution(strCallPayload);
		String compatibilityMode = Utilities.getCompatibilityMode(strCallPayload);
		String delimiter = Utilities.getDelimiter(strCallPayload);
		String filterInvalXMLChar = Utilities.getFilterInvalXMLChar(strCallPayload);
		String jdbcInboundMode = callPayload.getProperty("jdbc.inboundmode");
		
		boolean compatibilityModeFlag = false;
		
		// A missing compatibilityMode element means compatibility mode is on, so blockExecution is
		// then ignored and each statement runs as a single action.
		if(compatibilityMode == null)
		{
			compatibilityModeFlag = true; // this case is for schema2
		}
		else
		{
			compatibilityModeFlag = Boolean.parseBoolean(compatibilityMode);
		}
		// An absent or empty delimiter falls back to ";", which only matters for block execution.
		if(delimiter == null || delimiter.equals("")){
		  delimiter = ";"; // default delimiter.
		}
		
		// The write-ahead log entry is written before any statement runs, so redo and undo can
		// later commit or roll back this call's work.
		callback.doWAL(null, null);
		boolean isNewSchema = false;
		try {
			// Returns null when the root element is not SqlStatement; that payload then goes
			// through the older PayloadAction path.
			String sqlStatement = getSchema2SqlStatement(strCallPayload);
			isNewSchema = (sqlStatement == null)?false:true;
      // The connection is opened lazily and kept for later calls; autocommit is off so the work
      // stays open until redo commits or undo rolls back.
      if (conn == null) {
				loadJdbcDriver(instanceParams.getDriverName());
				conn = DriverManager.getConnection(instanceParams.getUrl(),
						instanceParams.getUsername(),
						instanceParams.getPassword());
				conn.setAutoCommit(false);
			}
      
			if (!isNewSchema) {
				String strReplyPayload = performCallPayload(strCallPayload);
				replyPayload.startXMLWrapperFragment(strReplyPayload);
			}
			else { 
				SqlStatementAction sqlAction = null;
				// Block execution with the delimiter is used only when compatibility mode is off
				// and blockExecution is "true".
				if (compatibilityModeFlag || (!Boolean.parseBoolean(blockExecution))){
				    // The jdbc.inboundmode property "query" forces the query action, whatever the
				    // statement text is.
				    if(jdbcInboundMode != null && jdbcInboundMode.equalsIgnoreCase("query")){
				       sqlAction = new QuerySchema2SqlAction();
				    } else {
				       sqlAction = SqlActionFactory.getActionInstance(sqlStatement);
				    }
				} else {
					sqlAction = SqlActionFactory.getBlockActionInstance(sqlStatement, delimiter);
				}
				
				if (sqlAction == null)
					throw new XcelleratorException(-1,
							"Can not initilize SqlStatementAction!");

				// These casts assume every action from the factory or the query action extends
				// AbstractSqlStatementAction; any other type fails here with ClassCastException.
				if(Boolean.parseBoolean(returnColumnMeta)){
				  ((AbstractSqlStatementAction)sqlAction).setReturnColMeta(true);
				}
				if(Boolean.parseBoolean(filterInvalXMLChar)){
          ((AbstractSqlStatementAction)sqlAction).setFilterInvalXMLChar(true);
				}
				String replyPld = sqlAction.perform(conn, sqlStatement.trim());
				replyPayload.startXMLWrapperFragment(replyPld);
			}
		} catch (Throwable th) {
			logger.severe("Severe error occured when performing call(), " +
					"and throwException='" + throwException + "' \r\n" +
					th.getMessage());
			
			// "false" and an absent or other value both reply with a wrapped error; they differ
			// only in the code passed, 1 versus 0. Only the exact string "true" rethrows.
			if("false".equals(throwException))
			{
				replyPayload.startXMLWrapperFragment(Utilities.wrapException(
						th,
						1,
						isNewSchema));
			}
			else if("true".equals(throwException))
			{
				throw new XcelleratorException(th);
			}
			else // default handling if throwException is not specified
			{
				replyPayload.startXMLWrapperFragment(Utilities.wrapException(
						th,
						0,
						isNewSchema));
			}
		}
	}

	// parse the payload to get the SQL Statement or it throw exception is the
	// payload is invalid
	String getSchema2SqlStatement(String payload) {
		Element root = null;

		try {
			InputStream istream = new ByteArrayInputStream(
					payload.getBytes("UTF-8"));

			XMLProfiles profile = new XMLProfiles();
			DocumentBuilderFactory dbf = profile
					.getDocumentBuilderFactory(true);
			dbf.setValidating(false); // insure no validation.
			DocumentBuilder parser = dbf.newDocumentBuilder();
			// never resolve external entities of the payload
			parser.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			Document webDoc = parser.parse(istream);

			root = webDoc.getDocumentElement();
		} catch (UtilException e) {
			throw new RuntimeException(e);
		} catch (ParserConfigurationException e) {
			throw new RuntimeException(e);
		} catch (SAXException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		// getLocalName is non-null here only because the factory was requested with argument true,
		// which this comparison relies on being namespace-aware.
		if ((root == null) || !root.getLocalName().equals("SqlStatement")) {
			return null;
		}

		if (root.hasChildNodes()) {
			NodeList nlist = root.getChildNodes();

			for (int i = 0; i < nlist.getLength(); i++) {
				Node para = nlist.item(i);
				// Only the first text or CDATA node is taken. A statement split by a comment or by
				// mixed CDATA is cut off there, and leading whitespace text is returned as is and
				// trimmed later in call.
				if ((para.getNodeType() == Node.TEXT_NODE)
						|| (para.getNodeType() == Node.CDATA_SECTION_NODE)) {
					return para.getNodeValue();
				}
			}

		}

		return null;
	}
	
  /**
   * With sagaChunking > 0, fragments are appended until getNextXMLFragment returns 0. Otherwise
   * exactly one fragment is expected, and any other type fails the call.
   */
  private String getCallPayload(SPLTAdapterInputStream callPayload, int sagaChunking)
      throws XcelleratorException {
    // since sagachunking > 0, re-assemble call payload
    StringBuffer payload = new StringBuffer();
    int fragType;
    if (sagaChunking > 0) {
      do {
        fragType = callPayload.getNextXMLFragment(payload);
      } while (fragType != 0);
    } else {
      fragType = callPayload.getNextXMLFragment(payload);
      if (fragType != 0) {
        throw new XcelleratorException(-1, "Wrong InputStream!");
      }
    }

    return payload.toString();
  }

	/**
	 * Handles payloads in the older format; the action type is chosen from the payload by
	 * PayloadActionFactory.
	 */
	String performCallPayload(String callPayload) throws Exception {
		if(logger.isLoggable(Level.FINER)){
			logger.finer("callPayload : \n" + callPayload);
		}
		
		PayloadAction action = PayloadActionFactory.getInstance(callPayload);
		String returnColumnMeta = Utilities.getReturnColMeta(callPayload);
                String filterInvalXMLChar = Utilities.getFilterInvalXMLChar(callPayload);
		
		// The cast assumes the factory always returns an AbstractPayloadAction subtype.
		if (Boolean.parseBoolean(returnColumnMeta))
      ((AbstractPayloadAction) action).setReturnColMeta(true);
		if(Boolean.parseBoolean(filterInvalXMLChar)){
                ((AbstractPayloadAction) action).setFilterInvalXMLChar(true);
                }

		String replyPayload = action.perform(conn, callPayload);
		if(logger.isLoggable(Level.FINER)){
			logger.finer("replyPayload : \n" + replyPayload);
		}
		
		return replyPayload;
	}

	/**
	 * This method is called after the adapter was created.
	 * <p>
	 * It reads the instance parameters and keeps the callback. It must not be
	 * invoked while the JDBC connection of this adapter is open.
	 * 
	 * @param globalSettings
	 *          adapter settings relevant for all instances
	 * @param instanceSettings
	 *          adapter settings relevant for this instance only
	 * @param callback
	 *          a callback for this adapter, for long term logging and
	 *          transaction processing
	 * @param baseDir
	 *          the home of this B1iP installation
	 * @throws XcelleratorException
	 *           if the adapter could not be created
	 */
	public void afterCreate(AdapterProperties globalSettings,
			                AdapterProperties instanceSettings, 
			                AdapterCallback callback, 
			                String baseDir)
			                      throws XcelleratorException {
		
		if(logger.isLoggable(Level.FINER)){
			logger.entering(this.getClass().getName(), "afterCreate", 
					new Object[]{globalSettings, 
					             instanceSettings, 
					             callback, 
					             baseDir});
		}
		
		checkNullArgument(instanceSettings, "instanceSettings");

		// Re-reading parameters while a connection is open would leave that connection pointing at
		// the old url and credentials.
		if (conn != null) // The connection must not be open yet.
			throw new IllegalStateException(
					"'JdbcAdapter.afterCreate(...)' can not be invoked "
					+ "again when its JDBC Connection is alive");

		instanceParams = getInstanceParameter(instanceSettings);
		this.callback = callback;
	}

	/**
	 * Loads the driver class by name so that it can register with DriverManager; a missing class
	 * becomes an unchecked exception.
	 */
	private void loadJdbcDriver(String driverName) {
		try {
			Class.forName(driverName);
		} catch (ClassNotFoundException e) {
			throw new LoadJdbcDriverFailureException("Could not find the driver '"
					+ driverName + "'", e);
		}
	}

	private static class LoadJdbcDriverFailureException extends RuntimeException {

		/**
		 * The serial version UID.
		 */
		private static final long serialVersionUID = 1L;

		public LoadJdbcDriverFailureException(String message, Throwable cause) {
			super(message, cause);
		}
	}

	private InstanceParameters getInstanceParameter(
			AdapterProperties instanceSettings) {
		String driverName = instanceSettings.getProperty(
				Constants.DRIVER_PROPERTY_NAME); 
		String url = instanceSettings.getProperty(
				Constants.URL_PROPERTY_NAME);
		String username = instanceSettings.getProperty(
				Constants.USERNAME_PROPERTY_NAME);
		String password = instanceSettings.getProperty(
				Constants.PASSWORD_PROPERTY_NAME);

		// All four settings are required; a null value fails with IllegalArgumentException and
		// names the missing setting.
		checkNullArgument(driverName, "driverName");
		checkNullArgument(url, "url");
		checkNullArgument(username, "username");
		checkNullArgument(password, "password");

		InstanceParameters instanceParams = new InstanceParameters();
		instanceParams.setDriverName(driverName);
		instanceParams.setUrl(url);
		instanceParams.setUsername(username);
		instanceParams.setPassword(password);

		return instanceParams;
	}

	private void checkNullArgument(Object param, String paramName) {
		if (param == null)
			throw new IllegalArgumentException("'" + paramName
					+ "' can not be null");
	}

	/**
	 * This method is called before the adapter is destroyed.
	 * <p>
	 * It closes the JDBC connection of this adapter, if one is open.
	 * 
	 * @throws XcelleratorException
	 *           if the connection could not be closed
	 */
	public void mustDestroy() throws XcelleratorException {
		if(logger.isLoggable(Level.FINER)){
			logger.entering(this.getClass().getName(), "mustDestroy");
		}
		
		// conn is set to null only after a successful close; if close throws, the field keeps the
		// old connection.
		if (conn != null) {
			try {
				conn.close();
				conn = null;
			} catch (SQLException e) {
				throw new XcelleratorException(e);
			}
		}
	}

	/**
	 * Tests a connection to the underlying backend system.
	 * <p>
	 * Any failure is reported in the returned result.
	 * 
	 * @param globalSettings
	 *          adapter settings relevant for all instances
	 * @param instanceSettings
	 *          adapter settings relevant for this instance only
	 * @param baseDir
	 *          the home of this B1iP installation
	 * @return the result from the ping
	 * @throws XcelleratorException
	 *           if the adapter could not be created
	 */
	public PingResult ping(AdapterProperties globalSettings,
			               AdapterProperties instanceSettings, 
			               String baseDir)
			               throws XcelleratorException {
		
		if(logger.isLoggable(Level.FINER)){
			logger.entering(this.getClass().getName(), "ping", 
					new Object[]{globalSettings, instanceSettings, baseDir});
		}
		
		PingResult pingRst = null;
		try {
			// On success the connection opened here is stored in conn and reused by later calls
			// when no connection is open yet, so it carries the ping's settings rather than those
			// read in afterCreate; otherwise it is closed again and the open one is kept.
			InstanceParameters instanceParams = getInstanceParameter(instanceSettings);
			loadJdbcDriver(instanceParams.getDriverName());
			Connection pingConn = DriverManager.getConnection(instanceParams.getUrl(),
					instanceParams.getUsername(), instanceParams.getPassword());
			pingConn.setAutoCommit(false);
			if (conn == null) {
				conn = pingConn;
			} else {
				pingConn.close();
			}
			pingRst = new PingResult(true);
		} catch (Exception e) {
			pingRst = new PingResult(false);
			pingRst.setResultTxt(e.toString());
		}

		if(logger.isLoggable(Level.FINER)){
			logger.exiting(this.getClass().getName(), "ping", pingRst);
		}
		return pingRst;
	}

	/**
	 * Method for an adapter to report its current state of usability.
	 * 
	 * @return <code>true</code> if this adapter can be used by the engine
	 */
	public boolean isUsable() {
		// Usable only after afterCreate has stored the instance parameters.
		return (instanceParams == null) ? false : true;
	}

	/**
	 * Actually we call the commit of this connection instance in this method.
	 * <p>
	 * 
	 * @param redoInfo
	 * @throws XcelleratorException
	 *           if redo fails
	 */
	public void redo(Object redoInfo) throws XcelleratorException {
		
		if(logger.isLoggable(Level.FINER)){
			logger.entering(this.getClass().getName(), "redo");
		}
		
		try {
			// With no connection open there is nothing to commit, and redo does nothing.
			if (conn != null)
				conn.commit();
		} catch (SQLException e) {
			throw new XcelleratorException(e);
		}
	}

	/**
	 * Actually we call the rollback of this connection instance in this method.
	 * <p>
	 * 
	 * @param undoInfo
	 * @throws XcelleratorException
	 *           if undo fails
	 */
	public void undo(Object undoInfo) throws XcelleratorException {
		
		if(logger.isLoggable(Level.FINER)){
			logger.entering(this.getClass().getName(), "undo");
		}
		try {
			if (conn != null)
        conn.rollback();
		} catch (SQLException e) {
			throw new XcelleratorException(e);
		}
	}

	/**
	 * @return the adapter name
	 */
	public String adapterName() {
		return Constants.JDBC_ADAPTER_NAME;
	}

	/**
	 * @return the adapter version
	 */
	public String getVersion() {
	  return Version.LIB_VERS;
	}

	/**
         * Reports this adapter as compatible with any given
	 * JDBC adapter version. 
         *
         * 
         */
	public boolean isCompatibleTo(String version) {
		return true;
	}

	public Connection getConn() {
		return conn;
	}
}
