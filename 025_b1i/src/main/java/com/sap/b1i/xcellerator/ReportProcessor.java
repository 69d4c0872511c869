/*
 * Contract for a report engine that serves HTTP requests and applies reports to business-processor
 * messages, with an initialize and shutdown lifecycle driven by ReportAnchor.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ReportProcessor {
	
	void processHttpRequest(
			HttpServletRequest request,
			HttpServletResponse response,
			ServletContext context) 
			 throws com.sap.b1i.xcellerator.XcelleratorException;
	
	/**
	 * ReportAnchor calls this right after reflective instantiation, before caching and returning
	 * the processor.
	 */
	void initialize(String baseDir) throws Exception;
	
	void shutdown() throws Exception;
	
	void apply(BizProcMessage inMsg, 
			   BizProcMessage outMsg,
			   BizProcessor proc)
	      throws Exception;

}
