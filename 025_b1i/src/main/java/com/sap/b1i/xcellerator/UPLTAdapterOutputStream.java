/*
 * Buffers bytes written by an adapter in memory and hands them out later as one payload, together
 * with an optional payload type and an encoding that is stored as the "bpm.encoding" property. A
 * state field enforces the call order. Type, encoding and data may be set or appended in any order
 * until getPayload is called. After that, each of these setters throws an XcelleratorException.
 * The methods that change state are synchronized on the instance, so appends from several threads
 * are serialized.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcMessage;

import java.io.ByteArrayOutputStream;

// *****************************************************************************
//
// class:       UPLTAdapterOutputStream
//
// purpose:     output stream collecting the payload of the UPLT adapter
//
// *****************************************************************************

public class UPLTAdapterOutputStream
extends B1iAdapterOutputStream {

   // *****************************************************************************
   // instance variable definitions
   // *****************************************************************************

   private ByteArrayOutputStream outStr = new ByteArrayOutputStream();

   private String plType   = null;

   /**
    * The state moves to 1 on the first append and to 2 on getPayload, and it never moves back, so
    * a fetched stream cannot be refilled.
    */
   private int    state    = 0; // 0 = nothing appended
                                // 1 = appended, nothing fetched
                                // 2 = payload fetched

   UPLTAdapterOutputStream(B1iAdapterInputProperties props, String adapter) {

      super(props, adapter);

   }

   UPLTAdapterOutputStream(BizProcMessage msg, String adapter) {

      super(msg, adapter);

   }

   public synchronized void statePlType(String plType)
      throws XcelleratorException { // not allowed once the payload was fetched

      if (state == 2)
         throw new XcelleratorException(47);

      this.plType = plType;

   }

   public synchronized void stateEncoding(String encoding)
      throws XcelleratorException { // not allowed once the payload was fetched

      if (state == 2)
         throw new XcelleratorException(47);

      setProperty("bpm.encoding", encoding);

   }

   public void appendData(byte[] data)
      throws XcelleratorException {

      // Passes the whole array to the ranged overload, so the state check and the locking happen
      // in one place.
      appendData(data, 0, data.length);

   }

   public synchronized void appendData(byte[] data, int offset, int len)
      throws XcelleratorException {

      if (state == 2)
         throw new XcelleratorException(47);

      outStr.write(data, offset, len);

      state = 1;

   }

   synchronized byte[] getPayload()
      throws XcelleratorException {

      // The stream is locked before the size test, so even a fetch that finds nothing blocks later
      // appends and setters.
      state = 2;

      // An empty buffer yields null rather than a zero-length array, so callers must treat null as
      // "no payload".
      if (outStr.size() == 0)
         return null;

      return outStr.toByteArray();

   }

   synchronized String getPlType() {

      return plType;

   }

   boolean isUPLT() {

      // The constant true identifies this stream type to callers of isUPLT.
      return true;

   }

}
