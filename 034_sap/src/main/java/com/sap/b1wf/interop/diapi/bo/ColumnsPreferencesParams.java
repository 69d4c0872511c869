/*
 * Pairs a user number with a form identifier, the same two keys ColumnPreferences carries, mapped
 * to XML by XStream; each setter registers the changed name before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ColumnsPreferencesParams")
public class ColumnsPreferencesParams extends DIData {

	public long getUser() {
		return UserField;
	}

	public void setUser(long User) {
		registerChangedField("User");
		this.UserField = User;
	}
	@XStreamAlias("User")
	private  long UserField;

	public String getFormID() {
		return FormIDField;
	}

	public void setFormID(String FormID) {
		registerChangedField("FormID");
		this.FormIDField = FormID;
	}
	@XStreamAlias("FormID")
	private  String FormIDField;

}
