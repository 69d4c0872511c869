/*
 * Exposes the "AssetDepreciationGroupsService" operations as typed methods, each of which calls
 * the inherited invokeDiService with the service name, an operation name, a numeric command code
 * and the argument, then casts the returned object. Params objects serve as keys: get and delete
 * take one, and add returns one. Full AssetDepreciationGroup objects go to add and update. The
 * class keeps no state of its own between calls.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AssetDepreciationGroup;
import com.sap.b1wf.interop.diapi.bo.AssetDepreciationGroupParams;
import com.sap.b1wf.interop.diapi.bo.AssetDepreciationGroupParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AssetDepreciationGroupsService extends DIService { 

	public static int SERVICE_CODE = 1470000220;

     @Command(200)
     public AssetDepreciationGroup get(AssetDepreciationGroupParams assetDepreciationGroupParams){

	  return (AssetDepreciationGroup) super.invokeDiService("AssetDepreciationGroupsService", "Get" , 200, assetDepreciationGroupParams);
     }

     @Command(201)
     public AssetDepreciationGroupParams add(AssetDepreciationGroup assetDepreciationGroup){

	  return (AssetDepreciationGroupParams) super.invokeDiService("AssetDepreciationGroupsService", "Add" , 201, assetDepreciationGroup);
     }

     @Command(203)
     public void delete(AssetDepreciationGroupParams assetDepreciationGroupParams){

	 super.invokeDiService("AssetDepreciationGroupsService", "Delete" , 203, assetDepreciationGroupParams);

	
     }

     @Command(202)
     public void update(AssetDepreciationGroup assetDepreciationGroup){

	 super.invokeDiService("AssetDepreciationGroupsService", "Update" , 202, assetDepreciationGroup);

	
     }

     @Command(206)
     public AssetDepreciationGroupParamsCollection getList(){

	  // getList sends no payload, only the names and code 206, and returns whatever
	  // invokeDiService yields cast to AssetDepreciationGroupParamsCollection.
	  return (AssetDepreciationGroupParamsCollection) super.invokeDiService("AssetDepreciationGroupsService", "GetList" , 206);
     }

}
