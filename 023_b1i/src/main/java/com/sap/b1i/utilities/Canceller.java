package com.sap.b1i.utilities;

import java.io.IOException;
import java.util.Date;

/**
 * The Canceller class is meant to be used for jobs, which are run in their own threads or inside
 * shared thread environments (to be interrupted).
 * <br><br>
 * Calling the {@linkplain #setBusy()} method signifies starting working.
 * The method {@linkplain #shouldCancel()} asks if the worker should stop right now.
 * <br><br>
 * When it returns 'true' the worker should cancel it's operations.
 * <br>
 * {@linkplain #shouldCancel()} is meant to be called from the worker-routine periodically.
 * <br>
 * {@linkplain #cancel(boolean)} is meant to be called from outside the worker-threads.
 * If issued with 'true' as parameter it will block until the present job is done.
 * <br>
 * {@linkplain #cancel(boolean,int)} is an alternative of the 'cancel'-method that allows
 * specifying a grace-period in seconds: only after it has passed the worker is asked to cancel.
 * If the job finishes within the grace-period, a synchronous call returns 'false';
 * otherwise it blocks until the job is done.
 * <br><br>
 * Note that the worker should take care of sending out "cancelled"-replies and
 * freeing up of allocated resources in case should cancel.
 * <br><br>
 * {@linkplain #setIdle()} should be called after the worker really finished his job and
 * the "cancelled"-reply has been sent as well as the resources have been freed.
 */
public class Canceller {

   private boolean isBusy = false;
   private boolean activeCancellation = false;
   private long shouldCancelAt = 0;

   /**
    * Tells if a job is currently marked as running.
    * @return Is the worker busy with a job?
    */
   public synchronized boolean isBusy() {
      return isBusy;
   }

   /**
    * Tells if the cancellation was active or otherwise was caused by the intrinsic task-completion.
    * @return Has the cancellation been initiated by passing the grace-period or by finished regular work?
    */
   public synchronized boolean wasActiveCancellation() {
      return activeCancellation;
   }

   /**
    * Marks start of some job.
    * Does nothing, if some job is marked already.
    */
   public synchronized void setBusy() {
      if (!isBusy) {
         isBusy = true;
         activeCancellation = false;
         shouldCancelAt = 0;
      }
      notifyAll();
   }

   /**
    * Marks end of some job.
    * Does nothing, if no job has been marked before.
    */
   public synchronized void setIdle() {
      if (isBusy) {
         isBusy = false;
         shouldCancelAt = 0;
      }
      notifyAll();
   }

   /**
    * The worker should call this function periodically.
    * </br>
    * It timely checks if it's task should be cancelled.
    * @return The worker should cancel the current job then.
    */
   public synchronized boolean shouldCancel() {
      Date now = new Date();
      long nowT = now.getTime();
      if ((shouldCancelAt != 0) && (nowT >= shouldCancelAt)) {
         activeCancellation = true;
         return true;
      } else {
         return false;
      }
   }

   /**
    * The calling thread demands from the worker to cancel the job that is implemented.
    * </br>
    * The calling thread might get blocked if set to 'synchronous'.
    * @param synchronous The calling thread should block until the task is really done.
    * @return Is the cancellation initiated?
    */
   public boolean cancel(boolean synchronous) {
      return cancel(synchronous, -1); // negative grace-period means immediate cancellation
   }

   /**
    * The calling thread demands from the worker to cancel the job that is implemented.
    * </br>
    * The calling thread might get blocked, if set to 'synchronous'.
    * @param synchronous The calling thread should block until the task is really done.
    * @param gracePeriod Number of seconds after which the worker should cancel; negative values count as zero.
    * @return Is the cancellation initiated? 'false' if no job is running or it finished within the grace-period.
    */
   public synchronized boolean cancel(boolean synchronous, int gracePeriod) {
      if (!isBusy) {
         return false;
      }
      if (gracePeriod < 0)
         gracePeriod = 0;
      Date now = new Date();
      long nowT = now.getTime();
      shouldCancelAt = nowT + gracePeriod*1000;
      if (synchronous) {
	 if (gracePeriod > 0) // gracePeriod = 0 handles as an immediate break
            while (nowT < shouldCancelAt) {
               long deltaT = shouldCancelAt - nowT;
               try {
                  wait(deltaT);
               } catch (InterruptedException ex) {
               }
	       if (!isBusy)
	          return false;
	       now = new Date();
               nowT = now.getTime();
            }
         while (isBusy) { //here gracePeriod = 0 and gracePeriod < 0 behave the same
            try {
               wait();
            } catch (InterruptedException ex) {
            }
         }
      }
      return true;
   }


   /**
    * Testing...
    */

   private static class TestRunner extends Thread implements Runnable {

      private String text;
      private Canceller canceller = new Canceller();

      private TestRunner(String text) {
         this.text = text;
         canceller.setBusy();
      }

      public void run() {
         for (int i=0; i < 100000; i++) {
                 System.out.println(text + " " + i);
                 if (((i + 1) % 100) == 0) {
                    if (canceller.shouldCancel()) {
                       System.out.println("I SHOULD CANCEL: " + text);
                       for (int j=0; j<1000; j++)
                          System.out.println("CANCEL SOON: " + text + " " + j);
                       break;
                    }
                 }
         }
         canceller.setIdle();
      }

      private boolean cancel(int period) {
         return canceller.cancel(true,period);
      }

      private boolean wasActiveCancellation() {
         return canceller.wasActiveCancellation();
      }
   }

   public static void main_(String args[]) throws IOException {
      TestRunner r1 = new TestRunner("Guy #1");
      System.out.println("To cancel, pls. enter 'c'");
      r1.start();
      int c = 0;
      do {
         c = System.in.read();
      } while (c != 99);
      System.out.println("Now wait for cancellation, give 5secs grace-period...");
      boolean ret = r1.cancel(5);
      System.out.println("!!! DONE !!!" + ret);
      System.out.println("Active: " + r1.wasActiveCancellation());
   }
}
