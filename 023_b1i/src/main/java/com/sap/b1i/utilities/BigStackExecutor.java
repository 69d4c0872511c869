package com.sap.b1i.utilities;

/**
 * By using the BigStackExecutor you are able to execute runnables with greatly enhanced stack-size.
 * You can specify any size you wish, even beyond any physical limitation. Of course, then an OutOfMemoryError
 * will occur. If the native library is available it is used for the execution.
 */
public final class BigStackExecutor implements Runnable {

   private volatile Runnable target = null;
   private volatile Throwable th = null;

   private static long seqNo = 0; // will be incremented for every started execution
   private static boolean available = false; // tells if the native stack-expansion is available
   
   static {
      // load the appropriate library
      try {
         System.loadLibrary("B1iUtilitiesNative");
         available = true;
      } catch (Throwable th) {
         
      }
      try {
         System.loadLibrary("B1iUtilitiesNative64");
         available = true;
      } catch (Throwable th) {
         
      }
   }

   /**
    * Private constructor, prevents instantiation.
    */
   private BigStackExecutor() {
   }

   /**
    * Private constructor, prevents instantiation.
    */
   private BigStackExecutor(Runnable target) {
      this.target = target;
   }

   /**
    * Runs the code of the target-Runnable.
    * Normally this method should be called by JVM's Thread only.
    */
   @Override
   public void run() {
      try {
         if (target != null) {
            target.run();
         }
      } catch (Throwable th) {
         this.th = th;
      }
   }

   private Throwable getTh() {
      return th;
   }

   private static native void execute(Runnable target, long stackSize, long seqNo);

   /**
    * Executes a target-Runnable in a separate thread with the desired stack-size.
    * @param target A Runnable whose run()-method will be run by a newly allocated thread.
    * @param stackSize Requested stack-size in kilobytes for the newly allocated thread. Of course
    *                  there is a physical limitation on the amount of stack one can assign.
    *                  -1 runs the target in a new thread with default stack-size, values below -1
    *                  run it directly in the calling thread.
    */
   public static void execute(Runnable target, int stackSize) throws Throwable {
      long currNo;
      synchronized (BigStackExecutor.class) {
         seqNo++;
         currNo = seqNo;
      }
      if (stackSize <= -2) {
         target.run();
      } else if (stackSize == -1) {
         BigStackExecutor wrapper = new BigStackExecutor(target);
         Thread thr = new Thread(wrapper, "BigStackExecutor_JVM-" + currNo);
         thr.start();
         try {
            thr.join();
         } catch (InterruptedException ex) {
         }
         Throwable th = wrapper.getTh();
         if (th != null) {
            throw th;
         }
      } else {
         if (available) {
            execute(target, stackSize, currNo);
         } else {
            BigStackExecutor wrapper = new BigStackExecutor(target);
            Thread thr = new Thread(null,wrapper, "BigStackExecutor_JVM-" + currNo, (stackSize*1024));
            thr.start();
            try {
               thr.join();
            } catch (InterruptedException ex) {
            }
            Throwable th = wrapper.getTh();
            if (th != null) {
               throw th;
            }
         }
      }
   }
}
