/*
 * Creates the log helper chosen by LogHelper.init; without a class, log4j is used.
 */
package com.sap.b1wf.engine.log;

public final class LogHelperFactory {
	private LogHelperFactory() {
	}

	public static LogHelper createLogHelper(Class<? extends LogHelper> clz) {
		try {
			return (null == clz ? Log4jHelper.class : clz).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create log helper " + clz, e);
		}
	}
}
