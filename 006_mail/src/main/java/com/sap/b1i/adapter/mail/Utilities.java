/*
 * Static helper that returns a RuntimeException unchanged and wraps any other exception in a new
 * RuntimeException.
 */
package com.sap.b1i.adapter.mail;

public class Utilities
{
	private Utilities()
	{
	}


	public static RuntimeException adapt2UncheckedException(Exception e)
	{
		if (e instanceof RuntimeException)
		{
			return (RuntimeException)e;
		}
		else
		{
			return new RuntimeException(e);
		}
	}
}
