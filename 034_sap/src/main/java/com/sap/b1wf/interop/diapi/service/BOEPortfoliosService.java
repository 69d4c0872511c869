/*
 * Wraps "BOEPortfoliosService", mapping add, update, delete, get and list to codes 201, 202, 203,
 * 200 and 206 with entity-named operation strings. BOEPortfolioParams keys a single portfolio. The
 * list reply is cast to the plural BOEPortfoliosParams.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.BOEPortfolio;
import com.sap.b1wf.interop.diapi.bo.BOEPortfolioParams;
import com.sap.b1wf.interop.diapi.bo.BOEPortfoliosParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class BOEPortfoliosService extends DIService { 

	public static int SERVICE_CODE = 268;

     @Command(201)
     public BOEPortfolioParams addBOEPortfolio(BOEPortfolio boePortfolio){

	  // The returned BOEPortfolioParams is the type that getBOEPortfolio and deleteBOEPortfolio
	  // accept.
	  return (BOEPortfolioParams) super.invokeDiService("BOEPortfoliosService", "AddBOEPortfolio" , 201, boePortfolio);
     }

     @Command(202)
     public void updateBOEPortfolio(BOEPortfolio boePortfolio){

	 // The reply to an update is discarded.
	 super.invokeDiService("BOEPortfoliosService", "UpdateBOEPortfolio" , 202, boePortfolio);

	
     }

     @Command(203)
     public void deleteBOEPortfolio(BOEPortfolioParams boePortfolioParams){

	 super.invokeDiService("BOEPortfoliosService", "DeleteBOEPortfolio" , 203, boePortfolioParams);

	
     }

     @Command(200)
     public BOEPortfolio getBOEPortfolio(BOEPortfolioParams boePortfolioParams){

	  return (BOEPortfolio) super.invokeDiService("BOEPortfoliosService", "GetBOEPortfolio" , 200, boePortfolioParams);
     }

     @Command(206)
     public BOEPortfoliosParams getBOEPortfolioList(){

	  return (BOEPortfoliosParams) super.invokeDiService("BOEPortfoliosService", "GetBOEPortfolioList" , 206);
     }

}
