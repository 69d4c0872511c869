/*
 * Passive adapter contract that produces SPLT output from input properties, using a layout code
 * page.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;

public interface PassiveSourceInteractionSPLT extends PassiveAdapter {
  public void get(B1iAdapterInputProperties inputProps, SPLTAdapterOutputStream os, IPOStepURI uri, DBLayer.DBConnection c, int layoutCodePage) throws XcelleratorException;
}
