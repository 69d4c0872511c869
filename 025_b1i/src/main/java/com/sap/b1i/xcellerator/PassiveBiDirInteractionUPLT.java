/*
 * Passive adapter contract: one call reads UPLT input and writes the UPLT reply.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;

public interface PassiveBiDirInteractionUPLT extends PassiveAdapter {
  public void call(UPLTAdapterInputStream is, UPLTAdapterOutputStream os, IPOStepURI uri, DBLayer.DBConnection c) throws XcelleratorException;
}
