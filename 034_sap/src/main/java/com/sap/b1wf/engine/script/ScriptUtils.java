/*
 * Finds an enum constant by name among the enums declared as nested classes of an object's class.
 */
package com.sap.b1wf.engine.script;

import com.sap.b1wf.engine.log.LogHelper;

public final class ScriptUtils {
	private ScriptUtils() {}
	
	private static ScriptUtils instance = null;
	public static ScriptUtils getInstance() {
		if (null == instance) {
			instance = new ScriptUtils();
		}
		
		return instance;
	}
	
	public Object getEnumValue(Object object, String type, String value) throws InstantiationException, IllegalAccessException
	{

		Object typeInst = null;

		try
		{
			Class<?>[] classes = object.getClass().getDeclaredClasses();

			for (Class<?> clz : classes)
			{
				// The enum's simple name matches case-insensitively, but the constant name must
				// match exactly, and the first matching enum wins.
				if (clz.isEnum() && clz.getSimpleName().equalsIgnoreCase(type))
				{
					typeInst = Enum.valueOf((Class<Enum>) clz, value);
					break;
				}
			}
		}
		catch (Exception e)
		{
			// A null object or an unknown constant name is logged and yields null instead of an
			// exception.
			LogHelper.getInstance().logException(e);
		}

		return typeInst;
	}
}
