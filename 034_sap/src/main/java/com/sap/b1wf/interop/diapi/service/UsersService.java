/*
 * Sends user operations to the inherited invokeDiService, naming the service, an operation and a
 * command number, and casts replies to User or UserParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.User;
import com.sap.b1wf.interop.diapi.bo.UserParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class UsersService extends DIService {
	public static int SERVICE_CODE = 12;

	@Command(201)
	public UserParams add( User user) {
		return (UserParams)super.invokeDiService("UsersService", "Add", 201, user);
	}

	@Command(202)
	public void update( User user) {
		super.invokeDiService("UsersService", "Update", 202, user);
	}

	@Command(203)
	public void remove( UserParams userParams) {
		super.invokeDiService("UsersService", "Remove", 203, userParams);
	}

	@Command(200)
	public User getByParams( UserParams userParams) {
		// A reply of another type makes this cast throw ClassCastException; a null reply returns
		// null.
		return (User)super.invokeDiService("UsersService", "GetByParams", 200, userParams);
	}

	@Command(204)
	public void close( UserParams userParams) {
		// Close uses command 204 and, like remove, takes only the params type.
		super.invokeDiService("UsersService", "Close", 204, userParams);
	}

}
