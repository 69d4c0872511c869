/*
 * Answers RFC calls arriving at the JCo server by routing them through the framework.
 * getCallHandler returns a new handler for every call, whatever the function name. The handler
 * renders the request to XML with the RFC namespace, wraps it in a PassThrough and runs trigger2
 * synchronously. It then converts the reply text stored on the PassThrough back into a JCo record
 * and copies that into the response. The repositories come from the server that
 * RFCActiveListenerHandler set up.
 */
package com.sap.b1i.adapter.rfcp;

import com.sap.b1i.adapter.rfcj.XMLConvertor;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.conn.idoc.IDocRepository;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoRequest;
import com.sap.conn.jco.JCoResponse;
import com.sap.conn.jco.server.JCoServerContext;
import com.sap.conn.jco.server.JCoServerRequestHandler;
import com.sap.conn.jco.server.JCoServerRequestHandlerFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RFCRequestHandlerFactory implements JCoServerRequestHandlerFactory {

    private ListenerCallback cb;
    private AdapterProperties instanceSettings;
    private JCoRepository jcoRepository;
    private IDocRepository idocRepository;

    public RFCRequestHandlerFactory(AdapterProperties instanceSettings, ListenerCallback cb,
            JCoRepository jcoRepository, IDocRepository idocRepository) {
        this.cb = cb;
        this.instanceSettings = instanceSettings;
        this.jcoRepository = jcoRepository;
        this.idocRepository = idocRepository;
    }

    public void sessionClosed(JCoServerContext serverCtx, String sessionId, boolean error) {
    }

    public JCoServerRequestHandler getCallHandler(final JCoServerContext serverCtx, final String functionName) {

        return new RFCRequestHandler();
    }

    class RFCRequestHandler implements JCoServerRequestHandler {

        public void handleRequest(JCoServerContext serverCtx, JCoRequest request, JCoResponse response) {

            String requestxml = addNamespace(request.toXML(), "RFC");
            
            PassThrough passthrough = null;

            if (requestxml != null) {
                passthrough = new PassThrough(requestxml, instanceSettings);
                logger.severe("Incoming request as: \r\n" + requestxml);
                try {
                    cb.trigger2(instanceSettings, passthrough);
                } catch (Throwable e) {
                    logger.log(Level.SEVERE, "000", e);
					// Errors surface to JCo as a RuntimeException carrying only the message; the
					// full throwable is logged first.
					throw new RuntimeException(e.getMessage());
				}
                // The reply must have been stored by RFCPadapter.put by the time trigger2 returns.
                // It is parsed with XMLConvertor against the server's repositories, and the
                // resulting record is copied into the JCo response.
                String returnStr = passthrough.getResponse();
                XMLConvertor convertor = new XMLConvertor(jcoRepository, idocRepository, null, null, null, null);

                try {
                    Object obj = convertor.parseXML(returnStr);

                    response.copyFrom((JCoRecord) obj);
                } catch (Exception e) {
                    logger.log(Level.SEVERE, "000", e);
                    throw new RuntimeException(e.getMessage());
                }
            }

        }
        
        private String addNamespace(String payload, String type)
        {
            if(type.equals("IDOC"))
            {
                return payload;
            }
            else
            {

                if (type.equals("RFC"))
                {
                   // Only the first '>' is changed, e.g. "<Z_F><A>1</A></Z_F>" becomes "<Z_F
                   // xmlns=\"urn:sap-com:document:sap:rfc:functions\"><A>1</A></Z_F>". "IDOC"
                   // returns the payload as is, and any other type gives null.
                   return payload.replaceFirst(">", " xmlns=\"urn:sap-com:document:sap:rfc:functions\">");
                }

            }
            return null;
        }
        
        
    	/**
    	 * Remove XML Instruction
    	 */
    	private String removeXMLInstruction(String xmlString) {
    		if (xmlString == null) {
    			return null;
    		}
    		
    		String result = xmlString;
    		
    		// Cuts through the first "?>", e.g. "<?xml version="1.0"?><A/>" gives "<A/>"; text
    		// without one is only trimmed.
    		int index = xmlString.indexOf("?>");
    		
    		if (index>0) {
    			result = xmlString.substring(index+2);
    		}
    		
    		return result.trim();
    		
    	}


    }

    private static Logger logger = PackageLogger.getLogger("com.sap.b1i.adapter.rfcp", "RFCPAdapterMsg");

}
