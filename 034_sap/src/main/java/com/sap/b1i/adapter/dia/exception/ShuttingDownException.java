/*
 * A RemoteException subtype with only a message, so any handler of RemoteException also catches
 * it.
 */
package com.sap.b1i.adapter.dia.exception;

import java.rmi.RemoteException;

public class ShuttingDownException extends RemoteException {

	private static final long serialVersionUID = 586819445374867711L;

	public ShuttingDownException(String msg) {
		super(msg);
	}
}
