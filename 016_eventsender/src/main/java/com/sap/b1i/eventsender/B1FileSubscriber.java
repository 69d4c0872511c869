/*
 * Appends one text line per published event to EventLog.txt in the working directory, recording
 * timestamp, object type, transaction type, user and key fields. Configuration updates take the
 * same path as ordinary ones, and write failures surface as B1EventSubscriberException.
 */
package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.model.B1Event;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

/**
 * This class implements B1EventSubscriber interface, it is used for writing
 * sent B1 event to a file.
 */
public class B1FileSubscriber implements B1EventSubscriber {

    public B1FileSubscriber() {
        super();
    }

    /**
     * Builds all text in memory first, so the file is opened only when there is at least one
     * event; obs, the company name and the document id never reach the output.
     */
    public void update(B1EventPublisher obs, B1Event[] events,
            String strCompanyDbName, int iDocID) throws B1EventSubscriberException {
        StringBuffer sb     = null;
        boolean      append = true;
        if (events != null && events.length > 0) {
            sb = new StringBuffer();
            for (int i = 0; i < events.length; i++) {
                String strTime = events[i].getEventTimeStamp();
                sb.append("Event Timestamp:" + strTime);
                sb.append(" | Object Type:" + events[i].getObjType());
                sb.append(" | Transaction Type:" + events[i].getTransType());
                sb.append(" | Modify By User:" + events[i].getUserCode());
                sb.append(" | Key Numbers:" + events[i].getKeyNum());
                sb.append(" | Key Field Names:" + events[i].getKeyFieldNames());
                sb.append(" | Key Field Values:" + events[i].getKeyFieldValues());
                // Each record ends with CRLF, so two events give two lines on any platform.
                sb.append("\r\n");
            }
        }
        // nothing to log
        if (sb == null) {
            return;
        }
        FileWriter output = null;
        try {
            // append is always true, so entries from earlier calls are kept and new ones go at the
            // end.
            output = new FileWriter("EventLog.txt", append);
            BufferedWriter bufOutput = new BufferedWriter(output);
            bufOutput.write(sb.toString());
            bufOutput.close();
        }
        catch (IOException ioe) {
            throw new B1EventSubscriberException(ioe);
        }
        finally {
            if (output != null) {
                try {
                    output.close();
                }
                catch (IOException ignored) {
                }
            }
        }

    }

    public void updateCfg(B1EventPublisher obs, B1Event[] events, int iDocID)
            throws B1EventSubscriberException {
        // Passes null as the company name, which update does not read, so config events are logged
        // like normal ones.
        this.update(obs, events, null, iDocID);
    }
}
