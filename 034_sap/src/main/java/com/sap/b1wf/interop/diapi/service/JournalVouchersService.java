/*
 * Passes journal voucher operations to the inherited invokeDiService. All three methods are void,
 * so even add discards any result, unlike the add methods of the other services here, which return
 * a params object.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.JournalVoucher;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class JournalVouchersService extends DIService {
	
	public static int SERVICE_CODE = 28;
	
	@Command(value=201)
	public void add(JournalVoucher jv) {
		super.invokeDiService("JournalVouchersService", "Add", 201, jv);
	}

	
	@Command(value=300)
	public void loadFromXML(JournalVoucher jv) {
		super.invokeDiService("JournalVouchersService", "LoadFromXML", 300, jv);
	}

	
	@Command(value=301)
	public void saveToXMLHierarchy(JournalVoucher jv) {
		super.invokeDiService("JournalVouchersService", "SaveToXMLHierarchy", 301, jv);
	}

	

}
