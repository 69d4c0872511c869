/*
 * Listener handler that only records the ListenerCallback between afterCreate and mustDestroy;
 * group listener calls do nothing and no group criteria are given.
 */
package com.sap.b1i.xcl_cron;

import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.ListenerCallback;

import java.util.logging.Logger;

public class CronListener implements ActiveListenerHandler {
  private static Logger logger = PackageLogger.getLogger( "com.sap.b1i.xcellerator" );
  /**
   * Static, so all instances share one callback: the latest afterCreate wins, and any mustDestroy
   * clears it for all of them.
   */
  private static ListenerCallback lcb=null;

  public CronListener() {
  }

  public void afterCreate( AdapterProperties prp, ListenerCallback cb ) {
    lcb = cb;
  }

  public void mustDestroy() {
    lcb = null;
  }

  public void createGroupListener( AdapterProperties grProps ) {
    // void
  }

  public void destroyGroupListener( AdapterProperties grProps ) {
    // void
  }

  public String[] getGroupListenerCriteria() {
    return null;
  }
}
