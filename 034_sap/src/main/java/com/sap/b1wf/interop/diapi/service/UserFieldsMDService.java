/*
 * Routes user-field metadata operations to the inherited invokeDiService, with each method naming
 * the service, an operation and a command number and casting the reply.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.UserFieldMD;
import com.sap.b1wf.interop.diapi.bo.UserFieldMDParams;
import com.sap.b1wf.interop.diapi.bo.UserFieldMDParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class UserFieldsMDService extends DIService {
	public static int SERVICE_CODE = 152;

	@Command(201)
	public UserFieldMDParamsCollection add( UserFieldMD fieldMD) {
		// Add casts its reply to a collection of params, not a single params object.
		return (UserFieldMDParamsCollection)super.invokeDiService("UserFieldsMDService", "Add", 201, fieldMD);
	}

	@Command(202)
	public void update( UserFieldMD userField) {
		super.invokeDiService("UserFieldsMDService", "Update", 202, userField);
	}

	@Command(203)
	public void remove( UserFieldMDParams userFieldParams) {
		// The operation name sent is Remove, while command 203 is the same number that the delete
		// methods of the other services use.
		super.invokeDiService("UserFieldsMDService", "Remove", 203, userFieldParams);
	}

	@Command(200)
	public UserFieldMD getByParams( UserFieldMDParams userFieldParams) {
		return (UserFieldMD)super.invokeDiService("UserFieldsMDService", "GetByParams", 200, userFieldParams);
	}

}
