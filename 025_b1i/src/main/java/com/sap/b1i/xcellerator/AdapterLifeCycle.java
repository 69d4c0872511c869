package com.sap.b1i.xcellerator;

/**
 * Interface implemented by the framework or Adapters to get notified when classes need to
 * be dismissed.
 * <p>
 * The notification is registered via the AdapterCallback instance.
 */

public interface AdapterLifeCycle 
{
	
	
	/**
	 * Object is called when the Adapter has been released.
	 * 
	 * @throws XcelleratorException
	 */
	void release () throws XcelleratorException;
	

}
