package com.sap.b1i.utilities;

import java.util.Date;
import java.util.Vector;

/**
 * CriticalSection implements functionality to secure critical sections in source-code.
 * <p>
 * Concept:
 * -------
 * A CriticalSection can be thought of as a revolving door, which can be used by only
 * one thread at the same moment and there is no possibility to pass the door
 * simultaneously with many threads. A thread tries to get access to the single door and
 * once gained access, does the work (enters and leaves the code-section, which should be
 * synchronized), tries to open the door and leaves it so that other threads can pass.
 * Waiting threads are served in the order of their requests.
 * <p>
 * Usage:
 * -----
 * Before entering the critical code-section, call the enter()-method once, which makes sure
 * only one thread is in this code-section at the same moment. After having completed all
 * the actions within the critical section call the leave()-method, which will open the
 * code-section for another thread. The blocking behaviour of this implementation in form of
 * the enter()-method can be controlled by the second overload of this method which allows
 * specifying a timeout after which the method will return (not block further), returning false.
 * <p>
 * Please don't make deadlocks by getting sure every enter()-call is paired with a leave()-call,
 * including the circumstances of exceptions and interruptions.
 */
public class CriticalSection {

   private boolean existsHolder = false;
   private Vector requestQ = new Vector();
   private long requests = 0;
   private long timeouts = 0;
   private long minMillis = -1; // min. wait millis val, -1 means undefined
   private long maxMillis = 0; // max. wait millis val, 0 is the natural default
   private long totMillis = 0; // tot. wait millis val, 0 is the natural default

   /**
    * Tries to enter the critical code-section. Blocks in case of another thread holds it at the
    * time. Unblocks only after obtaining the right to enter the critical code-section.
    * Exceptions: InterruptedException will be thrown if the thread has been interrupted.
    * @throws InterruptedException If the thread has been interrupted.
    * @return true, if the thread has entered the critical code-section.
    */
   public boolean enter() throws InterruptedException {
      return enter(0);
   }

   /**
    * Tries to enter the critical code-section. Blocks in case of another thread holds it at the
    * time. Unblocks only after obtaining the right to enter the critical code-section or when
    * the timeout (in milliseconds) specified by the caller expires -- whatever occurs first.
    * This version of starting method for the critical code-section demands specifying a timeout,
    * which is considered only if not zero (zero means waiting indefinitely, like the standard
    * method).
    * Exceptions: InterruptedException will be thrown if the thread has been interrupted.
    * @param toMillis Timeout in milliseconds to wait for unblocking, if the critical code-section
    *                 is not granted for entering immediately. Zero value signalizes waiting for
    *                 the critical code-section indefinitely.
    * @throws InterruptedException If the thread has been interrupted.
    * @return true, if the thread has entered the critical code-section, false otherwise.<br>
    *         <b>IMPORTANT<b>:<br>
    *         Should the return-value be 'false', NO LEAVE-CALL MUST BE GIVEN YOUR WAY, since the
    *         enter() call does NOT place you in the critical ode-section in this case!
    */
   public synchronized boolean enter(long toMillis) throws InterruptedException {
      Date startD = new Date();
      long startT = startD.getTime();
      long spentMillis = 0;
      //ENQUEUE THE REQUEST TO THE REQUEST-LINE
      //WAIT UNTIL THERE IS NO HOLDER AND THIS REQUEST HAS THE NEXT ENTRY IN QUEUE
      //THE WAITING ENDS ON TIMEOUT OR IN CASE OF AN INTERRUPTEDEXCEPTION
      Object thisRequest = new Object();
      requestQ.add(thisRequest);
      while (existsHolder || !requestIsMeant(thisRequest)) {
         try {
            if (toMillis == 0)
               wait();
            else {
               long remainingMillis = toMillis - spentMillis;
               if (remainingMillis <= 0)
                  break;
               else
                    wait(remainingMillis);
            }
         } catch (InterruptedException ie) {
            requestQ.remove(thisRequest);
            throw ie;
         }
         if (requestQ.size() == 0) { // the queue has been cleared by reset()
            throw new InterruptedException();
         }
         Date curr = new Date();
         long currT = curr.getTime();
         spentMillis = (currT - startT);
      }
      //FOR STATISTICS PURPOSES --- THE REQUEST WAITED UP TO THIS POINT SO AND SO LONG
      requests++;
      totMillis += spentMillis;
      if (((minMillis > spentMillis) || (minMillis == -1)))
         minMillis = spentMillis;
      if (maxMillis < spentMillis)
         maxMillis = spentMillis;
      //REMOVE THIS REQUEST FROM THE REQUEST-LINE; IF THE TIMEOUT HAS SHOT
      //WHILE THERE IS STILL A HOLDER, INFORM THE CALLER BY RETURNING 'FALSE'
      requestQ.remove(thisRequest); // must be here to cover all cases!!!
      if (existsHolder) {
         timeouts++;
	 return false;
      } else {
         existsHolder = true;
	 return true;
      }
   }

   /**
    * Executes the given Runnable in a synchronized manner on the contained critical section.
    * This means that the method first gains access to the critical section exactly
    * like the synchronized-blocks do, executes the "section" and gives access back.
    * @param toMillis Timeout in milliseconds to wait for access to the critical section.
    * @param section The synchronized section to execute.
    * @return Has the section been executed?
    */
   public boolean executeSection(long toMillis, Runnable section) throws InterruptedException {
      boolean entered = false;
      try {
         if (enter(toMillis)) {
            entered = true;
            section.run();
            return true;
         } else {
            return false;
         }
      } finally {
         if (entered) {
            leave();
         }
      }
   }

   //HELPER FOR ENTER: CHECKS IF THE REQUEST OBJECT IS THE FIRST IN THE REQUEST-LINE
   private boolean requestIsMeant(Object reqObj) {
      if (requestQ.size() == 0) // IF REQ-LINE IS EMPTY, SIMPLY RETURN FALSE
         return false;
      Object currRequest = requestQ.get(0);
      if (currRequest.equals(reqObj)) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Leaves the critical code-section. Another thread can now run the section is requested for.
    * Note that if the thread did not enter() beforehand, or if the corresponding enter()-call
    * completed with return-value 'false', calling this method causes completely 'undefined
    * financial consequences' ;)
    */
   public synchronized void leave() {
      existsHolder = false;
      notifyAll();
   }

   /**
    * Resets the CriticalSection.
    * Marks the section free as well as deletes all requests put up by the entering-threads.
    * <b>
    * This method is unsave in use, since after it's execution this CriticalSection object
    * does not behave correctly when leave() is called after the thread entered()!
    * </b>
    * Therefore it should be used only for testing purposes or for cases where you know for
    * sure what's really happening! You've been warned ;).
    * In such specific situations, you can call this method in order to simplify running code
    * and prevent writing exceptional case handling.
    */
   public synchronized void reset() {
      existsHolder = false;
      requestQ.clear();
      requests = 0;
      timeouts = 0;
      minMillis = -1; // min. wait millis val, -1 means undefined
      maxMillis = 0; // max. wait millis val, 0 is the natural default
      totMillis = 0; // tot. wait millis val, 0 is the natural default
      notifyAll();
   }

   /**
    * Returns total timespan (in milliseconds) spent waiting on this CriticalSection.
    * @return Sum timespan spent so far waiting for being able to enter() this CriticalSection.
    */
   public synchronized long waitMillisTot() {
      return totMillis;
   }

   /**
    * Returns minimum of all timespans (in milliseconds) spent waiting to get access to this
    * CriticalSection.
    * @return Minimum waiting time span among all threads as measured so far.
    *         Returns 0 if no statistics have been measured yet.
    */
   public synchronized long waitMillisMin() {
      if (minMillis == -1)
	 return 0;
      else
          return minMillis;
   }

   /**
    * Returns maximum of all timespans (in milliseconds) spent waiting to get access to this
    * CriticalSection.
    * @return Maximum waiting time span among all threads as measured so far.
    */
   public synchronized long waitMillisMax() {
      return maxMillis;
   }

   /**
    * Returns average of all timespans (in milliseconds) spent waiting to get access to this
    * CriticalSection.
    * Returns 0 if no statistics have been measured yet.
    * @return Average waiting time span among all threads as measured so far.
    */
   public synchronized long waitMillisAvg() {
      if (requests == 0)
         return 0;
      else
          return totMillis/requests;
   }

   /**
    * Counts number of requests finished for accessing this CriticalSection since
    * the last reset/start.
    * @return Number of requests finished.
    */
   public synchronized long requests() {
      return requests;
   }

   /**
    * Counts number of requests unsuccessfully finished for accessing this CriticalSection since
    * the last reset/start. A request is finished unsuccessfully when the waiting period passes
    * without getting access.
    * @return Number of requests finished unsuccessfully.
    */
   public synchronized long timeouts() {
      return timeouts;
   }


   /**
    * Sample code:
    *
    *  - 4 threads challenging for access to the CriticalSection
    *  - 'a' -> waiting period = 150 millis
    *  - 'b' -> waiting period = 150 millis
    *  - 'c' -> waiting period = 150 millis
    *  - 'd' -> waiting period = 150 millis
    * - each locks the section for 50 millis on acquiring access
    */

   private static class CodePiece implements Runnable {

      private String id;

      private CodePiece(String id) {
         this.id = id;
      }

      public void run() {
         try {
            System.out.println(",- Entering section in thread (" + id + ")");
            Thread.sleep(50);
            System.out.println("`- Leaving section in thread (" + id + ")");
         } catch (InterruptedException ex) {
            System.out.println(" - Interrupt detected in thread (" + id + ")!");
         }
      }
   }

   private static class SectionRunner extends Thread {

      private String id;
      private CodePiece piece;
      private static Object locker = new Object();
      private static CriticalSection section = null;
      private static boolean stop = false;

      private SectionRunner(String id) {
         super(id);
         this.id = id;
         piece = new CodePiece(id);
      }

      public void run() {
         nicely();
      }

      //first attempt: execute function entering and leaving the section by method-calls
      private void nicely() {
         while(!stopIt()) {
            //just enter and leave the section
            boolean entered = false;
            try {
               System.out.println(" - Attempt to enter the section in thread (" + id + ")");
            if (section.enter(150)) {
               entered = true;
               System.out.println(",- Entering section in thread (" + id + ")");
               Thread.sleep(50);
               } else {
                 System.out.println(" ~ Timeout occured while trying to enter the section in thread (" + id + ")!");
               }
            } catch (InterruptedException ie) {
               System.out.println(" = Interrupt detected ev. on trying to enter the section in thread (" + id + ")!");
            } finally {
               if (entered) {
                  System.out.println("`- Leaving section in thread (" + id + ")");
                  section.leave();
               }
            }
         }
      }

      //bad practice!
      private void messy() {
         while(!stopIt()) {
            //just try to execute the section without entering the critical section
            try {
               System.out.println(",- Entering section in thread (" + id + ")");
               Thread.sleep(50);
               System.out.println("`- Leaving section in thread (" + id + ")");
            } catch (InterruptedException ie) {
               System.out.println(" - Interrupt detected in thread (" + id + ")!");
            }
         }
      }

      //execute the section by means of executeSection()
      private void conveniently() {
         while(!stopIt()) {
            try {
               section.executeSection(150, piece);
            } catch (InterruptedException ie) {
               System.out.println(" - Interrupt detected in thread (" + id + ")!");
            }
         }
      }

      private static boolean stopIt() {
         boolean stop;
         synchronized(locker) {
            stop = SectionRunner.stop;
         }
         return stop;
      }

      private static void initialize(CriticalSection section) {
         SectionRunner.section = section;
      }

      private static void exit() {
         synchronized (locker) {
            stop = true;
         }
      }
   }

   public static void main_(String[] args) {
      try {
         CriticalSection syncer = new CriticalSection();
         SectionRunner.initialize(syncer);
         SectionRunner a = new SectionRunner("a");
         a.start();
         SectionRunner b = new SectionRunner("b");
         b.start();
         SectionRunner c = new SectionRunner("c");
         c.start();
         SectionRunner d = new SectionRunner("d");
         d.start();
         Thread.sleep(10000);
         SectionRunner.exit();
         Thread.sleep(5000);
         System.out.println("==================");
         System.out.println("Requests: " + syncer.requests());
         System.out.println("Timeouts: " + syncer.timeouts());
         System.out.println("minWait: "  + syncer.waitMillisMin());
         System.out.println("maxWait: "  + syncer.waitMillisMax());
         System.out.println("avgWait: "  + syncer.waitMillisAvg());
         System.out.println("totWait: "  + syncer.waitMillisTot());
      } catch (InterruptedException ex) {
         System.out.println("Interupted!");
         return;
      }
      System.out.println("Done!");
   }

}
