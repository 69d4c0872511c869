/*
 * Wraps a pooled adapter whose class must implement PassiveAdapter, calling afterCreate
 * immediately with global and instance settings, this wrapper as callback, and baseDir as
 * instanceID.
 */
package com.sap.b1i.xcellerator;

class PassiveAdapterInstance extends B1iAdapterInstance {
  PassiveAdapterInstance(SingleAdapterPool.SingleAdPoolFactory fac, SingleAdapterPool embedder, String adName, Class adpClass, AdapterProperties instSettings, AdapterProperties glbSettings, String baseDir) throws XcelleratorException {
    super(fac, embedder, adName, adpClass, instSettings);
    PassiveAdapter adp = (PassiveAdapter) getInstance();
    adp.afterCreate(glbSettings, instSettings, this, baseDir);
  }
}
