package com.sap.b1i.xcellerator;

public interface PassiveAdapter extends B1iAdapter {

  /**** Initialization of the Adapter. Invoked after being created.
   *    @param glb global adapter settings.
   *    @param ins instance settings for this adapter instance.
   ****/

  public void afterCreate(AdapterProperties glb, AdapterProperties ins, AdapterCallback callback, String instanceID) throws XcelleratorException;

  /**** Implement if Ping is applicable ****/

  public PingResult ping(AdapterProperties glb, AdapterProperties ins, String instanceID) throws XcelleratorException;
}
