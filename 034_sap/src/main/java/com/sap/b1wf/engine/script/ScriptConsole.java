/*
 * Logs an object's text at info level, tagged with that object's class, or with ScriptConsole when
 * the object is null.
 */
package com.sap.b1wf.engine.script;

import com.sap.b1wf.engine.log.LogHelper;

public final class ScriptConsole {
	public static void log(Object object) {
		String content = (null == object ? "" : object.toString());
		LogHelper.getInstance().logInfo(null == object ? ScriptConsole.class : object.getClass(), "print", content);
	}
}
