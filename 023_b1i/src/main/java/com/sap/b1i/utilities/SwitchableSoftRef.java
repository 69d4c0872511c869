package com.sap.b1i.utilities;

import java.lang.ref.SoftReference;

/**
 * Implements a switch able soft reference
 * <p>In case the reference handling shall be switch able between real objects and soft reference this
 * class can be used. If a soft reference is used, the java garbage collector may reclaim the
 * object; otherwise it is held by a direct reference.</p>
 */

public class SwitchableSoftRef{

	//  Either the soft reference or the direct reference is set, other one is not touched.
	private SoftReference	softref = null;
	private Object 			obj = null;

	//	no synch is must, this class is no singleton!

	/**
	 * Constructor
	 * <p>If the <tt>use</tt>-flag indicates the use of soft reference, the <tt>obj</tt> is
	 * stored as a soft reference, else directly
	 * @param obj		the object to be "stored" 
	 * @param use		indicates whether to use  or not to use soft reference 
	 */
	public SwitchableSoftRef(Object obj, boolean use){

		if(use){
			softref = new SoftReference(obj);
		}
		else{
			this.obj = obj;
		}
	}


	/**
	 * Getter for the object reference
	 * @return	the object reference
	 */
	public Object get(){

		if(softref != null){
			return softref.get();
		}
		else{
			return obj;
		}

	}
}
