/*
 * Exposes material group operations through the inherited invokeDiService, using operation strings
 * with a MaterialGroup suffix, for example AddMaterialGroup, each paired with its @Command code.
 * Single records are keyed by MaterialGroupParams, while the list call returns the separate
 * MaterialGroupsParams type.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.MaterialGroup;
import com.sap.b1wf.interop.diapi.bo.MaterialGroupParams;
import com.sap.b1wf.interop.diapi.bo.MaterialGroupsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class MaterialGroupsService extends DIService {
	
	public static int SERVICE_CODE = 256;
	
	@Command(value=201)
	public MaterialGroupParams addMaterialGroup(MaterialGroup parameterObject) {
		return (MaterialGroupParams) super.invokeDiService("MaterialGroupsService", "AddMaterialGroup", 201, parameterObject);
	}

	@Command(value=202)
	public void updateMaterialGroup(MaterialGroup parameterObject) {
		super.invokeDiService("MaterialGroupsService", "UpdateMaterialGroup", 202, parameterObject);
	}
	
	/**
	 * Sends DeleteMaterialGroup under code 203; only the key object is needed, not the full
	 * MaterialGroup.
	 */
	@Command(value=203)
	public void deleteMaterialGroup(MaterialGroupParams params) {
		super.invokeDiService("MaterialGroupsService", "DeleteMaterialGroup", 203, params);
	}
	
	@Command(value=200)
	public MaterialGroup getMaterialGroup(MaterialGroupParams params) {
		return (MaterialGroup) super.invokeDiService("MaterialGroupsService", "GetMaterialGroup", 200, params);
	}
	
	
	/**
	 * No input is passed, so the three-argument form of invokeDiService is used and its result is
	 * cast in one step.
	 */
	@Command(value=206)
	public MaterialGroupsParams getMaterialGroupList() {
		return (MaterialGroupsParams) super.invokeDiService("MaterialGroupsService", "GetMaterialGroupList", 206);
	}

}
