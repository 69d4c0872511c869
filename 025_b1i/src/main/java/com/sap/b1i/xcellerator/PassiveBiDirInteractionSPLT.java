/*
 * Passive adapter contract: one call reads SPLT input and writes the SPLT reply.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;

public interface PassiveBiDirInteractionSPLT extends PassiveAdapter {
  public void call(SPLTAdapterInputStream is, SPLTAdapterOutputStream os, IPOStepURI uri, DBLayer.DBConnection c, int layoutCodePage) throws XcelleratorException;
}
