/*
 * Task contract for Daemonizer: daemonize() does the work, and getTaskName() labels its log
 * entries.
 */
package com.sap.b1i.utilities;

public interface Daemonize
{
  public abstract void daemonize();
  
  public abstract String getTaskName();
}
