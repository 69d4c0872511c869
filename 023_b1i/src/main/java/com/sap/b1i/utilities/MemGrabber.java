/*
 * Measures how much heap can be held by allocating byte arrays of whole megabytes and keeping them
 * reachable in the static memList. grabAsMany drives each run: it drops earlier chunks, sets the
 * target shouldBe, lets allocate add chunks until the target is met or memory runs out, and
 * reports inUse. All state is static and guarded by the memList lock, so only one probe runs at a
 * time.
 */
package com.sap.b1i.utilities;

import java.util.Vector;

/**
 * We need some possibility to occupy some memory.
 * This class provides platform independent the possibility to test, 
 * which amount of memory is available to have caches and limits more robust 
 * under certain conditions.
 * 
 * 
 */
public class MemGrabber {

	private final static int ONEMEG = 1024*1024;
	/**
	 * Chunk size in megabytes for unlimited runs; 1024 times ONEMEG makes a 1 GiB array.
	 */
	private final static int INFINITY_SEED = 1024;
	
	private static int inUse =  0;
	private static int shouldBe = 0;
	private static Vector memList = new Vector();
	
	/**
	 * This method grabs as much as possible until it reaches the wanted amount.
	 * @see #grabAsMany(int,boolean)
	 * @param megs number of wanted Megabyte.
	 * @param releaseAgain after the method is finished there is a release performed, if true.
	 * @return <i>true</i>, as long as the whole amount were permanently kept in memory before releasing.
	 */
	public static boolean grab(int megs, boolean releaseAgain) {
		int ret = grabAsMany(megs,releaseAgain);
		// ret is never negative, so a request of -1 always returns false.
		if (ret == megs) {
			return true;
		} 
		return false;
	}
		
	/**
	 * Think about, how to use it. Grabbing more than 250 megabytes of memory can result 
	 * in big problems inside a healthy machine.<br>
	 * Usually you will call the method to probe the maximum possible 
	 * and then run your purpose using some of this memory.<br>
	 * You won't have the chance to provide memory further on, if you hand in
	 * megs as -1 or 2048 while runtime.maxMemory() is less than that (usual case).
	 * <br><br><b>Note:</b><i> If you release the memory again this does not mean, that one the tested machine you get it back.</i>
	 * 
	 * @param megs number of wanted Megabyte. If wanted to keep as much as possible, 
	 *             give -1.
	 * @return indicating how many megs were allocated.
	 */
	public static int grabAsMany(int megs, boolean releaseAgain)
	{
		int ret = 0;
		synchronized (memList) 
    {
      // release() takes the same lock again, which Java monitors allow for the thread that already
      // owns it.
      release();    // we first clear all grabbed memory
      shouldBe = megs;
      // allocate itself is unsynchronized and relies on being called only inside this lock.
      allocate(megs);
      ret = inUse;
      if (releaseAgain) {
        release();
      }
    } 
		return ret;
	}

	/**
	 * short version, we try as much as possible and use a method in it.
	 * 
	 * @see #grabAsMany(int, boolean)
	 * @param releaseAgain after the method is finished there is a release performed, if true.
	 * @return How many megabytes of memory could be grabbed. 
	 */
	public static int exhaust(boolean releaseAgain) {
		return grabAsMany(-1,releaseAgain);
	}
	
	/**
	 * Before any other operation all values and the memory 
	 * in vector memList are cleared.
	 * 
	 */
	public static void release() {
		synchronized (memList) {
			memList.clear();
			inUse = 0;
			shouldBe = 0;
		}
	} // release
	
	/**
	 * @return Returns the actual number of megabytes (Megs) grabbed right now. To save time no search for a maximum is performed again.
	 */
	public static int inUse() {
		// Reading under the lock returns the value of the last completed probe, never one in
		// progress.
		synchronized (memList) {
			return inUse;
		}
	}
	
	/**
	 * This method allocates the wanted amount of memory.
	 * 
	 * @param megs amount of megabytes wanted, because it can be given by user.
	 */
	private static void allocate(int megs)
	{
		// Ends the halving: once amount/2 reaches 0, no further attempt is made.
		if (megs==0) 
    {
      return;
    }
		
		int amount = megs;
		try 
    {
      // For megs -1, shouldBe is also negative, so allocation repeats until the chunk size halves
      // down to 0.
      if (megs < 0)
      {
        // to shorten the allocation time we grow with blocks of 1 Gigabyte.
        amount = INFINITY_SEED;    // start with 1 Gig, the max limit should not be near that in usual case
      }
      // a single array cannot exceed Integer.MAX_VALUE bytes, so halve the chunk until it fits.
      while (amount > Integer.MAX_VALUE / ONEMEG) {
        amount /= 2;
      }
      
      // for trying we start with an allocation of our default amount
      byte[] chunk = new byte[amount*ONEMEG];
      memList.add(chunk);
      inUse += amount;
      // recursion
      if (shouldBe<0 || inUse < shouldBe) {
        // Keeps the current chunk size after a success. For megs 200, one 200 MB chunk meets the
        // target; if that chunk fails, two 100 MB chunks are tried instead.
        allocate(amount);
      }
    } catch (OutOfMemoryError e) {
      // An OutOfMemoryError halves the chunk size and retries, giving 1024, 512, 256 and so on
      // down to 1. The failed chunk was never added, so inUse stays correct.
      allocate(amount/2);
    }
  } // allocate

	/**
	 * Each exhaust call starts by releasing the chunks of the previous one, so every call measures
	 * afresh.
	 */
	public static void main_(String[] args) {
		grab(200,true);
		int wasAvail = exhaust(false);
		System.out.println("Megs got: "+wasAvail);
		wasAvail = exhaust(false);
		System.out.println("Megs got: "+wasAvail);
		wasAvail = exhaust(false);
		System.out.println("Megs got: "+wasAvail);
		wasAvail = exhaust(false);
		System.out.println("Megs got: "+wasAvail);
	}
	
	
}
