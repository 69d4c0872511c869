/*
 * Reads a single BOELine by its BOELineParams key, sending "GetBOELine" with code 200 to
 * "BOELinesService" through invokeDiService.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BOELine;
import com.sap.b1wf.interop.diapi.bo.BOELineParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BOELinesService extends DIService { 

	public static int SERVICE_CODE = 181;

     @Command(200)
     public BOELine getBOELine(BOELineParams boeLineParams){

	  // Code 200 with "GetBOELine" is the only operation this wrapper sends.
	  return (BOELine) super.invokeDiService("BOELinesService", "GetBOELine" , 200, boeLineParams);
     }

}
