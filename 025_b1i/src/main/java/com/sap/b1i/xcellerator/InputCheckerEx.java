package com.sap.b1i.xcellerator;

/**
 * Marker interface extending InputChecker.
 */
public interface InputCheckerEx extends InputChecker {
    
}
