/*
 * Collects busy and idle times for several named recorders under one id. getSingleRecorder hands
 * out SingleRecorder objects numbered in creation order and keeps them in a set sorted by that
 * number. Each recorder is driven by start, stop and restart calls. It adds the time from a start
 * or restart to the next stop to its busy record, and the time from a stop to the next restart to
 * its idle record, all in milliseconds. The outer getBusyTime and getIdleTime merge every
 * recorder's record into a fresh ResultRecord. Locks are taken on the set first and then on each
 * recorder.
 */
package com.sap.b1i.utilities;

import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

public class TimeRecorder{
	
    private String             id     = null;
    /**
     * The set is sorted by SingleRecorder.compareTo, which compares instance numbers. Every access
     * to it is synchronized on the set itself.
     */
    private TreeSet            sRecorders = new TreeSet();
    /**
     * The counter is incremented under this object's lock, so every recorder gets a distinct
     * number. This matters because TreeSet would silently drop a recorder that compares equal to
     * one already held.
     */
    private int                count  = 0;
    
	public TimeRecorder(String id){
		this.id     = id;
	}
	
	public synchronized SingleRecorder getSingleRecorder(String name){
		SingleRecorder curr = new SingleRecorder(++count, name);
		synchronized(sRecorders){
			sRecorders.add(curr);
		}
		return curr;
	}
	
	/**
	 * Reads each recorder's idle field directly under its lock rather than through
	 * SingleRecorder.getIdleTime. No stop() happens, so a span still in progress is not counted.
	 */
	public ResultRecord getIdleTime(){
		ResultRecord res = new ResultRecord();
		synchronized(sRecorders){
			Iterator it = sRecorders.iterator();
			while(it.hasNext()){
				SingleRecorder curr = (SingleRecorder) it.next();
				synchronized(curr){
					res.addOther(curr.idle);
				}
			}
		}
		return res;
	}
	
	public ResultRecord getBusyTime(){
		ResultRecord res = new ResultRecord();
		synchronized(sRecorders){
			Iterator it = sRecorders.iterator();
			while(it.hasNext()){
				SingleRecorder curr = (SingleRecorder) it.next();
				synchronized(curr){
					res.addOther(curr.busy);
				}
			}
		}
		return res;
	}

	/**
	 * Clears every recorder's state; the recorders stay registered in the set.
	 */
	public void reset(){
		synchronized(sRecorders){
			Iterator it = sRecorders.iterator();
			while(it.hasNext()){
				SingleRecorder curr = (SingleRecorder) it.next();
				curr.reset();
			}
		}
	}
	
	@Override
	public String toString(){
		StringBuffer ret = new StringBuffer("(TimeRecorder:\n");
		ret.append("Consolidated busy times of " + id + ":\n");
		ret.append(getBusyTime().toString());
		ret.append("Consolidated idle times of " + id + ":\n");
		ret.append(getIdleTime().toString());
		ret.append("TimeRecorder)\n");
		return ret.toString();
	}
	
	public class SingleRecorder implements Comparable{
		
	    private boolean            running     = false;
	    /**
	     * -1 means the recorder was never started or was reset; restart uses it to decide whether
	     * to act as a first start.
	     */
	    private long               startT      = -1;
	    private ResultRecord       busy        = new ResultRecord();
	    private ResultRecord       idle        = new ResultRecord();
	    private int                instNo      = 0;
	    private String             name        = null;

		private SingleRecorder(int instNo, String name){
			this.name = name;
			this.instNo = instNo;
		}
		
		/** Definition of sorting criterion in a set (ordered by instance number)
		 * @param		obj The object to compare with
		 * @return		See Comparable.compareTo()
		 * @see         java.lang.Comparable#compareTo
	     */
		@Override
		public int compareTo(Object obj){
			SingleRecorder curr = (SingleRecorder) obj;
			if(instNo < curr.instNo){
				return -1;
			}
			if(instNo > curr.instNo){
				return 1;
			}
			return 0;
		}
		
	    public synchronized void reset(){
	    	running     = false;
	    	startT      = -1;
	    	busy.reset();
	    	idle.reset();
	    }
	    
	    /**
	     * Clears both records, so totals gathered before a new start are lost.
	     */
	    public synchronized void start(){
	    	running = true;
	    	busy.reset();
	    	idle.reset();
	    	startT  = (new java.util.Date()).getTime();
	    }
	    
	    /**
	     * When running, adds the elapsed time to busy. In both branches startT becomes now, which
	     * marks the beginning of an idle span. Example: start at 1000 and stop at 1250 gives busy
	     * 250 and startT 1250.
	     */
	    public synchronized void stop(){
	    	if(running){
	    		running = false;
	    		long endT = (new java.util.Date()).getTime();
	    		busy.considerAmount(endT - startT);
	    		startT = endT;
	    	}
	    	else{
	    		// count also stops of a not running as
	    		// start in order to have the time the thread
	    		// was running 
	    		startT = (new java.util.Date()).getTime();
	    	}
	    }
	    
	    /**
	     * Does nothing while running. Example: stopped at 1250 and restarted at 1400 adds 150 to
	     * idle, and the recorder runs again from 1400.
	     */
	    public synchronized void restart(){
	    	if(! running){
	    		if(startT == -1){
	    			// this is a start, not a restart
	    			start();
	    		}
	    		else{
		    		running = true;
		    		long former = startT;
		    		startT = (new java.util.Date()).getTime();
		    		idle.considerAmount(startT - former);
	    		}
	    	}
	    }
	    
	    /**
	     * Calling this getter stops the recorder, so a later restart counts the gap as idle time.
	     */
	    public synchronized ResultRecord getIdleTime(){
	    	stop();
	    	return idle;
	    }
	    
	    public synchronized ResultRecord getBusyTime(){
	    	stop();
	    	return busy;
	    }
	    
		@Override
		public synchronized String toString(){
			stop();
			StringBuffer ret = new StringBuffer("(SingleRecorder:\nBusy time of " + name + ":\n");
			ret.append(busy.toString());
			ret.append("\nIdle time of " + name + ":\n");
			ret.append(idle.toString());
			ret.append("\nSingleRecorder)\n");
			return ret.toString();
		}

	    
	}
	
	public class ResultRecord{
		
	    /**
	     * Stays true until the first amount arrives, so the minimum is seeded from that amount
	     * instead of being compared against the initial 0.
	     */
	    private boolean            first          = true;
	    long                       lastAmount     = 0;
	    long                       totAmount      = 0;
	    long                       passes         = 0;
	    long                       minAmount      = 0;
	    long                       minPass        = 0;
	    long                       maxAmount      = 0;
	    long                       maxPass        = 0;
	    long                       avgAmount      = 0;

		private ResultRecord(){
		}
		
		private void reset(){
			first          = true;
			lastAmount     = 0;
			totAmount      = 0;
			passes         = 0;
			minAmount      = 0;
			minPass        = 0;
			maxAmount      = 0;
			maxPass        = 0;
			avgAmount      = 0;
		}
		
		/* stores amount AND corrects (if necessary) max and min*/
		private void considerAmount(long amount){
			++passes;
			lastAmount = amount;
			totAmount += amount;
			if(first){
				minAmount = amount;
				minPass   = passes;
				first = false;
			}
			if(maxAmount < amount){
				maxAmount = amount;
				maxPass   = passes;
			}
			if(minAmount > amount){
				minAmount = amount;
				minPass   = passes;
			}
			avgAmount = totAmount / passes;
		}
		
		/**
		 * Sums passes and totals and keeps the widest min and max. Pass positions are meaningless
		 * across records, so both become -1. lastAmount comes from the record merged last. A
		 * record with zero passes leaves min untouched, and the average is recomputed only when
		 * passes is above 0, which avoids division by zero.
		 */
		private void addOther(ResultRecord other){
			passes += other.passes;
			lastAmount  = other.lastAmount;
			totAmount  += other.totAmount;
			if(first && other.passes > 0){
				minAmount = other.minAmount;
				first = false;
			}
			if(maxAmount < other.maxAmount){
				maxAmount = other.maxAmount;
			}
			if(other.passes > 0 && minAmount > other.minAmount){
				minAmount = other.minAmount;
			}
			maxPass       = -1;
			minPass       = -1;
			if(passes > 0){
				avgAmount = totAmount / passes;
			}
		}
		
		@Override
		public String toString(){
			StringBuffer ret = new StringBuffer("(ResultRecord:");
			ret.append(" lstA:" + lastAmount);
			ret.append(" avgA:" + avgAmount);
			ret.append(" totA:" + totAmount);
			ret.append(" pass:" + passes);
			ret.append(" minA:" + minAmount);
			ret.append(" minP:" + minPass);
			ret.append(" maxA:" + maxAmount);
			ret.append(" maxP:" + maxPass);
			ret.append(" ResultRecord)");
			return ret.toString();
		}
		
	}

}
