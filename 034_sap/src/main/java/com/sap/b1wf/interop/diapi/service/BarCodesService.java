/*
 * Wraps "BarCodesService" with the short operation names "Get", "Add", "Update", "Delete" and
 * "GetList" under codes 200 to 203 and 206. BarCodeParams keys a single bar code. Add and update
 * send the whole BarCode, and the list is cast to BarCodeParamsCollection.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BarCode;
import com.sap.b1wf.interop.diapi.bo.BarCodeParams;
import com.sap.b1wf.interop.diapi.bo.BarCodeParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BarCodesService extends DIService { 

	public static int SERVICE_CODE = 1470000062;

     @Command(200)
     public BarCode get(BarCodeParams barCodeParams){

	  return (BarCode) super.invokeDiService("BarCodesService", "Get" , 200, barCodeParams);
     }

     @Command(201)
     public BarCodeParams add(BarCode barCode){

	  // The reply is cast to BarCodeParams, the key type that get and delete accept.
	  return (BarCodeParams) super.invokeDiService("BarCodesService", "Add" , 201, barCode);
     }

     @Command(202)
     public void update(BarCode barCode){

	 super.invokeDiService("BarCodesService", "Update" , 202, barCode);

	
     }

     @Command(203)
     public void delete(BarCodeParams barCodeParams){

	 super.invokeDiService("BarCodesService", "Delete" , 203, barCodeParams);

	
     }

     @Command(206)
     public BarCodeParamsCollection getList(){

	  // No filter is sent; the request carries only the names and code 206.
	  return (BarCodeParamsCollection) super.invokeDiService("BarCodesService", "GetList" , 206);
     }

}
