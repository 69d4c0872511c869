/*
 * Logs a single argument at info level under the method name print, in the form of a Function that
 * returns nothing.
 */
package com.sap.b1wf.engine.script;

import com.sap.b1wf.engine.log.LogHelper;

import java.util.function.Function;

@SuppressWarnings("restriction")
public class PrintFunction implements Function <Object, Void> {
	@Override
	public Void apply(Object object) 
	{ 
		try 
		{
			// Null logs as an empty string, and any exception while logging is swallowed, so apply
			// always returns null.
			String content = (null == object ? "" : object.toString());
			LogHelper.getInstance().logInfo(getClass(), "print", content);
		} catch (Exception ex) 
		{
		}
		return null;
	}
	private PrintFunction(){}
	private static PrintFunction instance = null;
	/**
	 * Created on the first call and reused afterwards.
	 */
	public static PrintFunction getInstance() {
		if (instance == null) {
			instance = new PrintFunction();
		}
	      return instance;
	}
}
