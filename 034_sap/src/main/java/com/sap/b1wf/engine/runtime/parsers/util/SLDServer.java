/*
 * Holds the SLD server address; the empty default means none was configured or read.
 */
package com.sap.b1wf.engine.runtime.parsers.util;

import com.sap.b1wf.engine.runtime.parsers.Parseable;

public final class SLDServer implements Parseable {
    private String sldServer = "";

    public String getSldServer() {
        return sldServer;
    }

    public void setSldServer(String sldServer) {
        this.sldServer = sldServer;
    }
}
