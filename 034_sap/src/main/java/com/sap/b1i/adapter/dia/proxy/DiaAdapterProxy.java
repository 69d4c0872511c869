/*
 * Contract for running one request, given either as a serialized object or as raw bytes.
 */
package com.sap.b1i.adapter.dia.proxy;

import com.sap.b1i.adapter.dia.JCOSerializedObject;

import java.rmi.RemoteException;

public interface DiaAdapterProxy {

	JCOSerializedObject executeProxy(JCOSerializedObject jco_Param) throws RemoteException;

	byte[] executeProxy(byte[] param) throws RemoteException;

}
