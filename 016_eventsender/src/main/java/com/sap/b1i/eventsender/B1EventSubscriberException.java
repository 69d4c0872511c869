/*
 * Signals that a subscriber could not handle published events; the four constructors pass a
 * message, a cause or both straight to B1iBaseException, so subscribers can wrap file or HTTP
 * failures in it.
 */
package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.util.B1iBaseException;

/** Thrown when a subscriber fails to handle published events. */
public class B1EventSubscriberException extends B1iBaseException {

    public B1EventSubscriberException() {
        super();
    }

    public B1EventSubscriberException(String aMessage) {
        super(aMessage);
    }

    public B1EventSubscriberException(Throwable aNestedException) {
        super(aNestedException);
    }

    public B1EventSubscriberException(String aMessage, Throwable aNestedException) {
        super(aMessage, aNestedException);
    }

}
