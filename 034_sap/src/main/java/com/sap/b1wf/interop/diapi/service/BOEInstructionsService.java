/*
 * Forwards BOE instruction operations to "BOEInstructionsService" through invokeDiService, using
 * entity-specific operation names and the shared command codes. A single BOEInstructionParams
 * identifies one record for get and delete and is returned by add. The plural
 * BOEInstructionsParams holds the list result.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BOEInstruction;
import com.sap.b1wf.interop.diapi.bo.BOEInstructionParams;
import com.sap.b1wf.interop.diapi.bo.BOEInstructionsParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BOEInstructionsService extends DIService { 

	public static int SERVICE_CODE = 269;

     @Command(201)
     public BOEInstructionParams addBOEInstruction(BOEInstruction boeInstruction){

	  // Add sends the whole BOEInstruction under code 201 and casts the reply to its key type.
	  return (BOEInstructionParams) super.invokeDiService("BOEInstructionsService", "AddBOEInstruction" , 201, boeInstruction);
     }

     @Command(202)
     public void updateBOEInstruction(BOEInstruction boeInstruction){

	 super.invokeDiService("BOEInstructionsService", "UpdateBOEInstruction" , 202, boeInstruction);

	
     }

     @Command(203)
     public void deleteBOEInstruction(BOEInstructionParams boeInstructionParams){

	 super.invokeDiService("BOEInstructionsService", "DeleteBOEInstruction" , 203, boeInstructionParams);

	
     }

     @Command(200)
     public BOEInstruction getBOEInstruction(BOEInstructionParams boeInstructionParams){

	  return (BOEInstruction) super.invokeDiService("BOEInstructionsService", "GetBOEInstruction" , 200, boeInstructionParams);
     }

     @Command(206)
     public BOEInstructionsParams getBOEInstructionList(){

	  // The list call takes no argument and casts the reply to the plural BOEInstructionsParams.
	  return (BOEInstructionsParams) super.invokeDiService("BOEInstructionsService", "GetBOEInstructionList" , 206);
     }

}
