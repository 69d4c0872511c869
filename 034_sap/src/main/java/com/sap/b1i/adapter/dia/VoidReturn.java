/*
 * Provides a single shared marker object whose string form is an empty XML element.
 */
package com.sap.b1i.adapter.dia;

class VoidReturn
{
    private static VoidReturn
		instance=new VoidReturn();  // Single instance

	static
	VoidReturn getInstance()
	{
		return instance;
	}

    @Override
	public
	String toString()
	{
        return "<VoidReturn/>";
	}
}
