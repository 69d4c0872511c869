/*
 * Message identifiers for engine warnings and errors, each carrying a numeric id. Several
 * constants share the general error or warning id. toString yields the bare number, so the id is
 * what appears in log output.
 */
package com.sap.b1wf.engine.log;

public enum LogMessageId {
	// Error message
	eGeneralError(IDs.GENERAL_ERROR), 
	eWrongConfigFormat(1470000720), 
	eCompanyConnectFail(1470000721), 
	eWrongTemplateFormat(1470000733), 
	eActiveTemplateFail(1470000722), 
	eDeactiveTemplateFail(1470000723), 
	eDeleteTemplateFail(IDs.GENERAL_ERROR), 
	eStartInstanceFail(1470000724), 
	eCompleteTaskFail(1470000725), 
	ePickupTaskFail(1470000726), 
	eFarwardTaskFail(1470000727), 
	eExecuteTimerStartEventFail(1470000728), 
	eExecuteConditionalStartEventFail(1470000732), 
	eGatewayFail(1470000731), 
	eJavaScriptFail(1470000730), 
	eGetB1ObjFail(1470000729),
	eCancelInstanceFail(IDs.GENERAL_ERROR),
	eImportTemplateFail(IDs.GENERAL_ERROR),
	
	// Warning message
	wGeneralWarning(IDs.GENERAL_WARNING),
	wPickedupAlready(1470000716), 
	wUnknownFieldName(1470000717);

	
	private int id;
	
	/**
	 * Kept in a nested class because enum constants must come first, so they cannot refer by
	 * simple name to static fields declared later in the enum itself.
	 */
	static class IDs {
		public static final int GENERAL_ERROR = 1470000718;
		public static final int GENERAL_WARNING = 1470000715;
	}
	
	
	private LogMessageId(int id) {
		this.id = id;
	}
	
    /**
     * Returns the id boxed as an Integer.
     */
    public Integer getId() {
        return id;
    }
    
    /**
     * Prints the id, not the constant name. eDeleteTemplateFail therefore prints the same number
     * as eGeneralError.
     */
    @Override
    public String toString() {
    	return Integer.toString(id);
    }
}
