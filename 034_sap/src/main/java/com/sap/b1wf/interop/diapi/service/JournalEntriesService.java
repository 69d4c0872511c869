/*
 * Routes journal entry add, lookup, update and cancel through the inherited invokeDiService,
 * passing the service name, the operation string and the code that matches each @Command
 * annotation. JournalEntryParams is the result type of add and also the type that getByParams and
 * cancel accept.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.JournalEntry;
import com.sap.b1wf.interop.diapi.bo.JournalEntryParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class JournalEntriesService extends DIService {
	
	public static int SERVICE_CODE = 30;
	
	@Command(value=201)
	public JournalEntryParams add(JournalEntry journalEntry) {
		return (JournalEntryParams) super.invokeDiService("JournalEntriesService", "Add", 201, journalEntry);
	}

	
	@Command(value=200)
	public JournalEntry getByParams(JournalEntryParams journalEntryParams) {
		return (JournalEntry) super.invokeDiService("JournalEntriesService", "GetByParams", 200, journalEntryParams);
	}

	
	@Command(value=202)
	public void update(JournalEntry journalEntry) {
		super.invokeDiService("JournalEntriesService", "Update", 202, journalEntry);
	}

	
	@Command(value=205)
	public void cancel(JournalEntryParams journalEntryParams) {
		super.invokeDiService("JournalEntriesService", "Cancel", 205, journalEntryParams);
	}


	
	

}
