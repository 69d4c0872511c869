/*
 * Connects an integration framework to a remote ABAP system through JCo: XML payloads arrive
 * through the passive bidirectional interaction interface and are executed as remote function
 * calls or IDoc sends, or answered with function metadata and function or BAPI lists. afterCreate
 * reads the instance settings, registers a pooled destination and loads the function and IDoc
 * repositories. call reads the rfc.operation property into a mode, gathers the payload fragments
 * and picks a branch. tRFC and qRFC only reserve a TID and hand redo info to the callback's
 * write-ahead log, and redo later executes that payload under the same TID and confirms it. srfc
 * runs at once through invokeSAPsystem, which turns the XML into a request or IDoc with
 * XMLConvertor; callCount and redoCount decide when the JCoContext session begins and ends.
 */
package com.sap.b1i.adapter.rfca;

import com.sap.b1i.adapter.rfca.bapi.BORepository;
import com.sap.b1i.adapter.rfca.bapi.MetadataException;
import com.sap.b1i.adapter.rfca.rfm.IEDataHolder;
import com.sap.b1i.adapter.rfca.rfm.IRemoteFunction;
import com.sap.b1i.adapter.rfca.rfm.RFMRepository;
import com.sap.b1i.adapter.rfca.rfm.RemoteFunction;
import com.sap.b1i.adapter.rfcj.JCoRegister;
import com.sap.b1i.adapter.rfcj.XMLConvertor;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.UtilException;
import com.sap.b1i.utilities.XMLProfiles;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.conn.idoc.IDocDocument;
import com.sap.conn.idoc.IDocRepository;
import com.sap.conn.idoc.jco.JCoIDoc;
import com.sap.conn.jco.JCoContext;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoRequest;
import com.sap.conn.jco.JCoResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implements both halves of the passive interaction: call writes redo info, and redo and undo
 * receive it back.
 */
public class RFCAadapter implements PassiveBiDirInteractionSPLT {

      private final static Logger logger = PackageLogger.getLogger(
          "com.sap.b1i.adapter.rfca", "RFCAAdapterMsg");

      /**
       * Both repositories stay null until afterCreate, or call after it finds the destination
       * invalid, fills them; convertXML2Object refuses to run while either is null.
       */
      private JCoRepository JCORepository = null;
      private IDocRepository IDocRepository = null;
      /**
       * Replaced in afterCreate and call by server, client and user joined together; invoke and
       * the confirm branch of redo look the destination up by this name.
       */
      private String destname = "ABAP_AS_WITH_POOL";

      private String applicationServer;
      private String client;
      private String user;
      private String password;
      private String language;
      private String systemNumber;
      /**
       * Sent as the pool's peak_limit; afterCreate accepts only digits or blank here and turns
       * blank into "10".
       */
      private String maxCons;

      private String gatewayHost;
      private String gatewayServiceNumber;

      /**
       * The four partner and port values are passed unchanged to every XMLConvertor built in
       * convertXML2Object.
       */
      private String senderpartner;
      private String senderport;
      private String recieverpartner;
      private String recieverport;

      /**
       * Receives redo info through doWAL in call; the framework later passes that info to redo.
       */
      private AdapterCallback callback;

      // trfc, qrfc, srfc, confirm, bapi-getlist
      public static final String MODE_TRFC = "trfc";
      /**
       * retriveOperationMode matches these by prefix, except trfc and rfm-getMetadata, which must
       * match the whole operation.
       */
      public static final String MODE_QRFC = "qrfc";
      public static final String MODE_SRFC = "srfc";
      public static final String MODE_CONF = "confirm";
      private static final String MODE_RFM_GETLIST = "rfm-getList";
      private static final String MODE_BAPI_GETLIST = "bapi-getList";
      private static final String MODE_IDOC_GETLIST = "idoc-getList";
      private static final String MODE_RFM_GETMETADATA = "rfm-getMetadata";
      private static final String MODE_TID = "tid";
      private static final String MODE_INVALID = "invalid";

      /**
       * Static, so one value is shared by all adapter instances in the class loader.
       */
      private static String currentMode = null;

      /**
       * The three metadata helpers are created in afterCreate and used only by the list modes of
       * call.
       */
      private BORepository bor;
      private RFMRepository rfmRepo;
      private RFCAOutBound outBound;

      private RFCAadapter rfcaAdapter;

      /**
       * Pooled destination used for every execution; call registers a new one when isValid reports
       * false.
       */
      private JCoDestination destination;

      /**
       * isFirstCall needs callCount at 0, and isLastRedo needs both counters equal; afterCreate,
       * redo and mustDestroy reset both to 0.
       */
      private int callCount = 0;
      private int redoCount = 0;

      //Parameter for SNC
      private String SNC_MODE;
      /**
       * Null or empty SNC values are left out of the connection properties; ping overwrites all
       * five fields with its own settings.
       */
      private String SNC_QOP;
      private String SNC_MYNAME;
      private String SNC_PARTNERNAME;
      private String SNC_LIB;


      // Constructor
      public RFCAadapter() {
       	  // Only logs; no field is usable before afterCreate has run.
       	  final String METHOD_NAME = "Constructor";
          logger.entering("RFCAadapter", METHOD_NAME);
    	  logger.info("In the const");
    	  logger.log(Level.INFO, "Entering the constructor");
      }

      public String creatTID4Test() throws JCoException
      {
    	  // destination is null until afterCreate, so this and confirmTID4Test need afterCreate
    	  // first.
    	  return destination.createTID();
      }

      public void confirmTID4Test(String tid) throws JCoException
      {
    	  destination.confirmTID(tid);
      }

      public String call4Test(String stringPayload)
      {
    	  // Executes a payload at once with no TID, like srfc, and turns any failure into a
    	  // failure XML instead of throwing.
    	  String retstr = new String();

	      try
	      {
	    	  retstr = invokeSAPsystem(stringPayload, null);
	      }
	      catch(Exception e)
	      {
	    	  // An index of -1 (namespace absent) or 0 gives the IDOC failure form; a payload such
	    	  // as <BAPI xmlns="urn:sap-com:document:sap:rfc:functions"> finds it at a later index
	    	  // and gets the BAPI form with the namespace.
	    	  if ((stringPayload.indexOf("urn:sap-com:document:sap:rfc:functions")) <= 0)
	    	  {
	  	    	  retstr = "<IDOC><result>failure</result><message><![CDATA[" + e.getMessage() + "]]></message></IDOC>";
	    	  }
	    	  else
	    	  {
	  	    	  retstr = "<BAPI xmlns=\"urn:sap-com:document:sap:rfc:functions\"><result>failure</result><message><![CDATA[" + e.getMessage() + "]]></message></BAPI>";
	    	  }
	    	  
	      }
	      
	      return retstr;
      }
      
      /**
       * True while callCount is 0, which is when call opens a JCoContext session.
       */
      private boolean isFirstCall(){ return callCount == 0; }
      /**
       * Lets redo end the JCoContext session and reset both counters once they are equal.
       */
      private boolean isLastRedo(){ return callCount == redoCount; }

      // -------------------------------------------------------------------
      // PassiveBiDirInteractionSPLT
      // -------------------------------------------------------------------
      public void call(final SPLTAdapterInputStream callPayload,  final SPLTAdapterOutputStream replyPayload,  final IPOStepURI currUri, final DBLayer.DBConnection dbConn, final int sagaChunking)
      throws XcelleratorException {

            // The mode is kept in a static field, so it is shared by every adapter instance and is
            // overwritten on each call; it is read once under a lock into a local value, and every
            // later mode check in this method reads that local value.
            final String mode;
            synchronized (RFCAadapter.class)
            {
                // A null or blank operation selects srfc, so an unset property executes the
                // payload at once.
                retriveOperationMode(callPayload.getProperty("rfc.operation"));
                mode = getCurrentMode();
            }

            // Collects the whole XML payload text; later branches either forward this text or
            // parse it into a DOM.
            StringBuffer request = new StringBuffer();
            // With chunking on, fragments are read into request until the reader returns 0.
            if (sagaChunking > 0)
            {
		        int fragtype;
		        do
		        {
		        	fragtype = callPayload.getNextXMLFragment(request);
		        }
		        while(fragtype != 0);
            }
            else
            {
                // Without chunking a single read must return 0; any other result rejects the call
                // before a connection is touched.
                if ((callPayload.getNextXMLFragment(request)) != 0)
                {
                    throw new XcelleratorException(-1, "Wrong InputStream!");
                }
            }

	        // Rebuilds the destination from the stored settings with the same properties
	        // afterCreate used, so a destination that is no longer valid is replaced before use.
	        if (!destination.isValid())
	        {
	        	  // Setting the connection parameter
	        	  Properties connProps = new Properties();
	              connProps.setProperty("jco.client.ashost", applicationServer);
                  connProps.setProperty("jco.client.client", client);
                  connProps.setProperty("jco.client.user", user);
                  connProps.setProperty("jco.client.passwd", password);
                  connProps.setProperty("jco.client.lang", language);
                  connProps.setProperty("jco.client.sysnr", systemNumber);
                  connProps.setProperty("jco.destination.peak_limit", maxCons);
                  // The pool holds up to 50 connections, idle ones expire after 5000 ms, and
                  // expiry is checked every 3000 ms.
                  connProps.setProperty("jco.destination.pool_capacity", "50");
                  connProps.setProperty("jco.client.gwhost", gatewayHost);
                  connProps.setProperty("jco.client.gwserv", gatewayServiceNumber);
                  connProps.setProperty("jco.destination.expiration_time", "5000");
                  connProps.setProperty("jco.destination.expiration_check_period", "3000");
                  
                	// Each SNC property is set only when its field is non-null and non-empty, so
                	// JCo defaults apply to the others.
                	if (SNC_MODE != null && !SNC_MODE.equals("")) {
                       	    connProps.setProperty("jco.client.snc_mode", SNC_MODE);
                    }
                	
                   	// Check all parameter of SNC, then create the connection
                	if (SNC_QOP != null && !SNC_QOP.equals("")) {
                	    connProps.setProperty("jco.client.snc_qop", SNC_QOP);
                	}
                	
                   	if (SNC_MYNAME != null && !SNC_MYNAME.equals("")) {
                	    connProps.setProperty("jco.client.snc_myname", SNC_MYNAME);
                	}
                   	
                   	if (SNC_PARTNERNAME != null && !SNC_PARTNERNAME.equals("")) {
                	    connProps.setProperty("jco.client.snc_partnername", SNC_PARTNERNAME);
                	}
                   	
                   	if (SNC_LIB != null && !SNC_LIB.equals("")) {
                	    connProps.setProperty("jco.client.snc_lib", SNC_LIB);
                	    }  
                   	 
                  try
                  {
                              // For server "host1", client "100" and user "u" the name becomes
                              // "host1100u", so one name is used per server, client and user.
                              destname = applicationServer+client+user;
                              destination = JCoRegister.createDestination(destname, connProps);
                              JCoRegister.createDestination(destname, connProps);
                              // The repositories are reloaded from the new destination so
                              // convertXML2Object converts against it.
                              JCORepository = destination.getRepository();
                              IDocRepository = JCoIDoc.getIDocRepository(destination);

                   }
                   catch(Exception e)
                   {
                               logger.log( Level.SEVERE, "003", e );
                               throw new XcelleratorException( e );
                   }
	        }
	        String stringPayload = request.toString();
	        RFCARedoInfo redo;

            String qName = null;

            // The full operation is read again because the mode keeps only the prefix.
            String operation = callPayload.getProperty("rfc.operation");

            if (mode.equals(MODE_QRFC))
            {
            	// For qRFC the queue name is the second space-separated token: "qrfc QUEUE1" gives
            	// "QUEUE1"; the operation must have that second token.
            	qName = operation.split(" ")[1];
            }

            // Binds a stateful session to this thread; JCoContext.end in redo closes it once
            // isLastRedo holds.
            if(isFirstCall())
                JCoContext.begin(destination);

	        // Nothing is sent to the backend here: a new TID goes into the reply property rfc.tid
	        // and, with the payload and queue name, into the redo info passed to doWAL, and redo
	        // later sends it under that TID.
	        if (mode.equals(MODE_TRFC) || mode.equals(MODE_QRFC))
	        {
		        try
		        {
       	            String tid = destination.createTID();
	        	    replyPayload.setProperty("rfc.tid", tid);
		            redo = new RFCARedoInfo(stringPayload, tid, qName);
		            callback.doWAL(redo, null);
		            replyPayload.startXMLWrapperFragment("<RFC/>");
		            return;
		        }
		        catch (JCoException e)
			    {
                        e.printStackTrace();
                        throw new XcelleratorException( e );
		        }
	        }

            // srfc executes now, and doWAL gets null, so redo only runs its session-ending step
            // for this call.
            if (mode.equals(MODE_SRFC))
            {
			    try
			    {
				    callback.doWAL(null, null);
	    			replyPayload.startXMLWrapperFragment(invokeSAPsystem(stringPayload, null));
			        return;
			    }
			    catch(Exception e)
			    {
			    	  // Errors become the same IDOC or BAPI failure XML as in call4Test, chosen by
			    	  // the same namespace index test, so the caller gets a reply rather than an
			    	  // exception.
			    	  if ((stringPayload.indexOf("urn:sap-com:document:sap:rfc:functions")) <= 0)
			    	  {
	    				  replyPayload.startXMLWrapperFragment("<IDOC><result>failure</result><message><![CDATA[" + e.getMessage() + "]]></message></IDOC>");
	    				  return;	    		   
			    	  }
			    	  else
			    	  {	
	    				  replyPayload.startXMLWrapperFragment("<BAPI xmlns=\"urn:sap-com:document:sap:rfc:functions\"><result>failure</result><message><![CDATA[" + e.getMessage() + "]]></message></BAPI>");
	    				  return;	    		         
			    	  }
			    }
            }

            // The remaining modes read values from the DOM; a payload that does not parse throws a
            // RuntimeException from getRootDocument.
            Element root = getRootDocument(stringPayload);

            // confirm expects a tidlist root; its tid values go to redo, which confirms each one
            // on the backend.
            if (mode.equals(MODE_CONF))
	        {
				ArrayList dataList = getTIDList(root);
				if(dataList != null)
				{
					redo = new RFCARedoInfo(dataList);
					callback.doWAL(redo, null);
				    replyPayload.startXMLWrapperFragment("<RFC/>");
		       	    return;
			    }
				// When the root is not tidlist no redo info is stored and no reply fragment is
				// written.
				callback.doWAL(null, null);
				logger.log( Level.SEVERE, "TID List is null" );
	        }

            if (mode.equals(MODE_IDOC_GETLIST)) {
                logger.log( Level.SEVERE, "Mode not yet supported" );
            }

            // Replies with <rfm-getMetadata><Function name=...> holding an ImportParameters and a
            // TableParameters element, each filled by parseParameters.
            if (mode.equals(MODE_RFM_GETMETADATA)) {
            	try {
                    String rootTagName = root.getTagName();
                    if (rootTagName == null || !rootTagName.equals("rfm-getMetadata")) {
                        throw new MetadataException("Incorrect payload for rfm-getMetadata");
                    }
                    // getElementsByTagName searches all descendants, so the first functionName
                    // element at any depth is taken.
                    NodeList elementsByTagName = root.getElementsByTagName("functionName");
                    Node node = null;
                    for(int i = 0 ; i < elementsByTagName.getLength() ; i++) {
                    	Node item = elementsByTagName.item(i);
                    	if(item.getNodeType() == Node.ELEMENT_NODE) {
                    		node = item;
                    		break;
                    	}
                    }
                    // If no functionName element exists, node stays null and the name is treated
                    // like an empty one.
                    String functionName = node != null ? getElementValue(node) : null;
                    // The name is trimmed for the lookup, while the name attribute below gets the
                    // untrimmed value.
                    IRemoteFunction rmf = new RemoteFunction(functionName != null ? functionName.trim() : "" , this);
                    XMLTagAssembler rootTag = new XMLTagAssembler("rfm-getMetadata", 2048);
                    XMLTagAssembler funcTag = rootTag.attachTag("Function");
                    funcTag.appendAttribute("name", functionName);
                    Hashtable<String, IEDataHolder> importParameters = rmf.getImportParameters();
                    XMLTagAssembler importParametersTag = funcTag.attachTag("ImportParameters");
                    parseParameters(importParametersTag, importParameters);
                    Hashtable<String, IEDataHolder> tableParameters = rmf.getTableParameters();
                    XMLTagAssembler tableParametersTag = funcTag.attachTag("TableParameters");
                    parseParameters(tableParametersTag, tableParameters);
                    funcTag.close();
                    rootTag.close();
                    // doWAL is reached only after the whole reply is built; on an exception the
                    // reply is an empty <RFC/>.
                    callback.doWAL(null, null);
                    replyPayload.startXMLWrapperFragment(rootTag.getResult());
                } catch (MetadataException | JCoException e) {
                    logger.severe("Exception inside RFM_GETMETA_DATA: " + e.getMessage());
                    replyPayload.startXMLWrapperFragment("<RFC/>");
                }
            }

            // Values come only from direct children of the root, matched by name containment, so a
            // prefixed "ns:functionName" also matches; the last match wins and absent values stay
            // null.
            if(mode.equals( MODE_RFM_GETLIST ))
            {
            	try {
                       String funcName = null;
                       String funcGroup = null;
                       String lang = null;

                       callback.doWAL(null, null);

                       if(root.hasChildNodes())
                       {
                           NodeList nlist = root.getChildNodes();
                           for(int p = 0; p < nlist.getLength(); p++)
                           {
                               Node para = nlist.item(p);
                               if(para.getNodeName().contains("functionName"))
                            		   funcName = getElementValue(para);
                               if(para.getNodeName().contains("functionGroup"))
                            	   	   funcGroup = getElementValue(para);
                               if(para.getNodeName().contains("language"))
                            	   	   lang = getElementValue(para);
                           }

	                       // A reply is written only when the root has child nodes; otherwise the
	                       // call returns with no reply fragment.
	                       replyPayload.startXMLWrapperFragment( outBound.createRFMSetListXML( rfmRepo, this, funcName, funcGroup, lang ) );
                       }
                   }
                   catch(Exception e){
                      logger.log(Level.SEVERE, "Exception Inside RFM GET LIST "+e.getLocalizedMessage() );
                      replyPayload.startXMLWrapperFragment("<RFC/>");
                   }
            }

            // Reads objectType and actionVerb the same way as the function list, by containment on
            // direct child names.
            if(mode.equals( MODE_BAPI_GETLIST ))
            {
                try
                {
					String objTyp = null;
					String actVerb = null;
					String rel = null;

                    callback.doWAL(null, null);

                    if(root.hasChildNodes())
                    {
                        NodeList nlist = root.getChildNodes();
                        for(int p = 0; p < nlist.getLength(); p++)
                        {
                            Node para = nlist.item(p);
                            if(para.getNodeName().contains("objectType"))
                            	objTyp = getElementValue(para);
                            if(para.getNodeName().contains("actionVerb"))
                            	actVerb = getElementValue(para);
                            if(para.getNodeName().contains("sysRelease"))
                            	rel = null;
                        }

                        replyPayload.startXMLWrapperFragment( outBound.createBapiSetListXML( bor, this, objTyp, actVerb, rel ) );
                    }
				}
				catch(Exception e){
				   logger.log(Level.SEVERE, "Exception Inside BAPI GET LIST "+e.getLocalizedMessage() );
				   replyPayload.startXMLWrapperFragment("<RFC/>");
				}
            }
            
            // An unrecognised operation is logged and answered with an empty <RFC/>.
            if(mode.equals( MODE_INVALID ))
            {
            	logger.log(Level.SEVERE,"An Invalid mode was set for the RFC Adapter. The mode: " +
            			callPayload.getProperty("rfc.operation") +" was not recognized");
            	 replyPayload.startXMLWrapperFragment("<RFC/>");
            }
      }
    
    /**
     * Each map entry becomes a Parameter element; null strings become empty attributes, and a
     * length of 10 is written as "10" while 0 or less is written as "". Entries follow Hashtable
     * order, and the parameter tag is closed even when the map is null.
     */
    private void parseParameters(XMLTagAssembler parameterTag, Hashtable<String, IEDataHolder> tableParameters) {
    	XMLTagAssembler param = null;
        if (tableParameters != null) {
            Set<Map.Entry<String, IEDataHolder>> entrySet = tableParameters.entrySet();
            for (Map.Entry<String, IEDataHolder> entry : entrySet) {
                param = parameterTag.attachTag("Parameter");
                param.appendAttribute("name", Objects.isNull(entry.getValue().paramName) ? "" : entry.getValue().paramName);
                param.appendAttribute("type", Objects.isNull(entry.getValue().assType) ? "" : entry.getValue().assType);
                param.appendAttribute("optional", String.valueOf(entry.getValue().isOptional));
                param.appendAttribute("description", Objects.isNull(entry.getValue().description) ? "" : entry.getValue().description);
                if (entry.getValue().length > 0) {
                	param.appendAttribute("length", String.valueOf(entry.getValue().length));
                }
                else {
                	param.appendAttribute("length", "");
                }
                // A Table element with one Column per field is nested only when the entry has at
                // least one table field.
                if (entry.getValue().tableParams != null && entry.getValue().tableParams.size() > 0) {
                    List<IEDataHolder> tableParams = entry.getValue().tableParams;
                    XMLTagAssembler tableTag = param.attachTag("Table");
                    for (IEDataHolder ieDataHolder : tableParams) {
                        XMLTagAssembler columnTag = tableTag.attachTag("Column");
                        columnTag.appendAttribute("name", Objects.isNull(ieDataHolder.structField) ? "" : ieDataHolder.structField);
                        columnTag.appendAttribute("type", Objects.isNull(ieDataHolder.structFieldType) ? "" : ieDataHolder.structFieldType);
                        columnTag.appendAttribute("description", Objects.isNull(ieDataHolder.description) ? "" : ieDataHolder.description);
                        if (ieDataHolder.length > 0) {
                        	columnTag.appendAttribute("length", String.valueOf(ieDataHolder.length));
                        }
                        else {
                        	columnTag.appendAttribute("length", "");
                        }
                        columnTag.close();

					}
                    tableTag.close();

				}
                param.close();
			}

		}
		parameterTag.close();
	}

// ----------------------------------------------------------------------
// Private Methods
// ----------------------------------------------------------------------

      // Setter / Getter
      private void setCurrentMode(final String operation)
      {
    	  // Writes the static field, so callers read it back inside the same lock on the class.
    	  currentMode = operation;
      }

      private String getCurrentMode()
      {
    	  return currentMode;
      }


      /**
       * Order matters: srfc is tested before qrfc, so "qrfc Q1" becomes qrfc and "srfcX" becomes
       * srfc, while "trfc X" becomes invalid because trfc must match exactly, as must
       * rfm-getMetadata.
       */
      private void retriveOperationMode( String operation )
  	{
  		if(operation != null && !operation.trim().isEmpty())
  		{
			if (operation.startsWith(MODE_SRFC)) {
	            setCurrentMode( MODE_SRFC );
	        } else if(operation.startsWith( MODE_QRFC )) {
	        	setCurrentMode( MODE_QRFC );
	        } else if(operation.equals( MODE_TRFC )) {
	            setCurrentMode( MODE_TRFC );
	        } else if(operation.startsWith( MODE_TID )) {
	            setCurrentMode( MODE_TID );
	        } else if(operation.startsWith( MODE_CONF )) {
	            setCurrentMode( MODE_CONF );
	        }  else if(operation.startsWith( MODE_RFM_GETLIST )) {
	            setCurrentMode( MODE_RFM_GETLIST );
	        } else if(operation.startsWith( MODE_BAPI_GETLIST )) {
	            setCurrentMode( MODE_BAPI_GETLIST );
	        } else if(operation.startsWith( MODE_IDOC_GETLIST )) {
	            setCurrentMode( MODE_IDOC_GETLIST );
	        } else if(operation.equals(MODE_RFM_GETMETADATA)) {
	            setCurrentMode(MODE_RFM_GETMETADATA);
	        }  else {
	        	setCurrentMode( MODE_INVALID );
	        }
  		}
  		else
  		{
  			setCurrentMode( MODE_SRFC );
  		}
  	  }


      /**
       * The payload is parsed from its characters, so no byte encoding is applied. Every parse or
       * setup failure is rethrown unchecked.
       */
      private Element getRootDocument(String payLoad)
      {
          InputSource istream = new InputSource(new StringReader(payLoad));

          try
          {
              XMLProfiles profile = new XMLProfiles();
              DocumentBuilderFactory dbf = profile.getDocumentBuilderFactory(true);
              // DTD validation is turned off; only well-formedness is required for parsing to
              // succeed.
              dbf.setValidating(false);

              DocumentBuilder parser = dbf.newDocumentBuilder();
              Document webDoc = parser.parse(istream);
              return webDoc.getDocumentElement();
          }
          catch(UtilException e)
          {
	   	        logger.log(Level.SEVERE,"Error getting the root document" );
              throw new RuntimeException(e);
          }
          catch(ParserConfigurationException e)
          {
	   	        logger.log(Level.SEVERE,"Error getting the root document - parser error" );
              throw new RuntimeException(e);
          }
          catch(SAXException e)
          {
	   	        logger.log(Level.SEVERE,"Error getting the root document - a sax exception" );
              throw new RuntimeException(e);
          }
          catch(IOException e)
          {
	   	        logger.log(Level.SEVERE,"Error getting the root document - an IO exception" );
              throw new RuntimeException(e);
          }
      }

      /**
       * Returns null when the root is null or not tidlist, and an empty list when tidlist has no
       * children; tid elements are found at any depth, and one with no text adds a null entry.
       */
      private ArrayList getTIDList(Element root)
      {
          ArrayList tidlist = null;

          if(root != null)
          {
              if(root.getLocalName().equals("tidlist"))
              {
                  tidlist = new ArrayList();
                  if(root.hasChildNodes())
                  {
                      NodeList nlist = root.getElementsByTagName("tid");
                       for(int p = 0; p < nlist.getLength(); p++)
                      {
                          Node para = nlist.item(p);
                          if(para.getNodeType() == Node.ELEMENT_NODE)
                              if(para.getLocalName().equals("tid"))
                                  tidlist.add(getElementValue(para));
                      }
                  }
              }
          }

          if(tidlist != null)
          {
              return tidlist;
          }

          return null;
      }

      /**
       * Returns only the first text or CDATA child: <a>x<![CDATA[y]]></a> gives "x", and <a>
       * <b/></a> gives " ". Null when the node has no such child.
       */
      private String getElementValue(Node node) {
          if (node.hasChildNodes())
          {
	              NodeList nlist = node.getChildNodes();
              for (int p = 0; p < nlist.getLength(); p++)
              {
                  Node para = nlist.item(p);
	                 if( (para.getNodeType() == Node.TEXT_NODE) ||
	                     (para.getNodeType() == Node.CDATA_SECTION_NODE) )
	                 {
	                     return para.getNodeValue();
	                 }
              }
          }
          return null;
      }

      /**
       * A new converter is built on every call; the result is a JCoRequest or IDocDocument that
       * invokeSAPsystem tells apart by type.
       */
      private Object convertXML2Object(String xmlString) throws XcelleratorException
      {
          if((JCORepository == null) || (IDocRepository == null))
	          {
              logger.log( Level.SEVERE, "002" );
              throw new XcelleratorException( -1, "Repository can not be null." );
	          }

          XMLConvertor convertor = new XMLConvertor(JCORepository, IDocRepository, senderpartner, senderport, recieverpartner, recieverport);
          try
	          {
	              return convertor.parseXML( xmlString );
	          }
          catch( Exception ex )
              {
              logger.severe( "Error: try to convertXML2Object using the payload: \r\n"+xmlString );
                   logger.log( Level.SEVERE, "001" , ex);
              throw new XcelleratorException( ex );
	          }
      }

      /**
       * With redo null the payload runs now; with redo set it runs under the stored TID and that
       * TID is confirmed at the end. Any exception is logged and wrapped in XcelleratorException.
       */
      private String invokeSAPsystem(String stringPayload, RFCARedoInfo redo) throws XcelleratorException
      {
          String xmldoc = null;
          JCoResponse response;

          try{
              Object obj = convertXML2Object( stringPayload );

		          if(obj instanceof JCoRequest)
	          {
		              JCoRequest request = (JCoRequest)obj;

		        	  if (redo == null) 
		        	  {
		                  response = request.execute(destination);
		                  // The first ">" in the response XML gets the rfc functions namespace, so
		                  // <FOO>... becomes <FOO
		                  // xmlns="urn:sap-com:document:sap:rfc:functions">....
		                  xmldoc = response.toXML().replaceFirst(">", " xmlns=\"urn:sap-com:document:sap:rfc:functions\">");
		        	  } 
		        	  else 
		        	  {
		                  // The function is fetched again by name and its import and table
		                  // parameters copied from the converted request, so it can be executed
		                  // with a TID.
		                  JCoFunction function = destination.getRepository().getFunction(request.getName());
		                  if (function == null)
		                      throw new RuntimeException(request.getName() + " not found in SAP.");
		                  function.getImportParameterList().copyFrom(request);
		                  function.getTableParameterList().copyFrom(request);
		        		  // A redo that is neither tRFC nor qRFC executes nothing here, and the
		        		  // reply is the fixed empty BAPI element.
		        		  if (redo.isTRfcMode()) function.execute(destination, redo.getTid());
		        		  if (redo.isQRfcMode()) function.execute(destination, redo.getTid(), redo.getQName());
		                  xmldoc = "<BAPI xmlns=\"urn:sap-com:document:sap:rfc:functions\"/>";		        		  
		        	  }
		          }
				if( obj instanceof IDocDocument ){
		        	  IDocDocument idoc = (IDocDocument)obj;

		        	  if (redo == null) 
		        	  {
		        		  // An IDoc sent at once gets a fresh TID that is confirmed right after
		        		  // the send.
		        		  String tid = destination.createTID();
		        		  JCoIDoc.send(idoc, '0', destination, tid);
		        		  destination.confirmTID(tid);
		        	  } 
		        	  else 
		        	  {
		        		  if (redo.isTRfcMode()) JCoIDoc.send(idoc, '0', destination, redo.getTid());
		        		  if (redo.isQRfcMode()) JCoIDoc.send(idoc, '0', destination, redo.getTid(), redo.getQName());
		        	  }
		        	  xmldoc = "<IDOC><result>success</result></IDOC>";
		          }

	            // For tRFC and qRFC redo the TID reserved in call is confirmed after execution.
	            if (redo != null && redo.isTorQRfcMode()) 
	          {
	                 destination.confirmTID(redo.getTid());
	            }
                // Null when the converter returns neither a request nor an IDoc.
                return xmldoc;
	    		
          }
          catch( Exception e )
              {
	                logger.log( Level.SEVERE, "Error  in invokeSAPsystem : {0}", e.getLocalizedMessage());
	                throw new XcelleratorException( e );
	      		  }
		  }

      /**
       * Must run before call, redo or invoke: it stores the callback, reads and checks the
       * settings, registers the destination and loads both repositories.
       */
      public void afterCreate(final AdapterProperties globalSettings, final AdapterProperties instanceSettings, final AdapterCallback callback, final String baseDir)
      throws XcelleratorException {

            this.callback = callback;
            applicationServer  = instanceSettings.getProperty("applicationServer");
            client             = instanceSettings.getProperty("client");
            user               = instanceSettings.getProperty("user");
            password           = instanceSettings.getProperty("password");
            language           = instanceSettings.getProperty("language");
            systemNumber       = instanceSettings.getProperty("systemNumber");
            // A missing setting becomes "10"; "abc" throws, and a blank value passes
            // isDigitsOrEmpty and is then changed to "10".
            maxCons            = instanceSettings.getProperty("maxConnections", "10");
		      if (! isDigitsOrEmpty(maxCons))
		      {
			        throw new RuntimeException("maxConnections " +maxCons +" is not digits" );
		      }
		      if (maxCons.trim().length() == 0)
		      {
		    	  maxCons = "10";
		      }

            gatewayHost = instanceSettings.getProperty("gatewayHost");
            gatewayServiceNumber = instanceSettings.getProperty("gatewayServiceNumber");

            senderpartner = instanceSettings.getProperty( "senderPartner" );
            senderport = instanceSettings.getProperty( "senderPort" );
            recieverpartner = instanceSettings.getProperty( "recieverPartner" );
            recieverport = instanceSettings.getProperty( "recieverPort" );

	        // A null or blank system number passes; anything that does not parse as an int stops
	        // creation with a RuntimeException.
	        if (! isDigitsOrEmpty(systemNumber))
	        {
		          throw new RuntimeException("System Number " +systemNumber +" is not digits" );
	        }

         // Parameter for SNC
            SNC_MODE = instanceSettings.getProperty("SNC_MODE");
            SNC_QOP = instanceSettings.getProperty("SNC_QOP");
            SNC_MYNAME = instanceSettings.getProperty("SNC_MYNAME");
            SNC_PARTNERNAME = instanceSettings.getProperty("SNC_PARTNERNAME");
            SNC_LIB = instanceSettings.getProperty("SNC_LIB");
            
            Properties connProps = new Properties();
            connProps.setProperty("jco.client.ashost", applicationServer);
            connProps.setProperty("jco.client.client", client);
            connProps.setProperty("jco.client.user", user);
            connProps.setProperty("jco.client.passwd", password);
            connProps.setProperty("jco.client.lang", language);
            connProps.setProperty("jco.client.sysnr", systemNumber);
            connProps.setProperty("jco.destination.peak_limit", maxCons);
            connProps.setProperty("jco.destination.pool_capacity", "50");
            connProps.setProperty("jco.client.gwhost", gatewayHost);
            connProps.setProperty("jco.client.gwserv", gatewayServiceNumber);
            connProps.setProperty("jco.destination.expiration_time", "5000");
            connProps.setProperty("jco.destination.expiration_check_period", "3000");
            
            if (SNC_MODE != null && !SNC_MODE.equals("")) {
       	    connProps.setProperty("jco.client.snc_mode", SNC_MODE);
            }
            
           	// Check all parameter of SNC, then create the connection
        	if (SNC_QOP != null && !SNC_QOP.equals("")) {
        	    connProps.setProperty("jco.client.snc_qop", SNC_QOP);
        	}
        	
           	if (SNC_MYNAME != null && !SNC_MYNAME.equals("")) {
        	    connProps.setProperty("jco.client.snc_myname", SNC_MYNAME);
        	}
           	
           	if (SNC_PARTNERNAME != null && !SNC_PARTNERNAME.equals("")) {
        	    connProps.setProperty("jco.client.snc_partnername", SNC_PARTNERNAME);
        	}
           	
           	if (SNC_LIB != null && !SNC_LIB.equals("")) {
        	    connProps.setProperty("jco.client.snc_lib", SNC_LIB);
        	    }

            try
	          {
	              destname = applicationServer+client+user;
	              destination = JCoRegister.createDestination(destname, connProps);
	              JCORepository = destination.getRepository();
                IDocRepository = JCoIDoc.getIDocRepository(destination);

	              // rfcaAdapter and the three metadata helpers are created only here, after the
	              // destination and repositories load without an exception.
	              rfcaAdapter = this;
	              bor = new BORepository();
	              rfmRepo = new RFMRepository();
	              outBound = new RFCAOutBound();

	          }
	          catch(Exception e)
              {
	                   logger.log( Level.SEVERE, "003", e );
	                   throw new XcelleratorException( e );
	              }
            // Counters start at 0, so the next call opens a new JCoContext session.
            callCount = 0;
            redoCount = 0;
      }

      // -------------------------------------------------------------------
      // Additional Methods
      // -------------------------------------------------------------------
      public boolean isUsable() {
            return true;
      }

      /**
       * redoInfo comes from doWAL in call; null, as after srfc or a failed confirm, skips to the
       * session-ending step.
       */
      public void redo(final Object redoInfo) throws XcelleratorException {
    	  
          // the redoInfo is created in call()
          RFCARedoInfo redo = (RFCARedoInfo)redoInfo;
          if (redo==null) {
	          //				Do Nothing
	      }
          else {
              // Executes the stored payload under its TID and confirms it, through
              // invokeSAPsystem; any failure is thrown to the framework.
              if (redo.isTorQRfcMode()) {
            	  invokeSAPsystem(redo.getPayload(), redo);
              }    
  	          if (redo.isConfirm())
  	          {
	              ArrayList tidlist = redo.getTidList();
	              if(tidlist != null)
	              {
		              try
	                  {
		                  // Looks the destination up by destname and confirms each listed TID in
		                  // order; a JCoException is printed and not rethrown, so later TIDs in
		                  // the list are not confirmed.
		                  JCoDestination redoClient = JCoDestinationManager.getDestination(destname);

			              for(int i=0; i< tidlist.size(); i++)
			              {
		                     redoClient.confirmTID((String)tidlist.get(i));
			              }
		              }
	                  catch(JCoException e)
		              {
		                  e.printStackTrace();
		              }
	              }
  	          }
          }
          
          // With equal counters both are reset and the JCoContext session opened in call is ended;
          // a failure to end is printed and not rethrown.
          if (isLastRedo())
            {
                try{
                    callCount = 0;
                    redoCount = 0;
                    JCoContext.end(destination);
                }
                catch(JCoException e){
                    e.printStackTrace();
                }
		  }
      }

      /**
       * Redo info is never rolled back; undo accepts any input and does nothing.
       */
      public void undo(final Object undoInfo) throws XcelleratorException {
	  		//				Do Nothing
      }

      public String adapterName() {
            return "RFCA";
      }

      /**
       * Only resets the counters; the destination and repositories stay registered.
       */
      public void mustDestroy() throws XcelleratorException {
        callCount = 0;
        redoCount = 0;

      }

      /**
       * Returns the short version of the adapter.
       */
      public String getVersion(){        	
           return Version.getShortVersion();
      }
      
      /**
       * Reports compatibility with any version string, null included.
       */
      public boolean isCompatibleTo(String xIVersion){
    	  return true;
      }

      /**
       * The ping builds a destination with a pool capacity of 3 and without expiration settings.
       * It uses its own destination name and overwrites only the SNC fields. Any
       * Throwable becomes a failed PingResult carrying its message.
       */
      @Override
      public PingResult ping(AdapterProperties globalSettings, AdapterProperties instanceSettings, String baseDir) throws XcelleratorException {
        	boolean rc = true;
        	String resultTxt = "";
        
            final String applicationServer  = instanceSettings.getProperty("applicationServer");
            final String client             = instanceSettings.getProperty("client");
            final String user               = instanceSettings.getProperty("user");
            final String password           = instanceSettings.getProperty("password");
            final String language           = instanceSettings.getProperty("language");
            final String systemNumber       = instanceSettings.getProperty("systemNumber");
            // maxConnections is not checked here, but systemNumber is, and a bad value throws
            // instead of returning a failed result.
            final String maxCons            = instanceSettings.getProperty("maxConnections", "10");
            // Parameter for SNC
            SNC_MODE = instanceSettings.getProperty("SNC_MODE");
            SNC_QOP = instanceSettings.getProperty("SNC_QOP");
            SNC_MYNAME = instanceSettings.getProperty("SNC_MYNAME");
            SNC_PARTNERNAME = instanceSettings.getProperty("SNC_PARTNERNAME");
            SNC_LIB = instanceSettings.getProperty("SNC_LIB");

		      if (!isDigitsOrEmpty(systemNumber))
		      {
			        throw new RuntimeException("System Number " +systemNumber +" is not digits" );
		      }

            final String gatewayHost = instanceSettings.getProperty("gatewayHost");
            final String gatewayServiceNumber = instanceSettings.getProperty("gatewayServiceNumber");

            // Setting the connection parameter
            Properties connProps = new Properties();
	          connProps.setProperty("jco.client.ashost", applicationServer);
            connProps.setProperty("jco.client.client", client);
            connProps.setProperty("jco.client.user", user);
            connProps.setProperty("jco.client.passwd", password);
            connProps.setProperty("jco.client.lang", language);
            connProps.setProperty("jco.client.sysnr", systemNumber);
            connProps.setProperty("jco.destination.peak_limit", maxCons);
            // The ping uses a pool capacity of 3 instead of 50.
            connProps.setProperty("jco.destination.pool_capacity", "3");
            connProps.setProperty("jco.client.gwhost", gatewayHost);
            connProps.setProperty("jco.client.gwserv", gatewayServiceNumber);
          
            if (SNC_MODE != null && !SNC_MODE.equals("")) {
              connProps.setProperty("jco.client.snc_mode", SNC_MODE);
              }
             
           // Check all parameter of SNC, then create the connection
          if (SNC_QOP != null && !SNC_QOP.equals("")) {
              connProps.setProperty("jco.client.snc_qop", SNC_QOP);
          }
          
          if (SNC_MYNAME != null && !SNC_MYNAME.equals("")) {
              connProps.setProperty("jco.client.snc_myname", SNC_MYNAME);
          }
          
          if (SNC_PARTNERNAME != null && !SNC_PARTNERNAME.equals("")) {
              connProps.setProperty("jco.client.snc_partnername", SNC_PARTNERNAME);
          }
          
          if (SNC_LIB != null && !SNC_LIB.equals("")) {
              connProps.setProperty("jco.client.snc_lib", SNC_LIB);
            }

           try
	          {
	              // For server "host1", client "100" and user "u" the name is "host1100u_PING",
	              // which differs from the destination name used by call.
	              String pingDestName = applicationServer+client+user+"_PING";
                JCoDestination pingDestination = JCoRegister.createDestination(pingDestName, connProps);
	              pingDestination.ping();
	              logger.log( Level.INFO, "000", "POS 2: Ping Successfull from JCo");
	          }
            catch(Throwable e)
              {
                rc = false;
                resultTxt = e.getMessage();
            }

            PingResult result = new PingResult(rc);
            result.setResultTxt(resultTxt);
            return result;
        }

    /**
     * null, "" and "  " give true, "42" and "-5" give true, while " 12" gives false because the
     * untrimmed text goes to parseInt, as does "99999999999" because it overflows int.
     */
    private boolean isDigitsOrEmpty(String str) {
            try {
            	if (str != null && str.trim().length() > 0)
            	{
            		Integer.parseInt(str);
            	}
            	return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }

    /**
     * Null until afterCreate has loaded the repository.
     */
    public JCoRepository getJCORepository()
    {
        return JCORepository;
    }

    private void setJCORepository( JCoRepository jcoRepository ) {
        JCORepository = jcoRepository;
    }

    /**
     * Executes the function on the destination registered under destname and returns 0 on success
     * or 1 on a JCoException; other runtime exceptions reach the caller.
     */
    public int invoke(JCoFunction function) {
      int status = 0;
      try {
          JCoDestination destination = JCoDestinationManager.getDestination(destname);
          function.execute(destination);
      } catch (JCoException e) {
        logger.log(Level.SEVERE,"Invocation Exception: = " + e.getMessage());
        status = 1;
      }
      return status;
    }
}
