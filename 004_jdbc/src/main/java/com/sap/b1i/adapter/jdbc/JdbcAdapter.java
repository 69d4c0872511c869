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
 * This class implements a B1iP bi-directional adapter for JDBC.
 * The adapter is instance-driven, i.e. each instance may connect to a different DB, 
 * e.g. by referring to different "driver" or "url" properties in its instance configuration.
 * <p/>
 * All <code>call(...)</code> invocations on the same instance share the same
 * <code>Connection</code> instance.
 */
public class JdbcAdapter implements PassiveBiDirInteractionSPLT 
{
  
  /** Instance specific parameter that have been initialized by call of afterCreate(). */
  private InstanceParameters instanceParams = null;
  
  /** JDBC Database Connection */ 
  private Connection conn = null;
  
    /** reference to callback object */
  private AdapterCallback callback = null;
  
  /**
   * Attribute for logging.
   */
  private static Logger logger = PackageLogger.getLogger("com.sap.b1i.adapter.jdbc", "JdbcAdapterMsgs");
  
    /**
     * Method called when xCelleratorTM has received a 
     * message and needs to invoke the actual business logic represented
     * by this adapter instance.
     *
     * @param callPayload XML message from route point for use in accessing the back-end system.
     * @param replyPayload XML formatted reply from back-end system which will be passed back to
     * application via route point
     * @param currUri identifier of the step used to invoke adapter (ignored in this implementation)
     * @param dbConn DB connection used to reference shared objects from repository in DB
     * @param sagaChunking values greater than 0 read all chunks and keep the last one only
     * @exception XcelleratorException in case of abnormal situations while performing call()
     */
    public void call (
        SPLTAdapterInputStream callPayload, 
        SPLTAdapterOutputStream replyPayload, 
        IPOStepURI currUri,
        DBLayer.DBConnection dbConn,
        int sagaChunking
    ) throws XcelleratorException {


        if (logger.isLoggable(Level.FINER)) {
            logger.entering(this.getClass().getName(), "call");
        }
        
        // Fetch full call-payload
        String strCallPayload = getCallPayload(callPayload, sagaChunking);

        
        // Get the property for no exception 
        String throwException = Utilities.getThrowException(strCallPayload);
        
        
        // Get property for return column meta-data
        String returnColumnMeta = Utilities.getReturnColMeta(strCallPayload);

        // Get property for blocking execution
        String blockExecution = Utilities.getBlockExecution(strCallPayload);
        
        // Get property for compatibility Mode
        String compatibilityMode = Utilities.getCompatibilityMode(strCallPayload);
        boolean compatibilityModeFlag = false;
        
        // Get property for SQL statement delimiter
        String delimiter = Utilities.getDelimiter(strCallPayload);
        
        // Get property for filter invalid XML characters
        String filterInvalXMLChar = Utilities.getFilterInvalXMLChar(strCallPayload);

        //Get the property for the inbound call's execution mode from callPayload
        String jdbcInboundMode = callPayload.getProperty("jdbc.inboundmode");
        
        // get commit mode
        String commitMode = instanceParams.getCommitMode();
        
        if (compatibilityMode == null){
          compatibilityModeFlag = true;
        } else compatibilityModeFlag = Boolean.parseBoolean(compatibilityMode);
        if (delimiter == null || delimiter.equals("")){
          delimiter = ";";
        }


        // -------------------------------------------------------- 
        // DO NOT use WAL in 1PC mode (commit mode "direct")
        // --------------------------------------------------------
        if (commitMode.isEmpty() || !("direct".equalsIgnoreCase(commitMode))){
        callback.doWAL(null, null);
        }
        
        boolean isNewSchema = false;
        
        try{
          String sqlStatement = getSchema2SqlStatement(strCallPayload);
          isNewSchema = (sqlStatement != null);
          
          // Open the connection if not yet done
          if (conn == null){
            loadJdbcDriver(instanceParams.getDriverName());
            conn = DriverManager.getConnection(instanceParams.getUrl(), instanceParams.getUsername(), instanceParams.getPassword());
            conn.setAutoCommit(false);
          }
          
          
          if (!isNewSchema){        
            // Payload is not a SqlStatement document (COMPATIBILITY MODE)
            String strReplyPayload = performCallPayload(strCallPayload);
            
            replyPayload.startXMLWrapperFragment(strReplyPayload);
          }else{
            SqlStatementAction sqlAction = null;
            if (!compatibilityModeFlag && Boolean.parseBoolean(blockExecution)){
              sqlAction = SqlActionFactory.getBlockActionInstance(sqlStatement, delimiter);
            } else if (jdbcInboundMode != null && jdbcInboundMode.equalsIgnoreCase("query")){
              sqlAction = new QuerySchema2SqlAction();
            }else {
              sqlAction = SqlActionFactory.getActionInstance(sqlStatement);
            }
            
            if (sqlAction == null){
              throw new XcelleratorException(-1,  "Can not initilize SqlStatementAction!");
            }
            // Set the return column meta flag
            if ( Boolean.parseBoolean( returnColumnMeta )){
              ((AbstractSqlStatementAction)sqlAction).setReturnColMeta(true);
            }

            if ( Boolean.parseBoolean( filterInvalXMLChar )){
              ((AbstractSqlStatementAction)sqlAction).setFilterInvalXMLChar(true);
            }
            
            String replyPld = sqlAction.perform(conn, sqlStatement.trim());
            replyPayload.startXMLWrapperFragment(replyPld);
          }
          
          // perform commit if the commit mode is 1PC => commitMode = "direct"
          if ("direct".equalsIgnoreCase(commitMode) && conn != null) {
            conn.commit();
            logger.finer("JDBC call is committed  in 1PC mode");
          }
          
        }catch (Throwable th) {
          
          // rollback if the commit mode is 1PC => commitMode = "direct"
          if ("direct".equalsIgnoreCase(commitMode) && conn != null) {
            try {
              conn.rollback();
            } catch (SQLException e) {
              logger.log(Level.FINER, "Exception when rolling back JDBC call in 1PC mode", e);
            }
          }
          
        	logger.severe("Severe error occured when performing call(), and throwException='" + throwException +"' \r\n" + th.getMessage() );
        	if ("false".equals(throwException)) {
        		replyPayload.startXMLWrapperFragment(Utilities.wrapException(th, 1, isNewSchema));
        	} else if ("true".equals(throwException)) {
        		throw new XcelleratorException(th);
        	} else {
        		replyPayload.startXMLWrapperFragment(Utilities.wrapException(th, 0, isNewSchema));
        	}
        }
    }
    
    String getSchema2SqlStatement(String payload) {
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
      }
      catch (UtilException e1)
      {
        throw new RuntimeException(e1);
      }
      catch (ParserConfigurationException e2)
      {
        throw new RuntimeException(e2);
      } catch (SAXException e) {
        throw new RuntimeException(e);
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
      
      if(root == null || !root.getLocalName().equals("SqlStatement"))
        return null;
      
      if (root.hasChildNodes()) {
        NodeList nlist = root.getChildNodes();

        for (int p = 0; p < nlist.getLength(); p++) {
          Node para = nlist.item(p);
          if ((para.getNodeType() == Node.TEXT_NODE) || (para.getNodeType() == Node.CDATA_SECTION_NODE)){
            return (para.getNodeValue());
          }
        }
      }
      return null;
    }

    /**
     * Reads the call payload from the input stream.
     * @param callPayload
     * @param sagaChunking
     * @return String
     * @throws XcelleratorException
     */
    private String getCallPayload(SPLTAdapterInputStream callPayload, int sagaChunking) throws XcelleratorException {
        StringBuffer payload = new StringBuffer();
        if (sagaChunking > 0) {
            // Read fragments until the stream reports 0
            while (callPayload.getNextXMLFragment(payload) != 0) {
            }
        } else {
            // Return entire message
            int fragType = callPayload.getNextXMLFragment(payload);
            if (fragType != 0) {
            	throw new XcelleratorException(-1, "Wrong InputStream!");
            }
        }
        return payload.toString();
    }    
  
  /**
   * This method 
   * 
   * 1.  Determines the kinds of action required from the PayloadActionFactory 
   * 2.  Delegates the actual execution to the action
   *     An action is an instance of a PayloadAction derivate from the AbstractPayloadAction,
   *     which is able to perform the call of a payload.
   * 
   * @param callPayload
   * @return
   * @throws Exception
   */
  String performCallPayload(String callPayload) throws Exception {
    String replyPayload = null;
    if (logger.isLoggable(Level.FINER)) {
      logger.finer("callPayload : \n" + callPayload);
    }
    
    PayloadAction action = PayloadActionFactory.getInstance(callPayload);
    // Get the property for return column meta-data
    String returnColumnMeta = Utilities.getReturnColMeta(callPayload);
    String filterInvalXMLChar = Utilities.getFilterInvalXMLChar(callPayload);
    
    // Set the return column meta flag
    if ( Boolean.parseBoolean( returnColumnMeta)){
      ((AbstractPayloadAction)action).setReturnColMeta(true);
    }
    if ( Boolean.parseBoolean( filterInvalXMLChar )){
      ((AbstractPayloadAction)action).setFilterInvalXMLChar(true);
    }

    replyPayload = action.perform(conn, callPayload);
    
    if (logger.isLoggable(Level.FINER)) {
      logger.finer("replyPayload : \n" + replyPayload);
    }

    return replyPayload;
  }  

    
    /**
     * Initialize the instance of the adapter. The instance related configuration
     * properties define all aspects of how to route XML messages to and from a specific
     * application. This method is typically invoked once just after a new instance of
     * the adapter has been created.
     * 
     * @param globalSettings adapter type related configuration properties
     * @param instanceSettings adapter instance related configuration properties as defined by GUI
     * @param callback reference of call back the status of the activities performed by this instance
     * @param baseDir filesystem path pointing to the adapter instance's configuration directory 
     * @exception XcelleratorException in case a severe problem occured while creating a new instance
     */
    public void afterCreate(AdapterProperties globalSettings, 
                            AdapterProperties instanceSettings, 
                            AdapterCallback callback, 
                            String baseDir) 
    throws XcelleratorException {

      if (logger.isLoggable(Level.FINER)) {
         logger.entering(
             this.getClass().getName(), 
             "afterCreate",
             new Object[] {globalSettings, instanceSettings, callback, baseDir}
         );
      }

      // make sure that we do not operate on the same connection twice
      checkNullArgument(instanceSettings, "instanceSettings");
      if (conn != null) {
        throw new IllegalStateException(
            "'JdbcAdapter.afterCreate(...)' can not be invoked again " + 
            "when its JDBC Connection is alive"
        );
      }
      
      this.instanceParams = getInstanceParameter(instanceSettings);
      this.callback = callback;
      
    
  }
    
    /**
     * Loads the JDBC driver.
     */
    private void loadJdbcDriver(String driverName) {
      try {
        Class.forName(driverName);
      } catch (ClassNotFoundException e) {
        throw new LoadJdbcDriverFailureException ("Could not find the driver '" + driverName + "'", e);
      }
    }
    
    private static class LoadJdbcDriverFailureException extends RuntimeException {
      private static final long serialVersionUID = 1L;
      public LoadJdbcDriverFailureException(String message, Throwable cause) {
        super (message, cause);
      }
    }
    
    /**
     * Extracts and validates the instance parameters out of the <code>instanceSettings</code>
     * @param instanceSettings
     * @return
     */
    private InstanceParameters getInstanceParameter(AdapterProperties instanceSettings) {
           
      String driverName = instanceSettings.getProperty("driver");
      String url = instanceSettings.getProperty("url");
      String username = instanceSettings.getProperty("username");
      String password = instanceSettings.getProperty("password");
      String commitMode = instanceSettings.getProperty("commitMode", "");
      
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
    
    private void checkNullArgument(Object param, String paramName) {
      if (param == null) {
        throw new IllegalArgumentException("'" + paramName + "' can not be null");
      }
    }
    
    
    /**
     * Method called each time the BPM is finished with the
     * PassiveBiDirInteraction represented by this object instance. 
     * 
     * This method performes any clean up actions that might be 
     * required when a request is destroyed (e.g. closing
     * any resources created by the adapter for this request).
     * @exception XcelleratorException in case of abnormal situations while performing cleanup
     */
    public void mustDestroy() throws XcelleratorException {
      if (logger.isLoggable(Level.FINER)) {
        logger.entering(this.getClass().getName(), "mustDestroy");
      }
      
      if (conn != null) {
        try {
          conn.close();
          conn = null;
        } catch (SQLException e) {
          throw new XcelleratorException (e);
        }
      }
    }
    
    
    /**
     * Perform ping on adapter instance to test the connection to the backend.
     * 
     * @param globalSettings adapter type related configuration properties
     * @param instanceSettings adapter instance related configuration properties as defined by GUI
     * @param baseDir filesystem path pointing to the adapter instance's configuration directory 
     * @exception XcelleratorException in case of abnormal situations while performing ping()
     * @return instance of PingResult 
     */
    public PingResult ping(
        AdapterProperties globalSettings, 
        AdapterProperties instanceSettings, 
        String baseDir
    ) throws XcelleratorException {
      
      if (logger.isLoggable (Level.FINER)) {
        logger.entering (
            this.getClass().getName(), "ping",
            new Object[] {globalSettings, instanceSettings, baseDir}
        );
      }
      
      PingResult pingRst;
      
      try {
        InstanceParameters instanceParams = getInstanceParameter(instanceSettings);
        loadJdbcDriver(instanceParams.getDriverName());
        Connection pingConn = DriverManager.getConnection(instanceParams.getUrl(), instanceParams.getUsername(), instanceParams.getPassword());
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
      
      if (logger.isLoggable (Level.FINER)) {
        logger.exiting (this.getClass().getName(), "ping", pingRst);
      }
      
      return pingRst;
    }
    
    /**
     * Method called by xCelleratorTM after class creation to
     * check whether an instance of the adapter has been set up
     * correctly in its current configuration.
     *          
     * If isUsable() returns false the adapter will not process any
     * messages for any method related to this instance. 
     */
    public boolean isUsable() {
      return this.instanceParams != null;
    }
    
    /**
     * Method called when xCelleratorTM receives commit
     * command from 2PC transaction coordinator.
     * 
     * @param redoInfo typed data object supplied by adapter to application during execution of method call()
     * @exception XcelleratorException in case of abnormal situations while performing redo()
     */
    public void redo(Object redoInfo) throws XcelleratorException{
      if (logger.isLoggable (Level.FINER)) {
        logger.entering (this.getClass().getName(), "redo");
      }
      
      try {
        if (conn != null) {
          conn.commit();
        }
      } catch (SQLException e) {
        throw new XcelleratorException (e);
      }
    }
    
    /**
     * Method called when xCelleratorTM receives rollback
     * command from 2PC transaction coordinator.
     * 
     * @param undoInfo typed data object supplied by adapter to application during execution of method call()
     * @exception XcelleratorException in case of abnormal situations while performing undo()
     */
    public void undo(Object  undoInfo) throws XcelleratorException{
      if (logger.isLoggable (Level.FINER)) {
        logger.entering (this.getClass().getName(), "undo");
      }
      
      try {
        if (conn != null) {
          conn.rollback();
        }
      } catch (SQLException e) {
        throw new XcelleratorException (e);
      }
    
    }
    
    /**
     * Determines the name of this adapter.
     * 
     * @return adapter name
     */
    public String adapterName(){
        return "JDBC";
    }
    
    /**
     * Determines the version of the adapter.
     * 
     * @return adapter version number
     */
    public String getVersion(){
        return "1.3.12";
    }
    
    /**
     * Determines compatibility to specified version.
     * 
     * @param version specified version
     * @return always true
     */
    public boolean isCompatibleTo(String version){
        return true;
    }
    
    /** return connection. */
    public Connection getConn() {
      return conn;
    }
}
