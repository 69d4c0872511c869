/*
 * Gives typed access to "AttributeGroupsService". Every method forwards a fixed operation name and
 * command code, along with its argument, to invokeDiService. AttributeGroupParams is the key type,
 * taken by get and delete and returned by add. AttributeGroup is the full record, sent by add and
 * update.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.AttributeGroup;
import com.sap.b1wf.interop.diapi.bo.AttributeGroupParams;
import com.sap.b1wf.interop.diapi.bo.AttributeGroupParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class AttributeGroupsService extends DIService { 

	public static int SERVICE_CODE = 1470000226;

     @Command(200)
     public AttributeGroup get(AttributeGroupParams attributeGroupParams){

	  return (AttributeGroup) super.invokeDiService("AttributeGroupsService", "Get" , 200, attributeGroupParams);
     }

     @Command(201)
     public AttributeGroupParams add(AttributeGroup attributeGroup){

	  // The cast to AttributeGroupParams assumes that the Add reply is a key object; any other
	  // type throws ClassCastException.
	  return (AttributeGroupParams) super.invokeDiService("AttributeGroupsService", "Add" , 201, attributeGroup);
     }

     @Command(203)
     public void delete(AttributeGroupParams attributeGroupParams){

	 super.invokeDiService("AttributeGroupsService", "Delete" , 203, attributeGroupParams);

	
     }

     @Command(202)
     public void update(AttributeGroup attributeGroup){

	 super.invokeDiService("AttributeGroupsService", "Update" , 202, attributeGroup);

	
     }

     @Command(206)
     public AttributeGroupParamsCollection getList(){

	  // The list comes back as an AttributeGroupParamsCollection, and no filter is sent.
	  return (AttributeGroupParamsCollection) super.invokeDiService("AttributeGroupsService", "GetList" , 206);
     }

}
