/*
 * Runs SQL carried in an XML call payload over one lazily opened JDBC connection and writes the
 * outcome as an XML reply fragment. afterCreate stores the instance settings and callback. call
 * reads the whole payload and pulls option flags from its text. It opens the connection on first
 * use with auto-commit off, then hands the work to a schema2 SqlStatementAction when the root
 * element is SqlStatement, or otherwise to a PayloadAction chosen by keyword. In direct commit
 * mode call commits or rolls back by itself; in any other mode it requests WAL first and leaves
 * commit and rollback to redo and undo.
 */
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
import org.xml.sax.SAXException;

/**
 * One instance owns one connection: conn stays null until the first call or a successful ping, and
 * later calls, redo and undo reuse it until mustDestroy closes it and resets the field.
 */
public class JdbcAdapter implements PassiveBiDirInteractionSPLT
{
	/** Instance Parameters */
	private InstanceParameters instanceParams = null;

	/** JDBC-Connection */
	private Connection conn = null;
	/** Adapter Callback */
	private AdapterCallback callback = null;

	/** Our Logger */
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.adapter.jdbc", "JdbcAdapterMsgs");

	/**
	 * @see com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT#call(com.sap.b1i.xcellerator.SPLTAdapterInputStream,
	 *      com.sap.b1i.xcellerator.SPLTAdapterOutputStream, com.sap.b1i.xcellerator.IPOStepURI,
	 *      com.sap.b1i.dblayer.DBLayer.DBConnection, int)
	 */
	public void call(SPLTAdapterInputStream callPayload, SPLTAdapterOutputStream replyPayload, IPOStepURI currUri,
			DBLayer.DBConnection dbConn, int sagaChunking) throws XcelleratorException
	{

		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(this.getClass().getName(), "call");
		}
		// The payload is read fully into a string first, because every option below and both
		// execution paths parse it again from text.
		String strCallPayload = getCallPayload(callPayload, sagaChunking);
		// Each option comes from the payload text and may be null when absent;
		// Boolean.parseBoolean turns null into false, and a null throwException takes the
		// automatic branch in the catch.
		String throwException = Utilities.getThrowException(strCallPayload);
		String returnColumnMeta = Utilities.getReturnColMeta(strCallPayload);
		String blockExecution = Utilities.getBlockExecution(strCallPayload);
		String compatibilityMode = Utilities.getCompatibilityMode(strCallPayload);
		String delimiter = Utilities.getDelimiter(strCallPayload);
		String filterInvalXMLChar = Utilities.getFilterInvalXMLChar(strCallPayload);
		// Unlike the other options, the inbound mode is a stream property; the value query (any
		// case) selects QuerySchema2SqlAction on the schema2 path unless block execution takes
		// precedence.
		String jdbcInboundMode = callPayload.getProperty("jdbc.inboundmode");
		
		// Check commit mode to apply
		String commitMode = instanceParams.getCommitMode();
		
		
		// if compatibilityMode is null, perform the old behaviors
		boolean compatibilityModeFlag = false;
		// An absent compatibility option means compatibility mode is on, which disables block
		// execution; compatibilityMode='false' together with blockExecution='true' selects the
		// block action.
		if(compatibilityMode==null)
		{
			compatibilityModeFlag = true;
		}
		else
		{
			compatibilityModeFlag =  Boolean.parseBoolean(compatibilityMode);
		}
		// An absent or empty delimiter falls back to a semicolon; the delimiter is passed on only
		// to the block action factory.
		if (delimiter == null || delimiter.equals(""))
		{
			delimiter = ";";
		}
		// perform WAL execution unless in 1PC mode
		if (!commitMode.isEmpty() && "direct".equalsIgnoreCase(commitMode))
		{
			// Do not perform WAL execution in 1PC mode
		} else
		{
			// Any commitMode other than 'direct' (case-insensitive), including the empty default,
			// requests WAL from the callback before touching the database; redo and undo then
			// commit or roll back the connection.
			callback.doWAL(null, null);
		}

		// Declared outside the try so the catch can tell wrapException which reply shape applies.
		boolean isNewSchema = false;
		try
		{
			// A non-null result selects the schema2 path; a parse failure is raised as a
			// RuntimeException before any connection is opened and is handled by the catch like
			// any SQL error.
			String sqlStatement = getSchema2SqlStatement(strCallPayload);
			isNewSchema = sqlStatement != null;
			// The connection is created once and then reused; with auto-commit off, the work stays
			// pending until the direct-mode commit below, redo, or a rollback.
			if (conn == null)
			{
				loadJdbcDriver(this.instanceParams.getDriverName());
				conn = DriverManager.getConnection(this.instanceParams.getUrl(), this.instanceParams.getUsername(),
						this.instanceParams.getPassword());
				conn.setAutoCommit(false);
			}
			if (!isNewSchema)
			{
				// Legacy envelope path: performCallPayload picks the action by a keyword found in
				// the text.
				String strReplyPayload = performCallPayload(strCallPayload);
				replyPayload.startXMLWrapperFragment(strReplyPayload);
			} else
			{
				SqlStatementAction sqlAction = null;
				// Precedence is block execution first, then query inbound mode, then the factory's
				// choice based on the statement text.
				if (!(compatibilityModeFlag) && Boolean.parseBoolean(blockExecution))
				{
					sqlAction = SqlActionFactory.getBlockActionInstance(sqlStatement, delimiter);
				} else if (jdbcInboundMode != null && jdbcInboundMode.equalsIgnoreCase("query"))
				{
					sqlAction = new QuerySchema2SqlAction();
				} else
				{
					sqlAction = SqlActionFactory.getActionInstance(sqlStatement);
				}

				// A null action from the factory becomes an XcelleratorException, which the catch
				// wraps or rethrows like any other failure.
				if (sqlAction == null)
					throw new XcelleratorException(-1, "Can not initilize SqlStatementAction!");

				//if there is a return column meta info to be returned with the result set
				if (Boolean.parseBoolean(returnColumnMeta))
				{
					((AbstractSqlStatementAction) sqlAction).setReturnColMeta(true);
				}

				//if xml characters which are forbidden in XML, should be filtered from the result strings
				if (Boolean.parseBoolean(filterInvalXMLChar))
				{
					((AbstractSqlStatementAction) sqlAction).setFilterInvalXMLChar(true);
				}

				// The statement is trimmed, so whitespace or newlines around the element text
				// don't reach the driver.
				String replyPld = sqlAction.perform(conn, sqlStatement.trim());
				replyPayload.startXMLWrapperFragment(replyPld);

			}

			// commit adapter jdbc instance, when configured in 1PC mode
			if (!commitMode.isEmpty() && "direct".equalsIgnoreCase(commitMode))
			{
				// ONE PHASE COMMIT
				if (this.conn != null)
				{
					// In direct mode each call is its own transaction: success commits here, and
					// any failure rolls back in the catch.
					this.conn.commit();
					logger.finer("JDBC call is committed  in 1PC mode");
				}
			}
		} catch (Throwable th)
		{
			// A failed rollback is only logged at FINER, so the original error still decides the
			// reply.
			if (!commitMode.isEmpty() && "direct".equalsIgnoreCase(commitMode))
			{
				if (this.conn != null)
				{
					try
					{
						this.conn.rollback();
					} catch (SQLException e)
					{
						logger.log(Level.FINER, "Exception when rolling back JDBC call in 1PC mode", e);
					}
				}
			}
			logger.severe("Severe error occured when performing call(), and throwException='"
					+ throwException
					+ "' \r\n" + th.getMessage());
			// Matching is exact and case-sensitive: only 'true' rethrows. 'false' and any other
			// value, including null or 'TRUE', write an error reply instead of failing, and differ
			// only in the 1 or 0 passed to wrapException.
			if ("false".equals(throwException))
			{ // false
				replyPayload.startXMLWrapperFragment(Utilities.wrapException(th, 1, isNewSchema));
			} else if ("true".equals(throwException))
			{ // true
				throw new XcelleratorException(th);
			} else
			{ // automatic
				replyPayload.startXMLWrapperFragment(Utilities.wrapException(th, 0, isNewSchema));
			}
		}

	}

	/**
	 * @param payload
	 * @return the text or CDATA content of a 'SqlStatement' root element, or null
	 */
	String getSchema2SqlStatement(String payload)
	{
		// Parses the payload as UTF-8 XML with external entities and external DTD loading turned
		// off. It returns null for any root other than SqlStatement, or when the root has no
		// direct text or CDATA child.
		Element root = null;
		try
		{
			InputStream istream = new ByteArrayInputStream(payload.getBytes("UTF-8"));
			XMLProfiles profile = new XMLProfiles();
			DocumentBuilderFactory dbf = profile.getDocumentBuilderFactory(true);
			dbf.setValidating(false);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder parser = dbf.newDocumentBuilder();
			Document webDoc = parser.parse(istream);
			root = webDoc.getDocumentElement();
		} catch (UtilException e)
		{
			// Each parse failure is rethrown unchecked; in call it reaches the catch that builds
			// the error reply.
			throw new RuntimeException(e);
		} catch (ParserConfigurationException e)
		{
			throw new RuntimeException(e);
		} catch (SAXException e)
		{
			throw new RuntimeException(e);
		} catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		if (root == null || !root.getLocalName().equals("SqlStatement"))
			return null;

		if (root.hasChildNodes())
		{
			NodeList nlist = root.getChildNodes();

			// Only the first direct text or CDATA child is returned; any later sibling, such as a
			// second CDATA section, is ignored.
			for (int index = 0; index < nlist.getLength(); index++)
			{
				Node child = nlist.item(index);
				if (child.getNodeType() == Node.CDATA_SECTION_NODE || child.getNodeType() == Node.TEXT_NODE) //is cdata or text
				{
					return child.getNodeValue();
				}
			}
		}
		return null;
	}

	/**
	 * @param callPayload
	 * @param sagaChunking
	 * @return
	 * @throws XcelleratorException
	 */
	private String getCallPayload(SPLTAdapterInputStream callPayload, int sagaChunking) throws XcelleratorException
	{
		// With saga chunking, fragments are appended until getNextXMLFragment returns 0. Without
		// it, exactly one read must return 0, and any other value raises an error.
		StringBuffer payload = new StringBuffer();
		if (sagaChunking > 0)
		{
			int fragType;

			do
			{
				fragType = callPayload.getNextXMLFragment(payload);
			} while (fragType != 0);

		} else
		{
			int fragType = callPayload.getNextXMLFragment(payload);
			if (fragType != 0)
				throw new XcelleratorException(-1, "Wrong InputStream!");
		}
		return payload.toString();
	}

	/**
	 * @param callPayload
	 * @return
	 */
	String performCallPayload(String callPayload) throws Exception
	{
		// Runs the legacy path: the action comes from PayloadActionFactory, the same two option
		// flags as on the schema2 path are applied, and the action runs on the shared connection.
		if (logger.isLoggable(Level.FINER))
		{
			logger.finer("callPayload : \n" + callPayload);
		}
		PayloadAction action = PayloadActionFactory.getInstance(callPayload);
		String returnColumnMeta = Utilities.getReturnColMeta(callPayload);
		String filterInvalXMLChar = Utilities.getFilterInvalXMLChar(callPayload);
		if(Boolean.parseBoolean(returnColumnMeta))
		{
			((AbstractPayloadAction)action).setReturnColMeta(true);
		}
		//if xml characters which are forbidden in XML, should be filtered from the result strings
		if(Boolean.parseBoolean(filterInvalXMLChar))
		{
			((AbstractPayloadAction)action).setFilterInvalXMLChar(true);
		}
		String replyPayload = action.perform(this.conn, callPayload);
		if (logger.isLoggable(Level.FINER))
		{
			logger.finer("replyPayload : \n" + replyPayload);
		}
		return replyPayload;
		
	}

	/**
	 * @see com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT#afterCreate(com.sap.b1i.xcellerator.AdapterProperties,
	 *      com.sap.b1i.xcellerator.AdapterProperties, com.sap.b1i.xcellerator.AdapterCallback, java.lang.String)
	 */
	public void afterCreate(	AdapterProperties globalSettings, AdapterProperties instanceSettings,
							AdapterCallback callback, String baseDir) throws XcelleratorException
	{

		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(this.getClass().getName(), "afterCreate", new Object[]{globalSettings, instanceSettings,
					callback, baseDir});
		}
		// instanceSettings is required; the callback is stored unchecked, and call relies on it
		// for WAL outside direct mode.
		checkNullArgument(instanceSettings, "instanceSettings");

		// Re-initialising is refused while a connection is open, because the new settings would
		// not apply to it; after mustDestroy it is allowed again.
		if (this.conn != null)
		{
			throw new IllegalStateException(
					"'JdbcAdapter.afterCreate(...)' can not be invoked again when its JDBC Connection is alive");
		}
		// Throws IllegalArgumentException if driver, url, username or password is missing.
		this.instanceParams = getInstanceParameter(instanceSettings);
		this.callback = callback;

	}

	/**
	 * @param driverName
	 */
	private void loadJdbcDriver(String driverName)
	{
		try
		{
			// Class.forName loads the driver class so it can register with DriverManager; a
			// missing class becomes the unchecked LoadJdbcDriverFailureException.
			Class.forName(driverName);
		} catch (ClassNotFoundException e)
		{
			throw new LoadJdbcDriverFailureException("Could not find the driver '" + driverName
					+ "'", e);
		}
	}

	/**
	 * This class represents an exception that will be thrown, if we can't find
	 * the associated Driver, with its name supplied in
	 * 'JdbcAdapter.instanceParams' object.
	 */
	private static class LoadJdbcDriverFailureException extends RuntimeException
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Constructor
		 * 
		 * @param message
		 * @param cause
		 */
		public LoadJdbcDriverFailureException(String message, Throwable cause)
		{
			super(message, cause);
		}
	}

	/**
	 * @param instanceSettings
	 * @return
	 */
	private InstanceParameters getInstanceParameter(AdapterProperties instanceSettings)
	{
		String driverName = instanceSettings.getProperty("driver");
		String url = instanceSettings.getProperty("url");
		String username = instanceSettings.getProperty("username");
		String password = instanceSettings.getProperty("password");
		// commitMode defaults to an empty string and is trimmed below, so it is never null, and '
		// direct ' still selects direct mode.
		String commitMode = instanceSettings.getProperty("commitMode", "");

		// Only absence is rejected; an empty string passes these checks.
		checkNullArgument(driverName, "driverName");
		checkNullArgument(url, "url");
		checkNullArgument(username, "username");
		checkNullArgument(password, "password");

		InstanceParameters instanceParams = new InstanceParameters();
		instanceParams.setDriverName(driverName);
		instanceParams.setUrl(url);
		instanceParams.setUsername(username);
		instanceParams.setPassword(password);
		instanceParams.setCommitMode(commitMode.trim());

		return instanceParams;
	}

	/**
	 * @param param
	 * @param paramName
	 */
	private void checkNullArgument(Object param, String paramName)
	{
		if (param == null)
		{
			throw new IllegalArgumentException("'" + paramName + "' can not be null");
		}
	}

	/**
	 * @see com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT#mustDestroy()
	 */
	public void mustDestroy() throws XcelleratorException
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(this.getClass().getName(), "mustDestroy");
		}

		// conn is reset to null after closing, so a later call reopens it. If close fails, the
		// field keeps the old connection and the error is rethrown.
		if (this.conn != null)
		{
			try
			{
				this.conn.close();
				this.conn = null;
			} catch (SQLException e)
			{
				throw new XcelleratorException(e);
			}
		}

	}

	/**
	 * @see com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT
	 *      #ping(com.sap.b1i.xcellerator.AdapterProperties, com.sap.b1i.xcellerator.AdapterProperties,
	 *      java.lang.String)
	 */
	public PingResult ping(AdapterProperties globalSettings, AdapterProperties instanceSettings, String baseDir)
			throws XcelleratorException
	{

		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(this.getClass().getName(), "ping", new Object[]{globalSettings, instanceSettings, baseDir});
		}

		PingResult pingRst = null;
		try
		{
			// Uses the settings passed in rather than the stored parameters, so a ping works
			// before afterCreate.
			InstanceParameters instanceParams = getInstanceParameter(instanceSettings);
			loadJdbcDriver(instanceParams.getDriverName());
			Connection testConn = DriverManager.getConnection(instanceParams.getUrl(), instanceParams.getUsername(),
					instanceParams.getPassword());
			testConn.setAutoCommit(false);
			// A working test connection becomes the adapter's connection when none is open yet, so
			// the next call reuses it; otherwise it is closed at once.
			if (this.conn == null)
				this.conn = testConn;
			else
				testConn.close();
			pingRst = new PingResult(true);
		} catch (Exception e)
		{
			pingRst = new PingResult(false);
			pingRst.setResultTxt(e.toString());
		}

		if (logger.isLoggable(Level.FINER))
		{
			logger.exiting(this.getClass().getName(), "ping", pingRst);
		}

		return pingRst;
	}

	/**
	 * @see com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT#isUsable()
	 */
	public boolean isUsable()
	{
		// True once afterCreate has stored parameters; an open connection is not required.
		return instanceParams != null;
	}

	/**
	 * @see com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT#redo(java.lang.Object)
	 */
	public void redo(Object redoInfo) throws XcelleratorException
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(this.getClass().getName(), "redo");
		}
		try
		{
			// Commits whatever is pending on the connection; with no connection there is nothing
			// to do.
			if (this.conn != null)
				this.conn.commit();
		} catch (SQLException e)
		{
			throw new XcelleratorException(e);
		}

	}

	/**
	 * @see com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT#undo(java.lang.Object)
	 */
	public void undo(Object undoInfo) throws XcelleratorException
	{
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(this.getClass().getName(), "undo");
		}
		try
		{
			// Rolls back whatever is pending on the connection; with no connection there is
			// nothing to do.
			if (this.conn != null)
				this.conn.rollback();
		} catch (SQLException e)
		{
			throw new XcelleratorException(e);
		}

	}

	/**
	 * @see com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT#adapterName()
	 */
	public String adapterName()
	{
		return "JDBC";
	}

	/**
	 * @see com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT#getVersion()
	 */
	public String getVersion()
	{
		return "1.3.10";
	}

	/**
	 * @see com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT#isCompatibleTo(java.lang.String)
	 */
	public boolean isCompatibleTo(String version)
	{
		return true;
	}

	/**
	 * May return null before the first call or successful ping, and again after mustDestroy.
	 */
	public Connection getConn()
	{
		return conn;
	}
}
