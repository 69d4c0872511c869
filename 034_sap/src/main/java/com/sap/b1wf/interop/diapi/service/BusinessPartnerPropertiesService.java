/*
 * Exposes the update, get and list operations of "BusinessPartnerPropertiesService" as typed
 * methods over invokeDiService; there is no add or delete. A single property is read with a
 * BusinessPartnerPropertyParams, while the list comes back as the plural
 * BusinessPartnerPropertiesParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BusinessPartnerPropertiesParams;
import com.sap.b1wf.interop.diapi.bo.BusinessPartnerProperty;
import com.sap.b1wf.interop.diapi.bo.BusinessPartnerPropertyParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BusinessPartnerPropertiesService extends DIService {

	/**
	 * The per-class numeric code is kept in a public static int field.
	 */
	public static int SERVICE_CODE = 44;

	@Command(202)
	public void updateBusinessPartnerProperty(BusinessPartnerProperty entityObject) {
		super.invokeDiService("BusinessPartnerPropertiesService", "UpdateBusinessPartnerProperty", 202, entityObject);
	}

	@Command(200)
	public BusinessPartnerProperty getBusinessPartnerProperty(BusinessPartnerPropertyParams entityParams) {
		return (BusinessPartnerProperty) super.invokeDiService("BusinessPartnerPropertiesService", "GetBusinessPartnerProperty",
				200, entityParams);
	}

	@Command(206)
	public BusinessPartnerPropertiesParams getBusinessPartnerPropertyList() {
		// GetBusinessPartnerPropertyList is sent with code 206 and no payload, and the reply is
		// cast to the plural params type.
		return (BusinessPartnerPropertiesParams) super.invokeDiService("BusinessPartnerPropertiesService",
				"GetBusinessPartnerPropertyList", 206);
	}

}
