/*
 * Passive adapter contract that consumes an SPLT input stream, producing no reply.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;

public interface PassiveSinkInteractionSPLT extends PassiveAdapter {
  public void put(SPLTAdapterInputStream is, IPOStepURI uri, DBLayer.DBConnection c) throws XcelleratorException;
}
