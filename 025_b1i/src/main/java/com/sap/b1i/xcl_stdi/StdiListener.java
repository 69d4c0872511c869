/*
 * Forwards text messages to the listener callback that the framework registers. The callback lives
 * in a static field guarded by syncer, so all instances share it: the latest afterCreate replaces
 * it, and mustDestroy on any instance clears it. The static trigger splits a message into selector
 * and text and fires the callback with an "STDI" property set carrying "selector", the single
 * criterion reported by getGroupListenerCriteria.
 */
package com.sap.b1i.xcl_stdi;

import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.ListenerCallback;

/**
 * Standard-Input Listener implementation.
 */
public class StdiListener implements ActiveListenerHandler
{
  private static Object syncer = new Object();
  /**
   * Null until afterCreate and again after mustDestroy; trigger ignores messages while it is null.
   */
  private static ListenerCallback cb=null;

  public void afterCreate(AdapterProperties prp, ListenerCallback cb)
  {
    System.out.println("StdiAdapter: Initialize Listener!");
    System.out.println(prp.toString());
    synchronized(syncer) {
      StdiListener.cb = cb;
    }
  }

  public void mustDestroy()
  {
    System.out.println("StdiAdapter: Destroying Listener...");
    synchronized(syncer) {
      cb = null;
    }
  }

  public void createGroupListener(AdapterProperties grProps)
  {
    System.out.println("StdiAdapter: Create a group Listener for:");
    System.out.println(grProps.toString());
    return;
  }

  public void destroyGroupListener(AdapterProperties grProps)
  {
    System.out.println("StdiAdapter: Destroy a group Listener for:");
    System.out.println(grProps.toString());
    return;
  }

  public String[] getGroupListenerCriteria()
  {
    System.out.println("TestAdapter: Report group-Listener criteria!");
    String[] criteria = new String[1];
    criteria[0] = "selector";
    return (criteria);
  }

  /**
   * Splits the message at the first blank into selector and text
   * and passes it to the registered listener callback.
   */
  public static void trigger(String msg)
  {
    // The lock is held across cb.trigger, so triggers run one at a time and registration changes
    // wait until the current one finishes.
    synchronized(syncer) {
      if (cb != null) {
        String selector = msg;
        String text = "";
        // "ORD hello world" gives selector "ORD" and text "hello world"; without a blank, the
        // whole message is the selector and text is "".
        int pos = msg.indexOf(' ');
        if (pos != -1) {
          selector = msg.substring(0, pos);
          text = msg.substring(pos+1);
        }
        System.out.println("StdiAdapter: selector = " + selector);
        System.out.println("StdiAdapter: text = " + text);
        AdapterProperties prp = new AdapterProperties("STDI");
        prp.setProperty("selector", selector);
        try {
          cb.trigger(prp, text);
        } catch(Throwable th) {
          System.out.println(th.toString());
        }
      }
    }
  }
}
