package com.sap.b1i.xcellerator;

/**
 * Interface implemented by an Adapter to be notified when work needs to be cancelled.
 * <p>
 * The Adapter must register this call via the AdapterCallback instance.
 */
public interface AdapterCanceller {
	
	
	/**
	 * Object is called when the underlying work has to cancel.
	 */
	void cancel ();
	

}
