/*
 * Passive UPLT source that also supplies an InputChecker from global settings.
 */
package com.sap.b1i.xcellerator;

public interface PseudoActiveSourceInteractionUPLT extends PassiveSourceInteractionUPLT {
  public InputChecker getInputChecker(AdapterProperties glbSettings);
}
