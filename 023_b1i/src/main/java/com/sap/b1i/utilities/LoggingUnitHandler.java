package com.sap.b1i.utilities;

/**
 * The LoggingUnitHandler is a handler at the moment for not allowing the switch 
 * of Thread to a configured LoggingUnit after the Startup-Phase.
 * 
 */
public interface LoggingUnitHandler
{
  /**
   * Adds the thread to the logging unit with the given name.
   * 
   * @param unitName name of the logging unit
   */
  public void addThreadToLoggingUnit(String unitName);
  
  
} //Class
