package com.sap.b1i.xcellerator;

/**
 * Callback interface for triggering ipo steps or adapters synchronously.
 */
public interface ListenerCallback
{
  /**
   * Trigger an ipo step by providing the stepURI.
   * This method will return in a synchronous way, so you get a return
   * immediatelly after the step has been executed.
   */
  public void trigger(final IPOStepURI isuri, final Object tid) 
  throws XcelleratorException, RejectedException;

  /**
   * Trigger an ipo step by providing the stepURI.
   * This method will return in a synchronous way, so you get a return
   * immediatelly after the step has been executed.
   * The returned result gets broken down in single components rather than
   * throwing one multi layered exception.
   */
  public InvocationResult trigger2(final IPOStepURI isuri, final Object tid);

  /**
   * Trigger an AdapterProperties object.
   * This method will return in a synchronous way, so you get a return
   * immediatelly after the step has been executed.
   */
  public void trigger(final AdapterProperties props, final Object piggyback) throws XcelleratorException, RejectedException;

  /**
   * Trigger an AdapterProperties object.
   * This method will return in a synchronous way, so you get a return
   * immediatelly after the step has been executed.
   * The returned result gets broken down in single components rather than
   * throwing one multi layered exception.
   */
  public InvocationResult trigger2(final AdapterProperties props, final Object piggyback);
}
