/*
 * Maps the "AssetGroupsService" operations onto Java methods. Each method forwards a fixed
 * operation name and command code to invokeDiService and casts the reply. Lookups and deletes are
 * keyed by AssetGroupParams, and add and update carry a whole AssetGroup.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AssetGroup;
import com.sap.b1wf.interop.diapi.bo.AssetGroupParams;
import com.sap.b1wf.interop.diapi.bo.AssetGroupParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AssetGroupsService extends DIService { 

	public static int SERVICE_CODE = 1470000046;

     @Command(200)
     public AssetGroup get(AssetGroupParams assetGroupParams){

	  return (AssetGroup) super.invokeDiService("AssetGroupsService", "Get" , 200, assetGroupParams);
     }

     @Command(201)
     public AssetGroupParams add(AssetGroup assetGroup){

	  // The AssetGroupParams returned by add is the same type that get and delete accept.
	  return (AssetGroupParams) super.invokeDiService("AssetGroupsService", "Add" , 201, assetGroup);
     }

     @Command(203)
     public void delete(AssetGroupParams assetGroupParams){

	 super.invokeDiService("AssetGroupsService", "Delete" , 203, assetGroupParams);

	
     }

     @Command(202)
     public void update(AssetGroup assetGroup){

	 super.invokeDiService("AssetGroupsService", "Update" , 202, assetGroup);

	
     }

     @Command(206)
     public AssetGroupParamsCollection getList(){

	  // If invokeDiService returns an object of any other type, the cast throws
	  // ClassCastException, while null passes through unchanged.
	  return (AssetGroupParamsCollection) super.invokeDiService("AssetGroupsService", "GetList" , 206);
     }

}
