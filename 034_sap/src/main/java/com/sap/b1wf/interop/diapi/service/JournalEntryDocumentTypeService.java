/*
 * Manages journal entry document types through five forwarders to the inherited invokeDiService,
 * each passing the service name, an operation string and its @Command code. Add yields a params
 * object of the same type that get and delete take, and getList returns the collection type
 * without taking any input.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.JournalEntryDocumentType;
import com.sap.b1wf.interop.diapi.bo.JournalEntryDocumentTypeParams;
import com.sap.b1wf.interop.diapi.bo.JournalEntryDocumentTypeParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class JournalEntryDocumentTypeService extends DIService {
	
	public static int SERVICE_CODE = 1560000001;
	
	@Command(value=201)
	public JournalEntryDocumentTypeParams add(JournalEntryDocumentType parameterObject) {
		return (JournalEntryDocumentTypeParams) super.invokeDiService("JournalEntryDocumentTypeService", "Add", 201, parameterObject);
	}

	@Command(value=202)
	public void update(JournalEntryDocumentType parameterObject) {
		super.invokeDiService("JournalEntryDocumentTypeService", "Update", 202, parameterObject);
	}
	
	/**
	 * The operation string is Delete under code 203, the code that other services here pair with
	 * Remove.
	 */
	@Command(value=203)
	public void delete(JournalEntryDocumentTypeParams params) {
		super.invokeDiService("JournalEntryDocumentTypeService", "Delete", 203, params);
	}
	
	@Command(value=200)
	public JournalEntryDocumentType get(JournalEntryDocumentTypeParams params) {
		return (JournalEntryDocumentType) super.invokeDiService("JournalEntryDocumentTypeService", "Get", 200, params);
	}
	
	/**
	 * Casting to JournalEntryDocumentTypeParamsCollection means a list result of any other type
	 * raises ClassCastException at this line.
	 */
	@Command(value=206)
	public JournalEntryDocumentTypeParamsCollection getList() {
		return (JournalEntryDocumentTypeParamsCollection) super.invokeDiService("JournalEntryDocumentTypeService", "GetList", 206);
	}
	

}
