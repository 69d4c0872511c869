/*
 * Offers read and update access to fixed asset values through the inherited invokeDiService,
 * always passing the service name, the operation name and a command number equal to the @Command
 * value. All three methods take the same FixedAssetValuesParams as selector.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.FixedAssetEndBalance;
import com.sap.b1wf.interop.diapi.bo.FixedAssetValuesParams;
import com.sap.b1wf.interop.diapi.bo.FixedAssetValuesParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class FixedAssetItemsService extends DIService {

	public static int SERVICE_CODE = 1470000074;

	@Command(211)
	public FixedAssetValuesParamsCollection getAssetValuesList(FixedAssetValuesParams FixedAssetValuesParams) {
		return (FixedAssetValuesParamsCollection) super.invokeDiService("FixedAssetItemsService", "GetAssetValuesList", 211, FixedAssetValuesParams);
	}

	@Command(212)
	public FixedAssetEndBalance getAssetEndBalance(FixedAssetValuesParams FixedAssetValuesParams) {
		return (FixedAssetEndBalance) super.invokeDiService("FixedAssetItemsService", "GetAssetEndBalance", 212, FixedAssetValuesParams);
	}

	@Command(213)
	public void updateAssetEndBalance(FixedAssetValuesParams FixedAssetValuesParams, FixedAssetEndBalance FixedAssetEndBalance) {
		// The params go first and the balance second; invokeDiService receives them in that order,
		// so swapping the arguments changes what the call sends.
		super.invokeDiService("FixedAssetItemsService", "UpdateAssetEndBalance", 213, FixedAssetValuesParams, FixedAssetEndBalance);
	}

}
