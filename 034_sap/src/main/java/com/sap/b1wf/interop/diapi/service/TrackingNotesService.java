/*
 * Forwards tracking-note operations through the inherited invokeDiService, passing the service
 * name, an operation name and a command number, and casts each reply to the expected type. Methods
 * hold no state of their own; add and getList yield TrackingNoteParams types, the same type that
 * get and delete accept.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.TrackingNote;
import com.sap.b1wf.interop.diapi.bo.TrackingNoteParams;
import com.sap.b1wf.interop.diapi.bo.TrackingNoteParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class TrackingNotesService extends DIService {
	public static int SERVICE_CODE = 1980000009;

	@Command(201)
	public TrackingNoteParams add( TrackingNote trackingNote) {
		// The number passed here repeats the @Command value above; change both together.
		return (TrackingNoteParams)super.invokeDiService("TrackingNotesService", "Add", 201, trackingNote);
	}

	@Command(202)
	public void update( TrackingNote trackingNote) {
		super.invokeDiService("TrackingNotesService", "Update", 202, trackingNote);
	}

	@Command(203)
	public void delete( TrackingNoteParams trackingNoteParams) {
		super.invokeDiService("TrackingNotesService", "Delete", 203, trackingNoteParams);
	}

	@Command(200)
	public TrackingNote get( TrackingNoteParams trackingNoteParams) {
		// Casting a null reply gives null rather than an exception; any other reply that is not a
		// TrackingNote throws ClassCastException.
		return (TrackingNote)super.invokeDiService("TrackingNotesService", "Get", 200, trackingNoteParams);
	}

	@Command(206)
	public TrackingNoteParamsCollection getList( ) {
		return (TrackingNoteParamsCollection)super.invokeDiService("TrackingNotesService", "GetList", 206);
	}

}
