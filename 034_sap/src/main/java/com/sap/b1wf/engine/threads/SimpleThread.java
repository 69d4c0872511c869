/*
 * Provides a base thread with a stop flag that subclasses poll through isQuitting and an interval
 * sleep that wakeup can cut short. quit sets the flag and then blocks until the subclass loop next
 * calls isQuitting, which wakes it.
 */
package com.sap.b1wf.engine.threads;

import com.sap.b1wf.engine.log.LogHelper;

/**
 * Simple Thread with start, pause and stop ability
 * 
 *
 */
public class SimpleThread extends Thread {
  private volatile Boolean stop = false;
  private final Object stopObject = new Object();

  protected SimpleThread() {
    super();
  }

  protected SimpleThread(String name) {
    super(name);
  }

  protected boolean isQuitting() {
    synchronized (this.stopObject) {
      if (stop) {
        LogHelper.getInstance().logInfo(SimpleThread.class, "isQuitting", "Stopping  thread " + this.getName());
        // Releases a thread blocked in quit; quit waits on this monitor until a running loop sees
        // the flag.
        stopObject.notifyAll();
      }

      return stop;
    }
  }

  protected long interval = 1000;
  private final Object object = new Object();

  /**
   * Give up the control of cpu
   */
  protected void sleepAWhile() {
    synchronized (object) {
      try {
        // Waits at most interval milliseconds; wakeup ends the wait early, and a thread asked to
        // quit does not wait at all.
        if (!stop) {
          object.wait(this.interval);
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Wake up from giving up cpu
   */
  public void wakeup() {
    synchronized (object) {
      object.notifyAll();
    }
  }

  public void quit() {
    quit(true);
  }

  public void quit(boolean force) {
    synchronized (stopObject) {
      stop = true;
      wakeup();
      try {
        // The wait releases stopObject, so the worker can enter isQuitting and issue the notify.
        stopObject.wait();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      long maxWaitSecond = 15;
      while (0 < maxWaitSecond && getState() == Thread.State.RUNNABLE) {
        try {
          Thread.sleep(1000);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        maxWaitSecond--;
      }

      if (maxWaitSecond <= 0 && force) {
        this.stop();
      }
    }
  }
}
