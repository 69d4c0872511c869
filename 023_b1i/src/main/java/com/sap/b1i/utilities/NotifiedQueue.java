package com.sap.b1i.utilities;

import java.util.LinkedList;
import java.util.NoSuchElementException;

// -----------------------------------------------------------------------------
/** This class resembles a traditional (FIFO) queue, with the additional 
    feature, that a poll (get) can wait until data is entered or the queue
    is canceled.
*/
public class NotifiedQueue {

  private       LinkedList itemQ = new LinkedList();
  private       Object     qLocker = new Object();
  private boolean cancel = false;


  public NotifiedQueue() {
    super();
  }

  public void put(Object obj) {

    synchronized (qLocker) {
      itemQ.add(obj);
      qLocker.notifyAll();
    }
  } // end of method put(Object obj)

  public Object get(boolean block) {

      if (block)	{
          return get(-1);
      }
      return get(0);
    } // end of method get(boolean block)

    /**
     * Gets and removes the Object from the que.
     */
    public Object get(int timeOut) {

      boolean  block = true;
      if (timeOut == 0) {
          block = false;
      }
      if (timeOut < 0) {
          timeOut = 0;
      }

      synchronized (qLocker) {
        Object curr = null;
        long deadline = System.currentTimeMillis() + timeOut;
        while (cancel==false) { // only if this Object has not been canceled
          try {
            curr = itemQ.removeFirst();
            break; // leave endless loop
          } catch (NoSuchElementException ex) {
            if (block==false)  {
                return null; // since no value has been pulled
            }
            long remaining = 0;
            if (timeOut > 0) {
              remaining = deadline - System.currentTimeMillis();
              if (remaining <= 0) {
                return null; // since the wait has elapsed
              }
            }
            try {
              qLocker.wait(remaining);
            } catch (InterruptedException ex2) {
              // keep the interrupt flag; the upper level needs to reverify results
              Thread.currentThread().interrupt();
              return null;
            } // end catch
          }
        }// end while
        return curr;
      }
    } // end of method get(int timeOut)

  public void reset() {
    synchronized (qLocker) {
      itemQ.clear();
      cancel = false;
    }
  }

  public void setCancel(boolean set) {
    synchronized (qLocker) {
      cancel = set;
      qLocker.notifyAll();
    }
  }

} // end of class definition
