package com.sap.b1i.bizprocessor;

import java.util.Properties;

/**
 * Provides, for each flow run, a script object that the script steps see under a global name.
 */
public interface GlobalMessageLevelScriptObjectProvider {
	MessageLevelScriptObject provideMessageLevelScriptObject(Properties inProps, String scgName);

	String provideGlobalVarName(Properties inProps);
}
