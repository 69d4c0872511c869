package com.sap.b1i.bizprocessor;

/**
 * An object handed to the script steps of one flow run; released at the end of the run.
 */
public interface MessageLevelScriptObject {
	void release();
}
