/*
 * Passive adapter contract that consumes a UPLT input stream, producing no reply.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;

public interface PassiveSinkInteractionUPLT extends PassiveAdapter {
  public void put(UPLTAdapterInputStream is, IPOStepURI uri, DBLayer.DBConnection c) throws XcelleratorException;
}
