/*
 * Passive adapter contract that produces UPLT output from the given input properties.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;

public interface PassiveSourceInteractionUPLT extends PassiveAdapter {
  public void get(B1iAdapterInputProperties inputProps, UPLTAdapterOutputStream os, IPOStepURI uri, DBLayer.DBConnection c) throws XcelleratorException;
}
