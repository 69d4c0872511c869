/*
 * Collects Daemonize tasks in one static instance: registerDaemonization appends a task and
 * performDaemonization runs all collected tasks, logging each result under message keys. Both
 * delegate to synchronized methods of that instance, so a registration waits while a run is in
 * progress.
 */
package com.sap.b1i.utilities;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Daemonizer
{
  private ArrayList<Daemonize> daemonic = new ArrayList();
  private static Daemonizer singleton = new Daemonizer();
  private static Logger logger;
  
  private Daemonizer() {}
  
  private synchronized void register(Daemonize daemon)
  {
    this.daemonic.add(daemon);
    logger.log(Level.FINE, "046", daemon.getTaskName());
  }
  
  // Runs the registered tasks in reverse order of registration, then forgets them.
  private synchronized void perform()
  {
    for (int i = this.daemonic.size() - 1; i >= 0; i--)
    {
      Daemonize curr = this.daemonic.get(i);
      try
      {
        curr.daemonize();
        logger.log(Level.FINE, "047", curr.getTaskName());
      }
      catch (Throwable th)
      {
        Object[] obj = new Object[2];
        obj[0] = curr.getTaskName();
        obj[1] = th.toString();
        logger.log(Level.SEVERE, "048", obj);
      }
    }
    this.daemonic.clear();
  }
  
  public static void registerDaemonization(Daemonize daemon)
  {
    singleton.register(daemon);
  }
  
  public static void performDaemonization()
  {
    singleton.perform();
  }
  
  static
  {
    // Falls back to the plain java.util.logging logger when PackageLogger returns null.
    logger = PackageLogger.getLogger("com.sap.b1i.utilities", "Utilities");
    if (logger == null) {
      logger = Logger.getLogger("com.sap.b1i.utilities");
    }
  }
}
