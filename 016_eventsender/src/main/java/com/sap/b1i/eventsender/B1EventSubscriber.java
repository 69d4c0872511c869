package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.model.B1Event;

/** Subscriber role in the well known Observer design pattern. */

public interface B1EventSubscriber {
    /**
     * This method is called whenever the observed object is changed.
     */
    public void update(B1EventPublisher obs, B1Event[] events, String strCompanyDbName, int iDocID)
            throws B1EventSubscriberException;

    /**
     * Configuration variant of update; no company database name is passed.
     */
    public void updateCfg(B1EventPublisher obs, B1Event[] events, int iDocID) throws B1EventSubscriberException;
}
