package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.model.B1Event;

import java.util.Vector;

/**
 * B1 EventSender implements the Publisher role in the well known Observer design
 * pattern.
 */

public abstract class B1EventPublisher {
    private boolean changed = false;
    private Vector subscribers = null;

    /** Builds a B1EventPublisher with no associated Subscribers. */
    public B1EventPublisher() {
        subscribers = new Vector();
    }

    /**
     * Adds an Subscriber to the set of Subscribers for this object, provided that
     * it is not the same as some Subscriber already in the set.
     */
    public synchronized void addSubscriber(B1EventSubscriber po) {
        // Duplicates are detected with equals, so a subscriber registered twice is notified once.
        if (!subscribers.contains(po)) {
            subscribers.addElement(po);
        }
    }

    /** Deletes an Subscriber from the set of Subscribers of this object. */
    public synchronized void deleteSubscriber(B1EventSubscriber po) {
        subscribers.removeElement(po);
    }

    /**
     * If this object has changed, as indicated by the hasChanged() method, then
     * notify all of its Subscribers and then call the clearChanged() method to
     * indicate that this object has no longer changed.
     */
    public void notifySubscribers(int iDocID) throws B1EventSubscriberException {
    	// Passes no events and no company name; subscribers must accept a null events array.
    	notifySubscribers(null, null, iDocID);
    }

    /**
     * If this object has changed, as indicated by the hasChanged() method, then
     * notify all of its Subscribers and then call the clearChanged() method to
     * indicate that this object has no longer changed.
     */
    public void notifySubscribers(B1Event[] events, String strCompanyDbName, int iDocID) throws B1EventSubscriberException {
        Object[] arrLocal;
        synchronized (this) {
            // Without a prior setChanged call nothing is delivered, and each setChanged allows
            // exactly one delivery.
            if (!changed) {
                return;
            }
            // The subscriber list is copied inside the lock so callbacks run outside it; a
            // subscriber may add or remove subscribers during update without deadlock or
            // concurrent modification.
            arrLocal = subscribers.toArray();
            // The flag is cleared before any subscriber runs, so if one throws, the rest are
            // skipped and the batch is not redelivered by a second call.
            clearChanged();
        }
        // Subscribers are notified in reverse order of registration, newest first.
        for (int i = arrLocal.length - 1; i >= 0; i--) {
            ((B1EventSubscriber) arrLocal[i]).update(this, events, strCompanyDbName, iDocID);
        }

    }

    /**
     * If this object has changed, as indicated by the hasChanged() method, then
     * notify all of its Subscribers and then call the clearChanged() method to
     * indicate that this object has no longer changed.
     */
    public void notifyCfgSubscribers(B1Event[] events, String strCompanyDbName, int iDocID)
            throws B1EventSubscriberException {
        Object[] arrLocal;
        synchronized (this) {
            if (!changed) {
                return;
            }
            // Same snapshot-then-release pattern as notifySubscribers; a failing subscriber stops
            // the loop after the flag is already cleared.
            arrLocal = subscribers.toArray();
            clearChanged();
        }
        for (int i = arrLocal.length - 1; i >= 0; i--) {
            ((B1EventSubscriber) arrLocal[i]).updateCfg(this, events, iDocID);
        }

    }

    /** Clears the observer list so that this object no longer has any Subscribers. */
    public synchronized void deleteSubscribers() {
        subscribers.removeAllElements();
    }

    /**
     * Indicates that this object has changed.
     */
    protected synchronized void setChanged() {
        changed = true;
    }

    /**
     * Indicates that this object has no longer changed.
     */
    protected synchronized void clearChanged() {
        changed = false;
    }

    /** Returns true if the object has changed. */
    public synchronized boolean hasChanged() {
        return changed;
    }

    /** Returns the number of subscriber for this object. */
    public synchronized int countB1EventSubscribers() {
        return subscribers.size();
    }

}
