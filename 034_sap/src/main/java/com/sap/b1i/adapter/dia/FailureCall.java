/*
 * Serializable bean holding a single boolean flag, read and written through its getter and setter.
 */
package com.sap.b1i.adapter.dia;

import java.io.Serializable;

public class FailureCall  implements Serializable{

	private static final long serialVersionUID = 4518501109379996797L;
	
	/**
	 * Starts false until setThrowException is called.
	 */
	private boolean throwException;

	public boolean isThrowException() {
		return throwException;
	}

	public void setThrowException(boolean throwException) {
		this.throwException = throwException;
	}

}
