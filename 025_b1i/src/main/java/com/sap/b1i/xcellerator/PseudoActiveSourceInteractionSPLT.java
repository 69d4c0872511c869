/*
 * Passive SPLT source that also supplies an InputChecker from global settings.
 */
package com.sap.b1i.xcellerator;

public interface PseudoActiveSourceInteractionSPLT extends PassiveSourceInteractionSPLT {
  public InputChecker getInputChecker(AdapterProperties glbSettings);
}
