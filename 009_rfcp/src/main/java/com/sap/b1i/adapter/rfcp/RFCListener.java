/*
 * Wires the adapter's call, IDoc and transaction-ID handlers into a JCo IDoc server and starts it
 * unless it is already running. The handlers are installed before any start, so the server never
 * runs without them. destroy stops the server and drops the reference.
 */
package com.sap.b1i.adapter.rfcp;

import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.conn.idoc.jco.JCoIDocServer;
import com.sap.conn.jco.server.JCoServerState;

public class RFCListener {
    private JCoIDocServer server;

    public RFCListener(AdapterProperties instanceSettings, ListenerCallback cb, JCoIDocServer jcoServer) {
        this.server = jcoServer;
        server.setCallHandlerFactory(new RFCRequestHandlerFactory(instanceSettings, cb,
            server.getRepository(), server.getIDocRepository()));
        server.setIDocHandlerFactory(new RFCIDocHandlerFactory(instanceSettings, cb));
		server.setTIDHandler(new RFCTIDHandler());
 
        JCoServerState state = server.getState();
        if (state == JCoServerState.ALIVE || state == JCoServerState.STARTED) {
            //already started, nothing to do
        } else if (state == JCoServerState.DEAD) {
            throw new RuntimeException("Connection to SAP ERP can NOT be registered or are broken already");
        } else {
            // 120 checks at 500 ms each wait up to about 60 seconds for a STOPPING server. An
            // interrupt restores the thread's interrupt flag and ends the wait early.
            int i = 120; //try up to 1 min
            while (state == JCoServerState.STOPPING && i > 0) {
                try {
                    Thread.sleep(500);
                } catch(InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                };
                //wait for it to move to next state
                state = server.getState();
                i--;
            }
            // Only a STOPPED server may be started. One still STOPPING after the wait, or in any
            // other state, is rejected.
            if (state == JCoServerState.STOPPED) {//now it can start
                server.start();
            } else {
                throw new RuntimeException("JCoServer is still in stopping, it can start again ONLY after completely stopped");
            }
        }
    }

    public void destroy() {
        if (server != null) {
            try {
                server.stop();
            } catch(Exception dummy) {
            }
            // Clearing the field makes a second destroy call a no-op; failures from stop are
            // ignored.
            server = null;
        }
    }
}
