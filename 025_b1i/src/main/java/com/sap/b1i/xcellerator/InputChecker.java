package com.sap.b1i.xcellerator;

/**
 * Implement this interface to create your own input checker instance.
 */
public interface InputChecker {
    
    /**
     * Return the adapter properties describing the available input.
     */
    public AdapterProperties[] availableInput(int totalStoreEntries) throws XcelleratorException;
}
