/*
 * Forwards published events to the B1i server over HTTP through an HttpClient created for each
 * subscriber. For configuration updates it sends only events of object type B1i0000001, each
 * wrapped as an ESConfigEvent, and rethrows HTTP failures as B1EventSubscriberException.
 */
package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.http.HttpClient;
import com.sap.b1i.eventsender.http.HttpClientException;
import com.sap.b1i.eventsender.model.B1Event;
import com.sap.b1i.eventsender.model.ESConfigEvent;

/**
 * This class implements B1EventSubscriber interface, it is used for sending
 * sent B1 event to B1i Server via a HTTP call.
 */
public class B1HttpSubscriber implements B1EventSubscriber {
	public HttpClient b1HttpClient = null;
	public B1HttpSubscriber() {
		b1HttpClient = new HttpClient();
	}

	public void update(B1EventPublisher pub, B1Event[] events,
			String strCompanyDbName, int iDocID) throws B1EventSubscriberException {
		try {
			b1HttpClient.sendEvents(events,strCompanyDbName,iDocID);
		} catch (HttpClientException hce) {
			throw new B1EventSubscriberException(hce);
		}	
	}

	@Override
	public void updateCfg(B1EventPublisher pub, B1Event[] events, int iDocID)
			throws B1EventSubscriberException {
		try {
			for(B1Event event: events){
				// Other object types in the batch are skipped without notice; the match is on the
				// exact string, case included.
				if(event.getObjType().equals("B1i0000001")){
					ESConfigEvent cfgEvent = new ESConfigEvent(event, PropertiesHelper.getHelper());
					// Unlike update, this uses the static sendCfgEvent rather than the
					// b1HttpClient field.
					HttpClient.sendCfgEvent(cfgEvent);
				}
			}
		} catch (HttpClientException hce) {
			throw new B1EventSubscriberException(hce);
		}	
		
	}

	
}
