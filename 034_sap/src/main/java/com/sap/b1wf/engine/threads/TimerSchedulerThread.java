/*
 * Calls TimerEventManager's schedule once a minute until the thread is asked to quit.
 */
package com.sap.b1wf.engine.threads;

import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.runtime.manager.TimerEventManager;

public final class TimerSchedulerThread extends SimpleThread {

  public TimerSchedulerThread() {
    super(TimerSchedulerThread.class.getSimpleName());
    this.interval = 60000; // 1 minuter
  }
  
  @Override
  public void run() {
    LogHelper.getInstance().logInfo(TimerSchedulerThread.class, "run", this.getName() + " starting to schedule timers");
    while (!isQuitting()) {
      try {
        // An exception is logged and the next call waits the full interval.
        TimerEventManager.getInstance().schedule();
      } catch (Exception ex) {
        LogHelper.getInstance().logException(ex);
      } finally {
        this.sleepAWhile();
      }
    }
  }
}
