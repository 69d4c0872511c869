/*
 * Turns each IDoc received by the JCo server into XML and hands it to the framework callback.
 * RFCListener installs this factory on its server, and every getIDocHandler call yields a fresh
 * handler carrying the same settings and callback. That handler renders each document, strips the
 * XML declaration and triggers the callback once per document, in list order.
 */
package com.sap.b1i.adapter.rfcp;

import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.conn.idoc.IDocDocument;
import com.sap.conn.idoc.IDocDocumentIterator;
import com.sap.conn.idoc.IDocDocumentList;
import com.sap.conn.idoc.IDocFactory;
import com.sap.conn.idoc.IDocXMLProcessor;
import com.sap.conn.idoc.jco.JCoIDoc;
import com.sap.conn.idoc.jco.JCoIDocHandler;
import com.sap.conn.idoc.jco.JCoIDocHandlerFactory;
import com.sap.conn.idoc.jco.JCoIDocServerContext;
import com.sap.conn.jco.server.JCoServerContext;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RFCIDocHandlerFactory implements JCoIDocHandlerFactory {


    class RFCIDocHandler implements JCoIDocHandler {

        private ListenerCallback cb;
        private AdapterProperties instanceSettings;

        public RFCIDocHandler(AdapterProperties instanceSettings, ListenerCallback cb) {
            this.cb = cb;
            this.instanceSettings = instanceSettings; 
        }

        /**
         * Documents are processed one at a time. If trigger2 fails for one, the thrown exception
         * ends the loop, so later documents in the same list are not passed on. Any reply stored
         * on the PassThrough is not read.
         */
        public void handleRequest(JCoServerContext serverCtx, IDocDocumentList documents) {
            IDocDocumentIterator iterator = documents.iterator();
            IDocDocument document = null;
            IDocFactory iDocFactory = JCoIDoc.getIDocFactory();

            while (iterator.hasNext()) {
                document = iterator.next();
                logger.log(Level.INFO, "001", document.getIDocNumber());

                IDocXMLProcessor parser = iDocFactory.getIDocXMLProcessor();

                String xmldoc = parser.render(document, 0x00010000).trim();
                /**
				 * Remove XML Instruction if present
				 */	
                xmldoc = removeXMLInstruction(xmldoc);
                logger.severe("Incoming idoc as : \r\n" + xmldoc);
                try {
                    cb.trigger2(instanceSettings, new PassThrough(xmldoc, instanceSettings));
                } catch (Throwable e) {
                    logger.log(Level.SEVERE, "000", e);
                    // Only the message is carried into the RuntimeException thrown back to JCo;
                    // the full throwable goes to the log first.
                    throw new RuntimeException(e.getMessage());
                }
            }

        }
        
        /**
		 * Remove XML Instruction
		 */
		private String removeXMLInstruction(String xmlString) {
			if (xmlString == null) {
				return null;
			}
			
			String result = xmlString;
			
			// Everything up to and including the first "?>" is cut, e.g. "<?xml
			// version="1.0"?><ORDERS05/>" becomes "<ORDERS05/>". Text without "?>", or with it at
			// index 0, is only trimmed.
			int index = xmlString.indexOf("?>");
			
			if (index>0) {
				result = xmlString.substring(index+2);
			}
			
			return result.trim();
			
		}

    }

    private ListenerCallback cb;
    private AdapterProperties instanceSettings;

    public RFCIDocHandlerFactory(AdapterProperties instanceSettings, ListenerCallback cb) {
        this.cb = cb;
        this.instanceSettings = instanceSettings;
    }

    public JCoIDocHandler getIDocHandler(JCoIDocServerContext serverCtx) {
        return new RFCIDocHandler(instanceSettings, cb);
    }

    private static Logger logger = PackageLogger.getLogger("com.sap.b1i.adapter.rfcp", "RFCPAdapterMsg");

}
