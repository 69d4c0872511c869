/*
 * Reads and writes user menus through the inherited invokeDiService, using command numbers 5 to 8
 * rather than the 200-series of the other services.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.UserMenuItems;
import com.sap.b1wf.interop.diapi.bo.UserMenuParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class UserMenuService extends DIService {
	public static int SERVICE_CODE = 2002;

	@Command(5)
	public UserMenuItems getCurrentUserMenu( ) {
		// No params object is sent, in contrast to getUserMenu.
		return (UserMenuItems)super.invokeDiService("UserMenuService", "GetCurrentUserMenu", 5);
	}

	@Command(6)
	public void updateCurrentUserMenu( UserMenuItems menuItems) {
		super.invokeDiService("UserMenuService", "UpdateCurrentUserMenu", 6, menuItems);
	}

	@Command(7)
	public UserMenuItems getUserMenu( UserMenuParams userMenuParams) {
		return (UserMenuItems)super.invokeDiService("UserMenuService", "GetUserMenu", 7, userMenuParams);
	}

	@Command(8)
	public void updateUserMenu( UserMenuParams userMenuParams, UserMenuItems menuItems) {
		// Both arguments are passed in this order, params first and then the menu items.
		super.invokeDiService("UserMenuService", "UpdateUserMenu", 8, userMenuParams, menuItems);
	}

}
