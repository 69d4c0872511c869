/*
 * Wraps "BOEDocumentTypesService", whose operation names include the entity name, for example
 * "AddBOEDocumentType". The command codes follow the same scheme as the other wrappers: 201 add,
 * 202 update, 203 delete, 200 get and 206 list. BOEDocumentTypeParams is the single key. The list
 * call returns BOEDocumentTypesParams, with a plural "Types", rather than a collection class.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BOEDocumentType;
import com.sap.b1wf.interop.diapi.bo.BOEDocumentTypeParams;
import com.sap.b1wf.interop.diapi.bo.BOEDocumentTypesParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BOEDocumentTypesService extends DIService { 

	public static int SERVICE_CODE = 267;

     @Command(201)
     public BOEDocumentTypeParams addBOEDocumentType(BOEDocumentType boeDocumenttype){

	  // The operation string must be "AddBOEDocumentType" and not "Add", because this service
	  // names each operation after its entity.
	  return (BOEDocumentTypeParams) super.invokeDiService("BOEDocumentTypesService", "AddBOEDocumentType" , 201, boeDocumenttype);
     }

     @Command(202)
     public void updateBOEDocumentType(BOEDocumentType boeDocumenttype){

	 super.invokeDiService("BOEDocumentTypesService", "UpdateBOEDocumentType" , 202, boeDocumenttype);

	
     }

     @Command(203)
     public void deleteBOEDocumentType(BOEDocumentTypeParams boeDocumenttypeParams){

	 super.invokeDiService("BOEDocumentTypesService", "DeleteBOEDocumentType" , 203, boeDocumenttypeParams);

	
     }

     @Command(200)
     public BOEDocumentType getBOEDocumentType(BOEDocumentTypeParams boeDocumenttypeParams){

	  return (BOEDocumentType) super.invokeDiService("BOEDocumentTypesService", "GetBOEDocumentType" , 200, boeDocumenttypeParams);
     }

     @Command(206)
     public BOEDocumentTypesParams getBOEDocumentTypeList(){

	  // The reply is cast to BOEDocumentTypesParams, not BOEDocumentTypeParams, so mixing up the
	  // two names gives a ClassCastException.
	  return (BOEDocumentTypesParams) super.invokeDiService("BOEDocumentTypesService", "GetBOEDocumentTypeList" , 206);
     }

}
