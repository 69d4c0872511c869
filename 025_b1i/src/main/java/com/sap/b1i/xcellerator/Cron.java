/*
 * Runs IPO steps whose inbound adapter is CRON on a calendar-like schedule. initialize builds one
 * CronEvent per such step and starts a timer that fires run every ten seconds, aligned to whole
 * ten-second boundaries. On the master node, each beat records the current time fields into shared
 * static state and queues every event that matches them. A separate CronBatch thread takes queued
 * events and triggers their steps through Xcellerator, logging failures. initialize calls shutdown
 * first, so each call replaces the old schedule, timer and queue.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.NamedTimer;
import com.sap.b1i.utilities.NotifiedQueue;
import com.sap.b1i.utilities.PackageLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

class Cron extends TimerTask {
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator","XcelleratorMsgs");
	/**
	 * Ordered by step URI, so each step has at most one event. Access is guarded by synchronizing
	 * on this set.
	 */
	private static TreeSet events = new TreeSet();
	private static NamedTimer cronBeat=null;
	/**
	 * Years are stored as offsets from this value, so with 60 bits the year set covers 2006 to
	 * 2065.
	 */
	private static int FIRSTYEAR=2006;
	private static Cron currCron=null;
	
	static class CronEvent implements Comparable {
		private static Object  locker=new Object();
		/**
		 * These fields are written by setTimeStamp and read by triggers under locker, so every
		 * event in one beat is tested against the same instant.
		 */
		private static int tenSecsS=-1;
		private static int minuteS =-1;
		private static int hourS   =-1;
		private static int dayS    =-1;
		private static int monthS  =-1;
		private static int dowS    =-1;
		private static int yearS   =-1;
		private static Date now    =null;
		
		final String ipoStepUri;
		final ValueSet tenSecs = new ValueSet();
		final ValueSet minute = new ValueSet();
		final ValueSet hour = new ValueSet();
		final ValueSet day = new ValueSet();
		final ValueSet month = new ValueSet();
		final ValueSet dow = new ValueSet();
		final ValueSet year = new ValueSet();
		private Date fromT=null;
		private Date untilT=null;
		private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		/**
		 * A bit set of the values 0..59 in a long, where value v is bit v. Example: set(5)
		 * increments val to 6, doubles the mask 5 times to 32, and sets bit 5.
		 */
		static class ValueSet {
			/**
			 * -1 has all 64 bits set, so every value in 0..59 tests true.
			 */
			private static long setAllMask=-1;
			private long store = 0;
			
			ValueSet() {
			}
			
			ValueSet(long init) {
				store=init;
			}
			
			synchronized void set(int val) {
				// Values outside 0..59 are silently ignored here, and test returns false for them.
				if ((val<0)||(val>59)) 
					return;
				val++;
				long mask = 1;
				for (int i=1;i<val;i++) {
					mask*=2;
				}
				store |= mask;
			}
			
			synchronized void setall() {
				store=setAllMask;
			}
			
			synchronized boolean test(int val) {
				if ((val<0)||(val>59)) 
					return false;
				val++;
				long mask = 1;
				for (int i=1;i<val;i++) {
					mask*=2;
				}
				long res = store & mask;
				if (res==0)
					return false;
				return true;
			}
			
			synchronized long getSet() {
				return store;
			}
			
		}
		
		private static void setTimeStamp() {
			synchronized (CronEvent.locker) {
				GregorianCalendar curr = new GregorianCalendar();
				// Seconds are grouped into ten-second slots 0..5; for example, second 37 gives
				// slot 3.
				tenSecsS = curr.get(Calendar.SECOND) / 10;
				minuteS = curr.get(Calendar.MINUTE);
				hourS   = curr.get(Calendar.HOUR_OF_DAY);
				dayS    = curr.get(Calendar.DAY_OF_MONTH);
				monthS  = curr.get(Calendar.MONTH)+1;	// == months start with zero
				// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, which matches the 1..7 range
				// used for dow.
				dowS    = curr.get(Calendar.DAY_OF_WEEK);
				yearS   = curr.get(Calendar.YEAR) - FIRSTYEAR;
				now = curr.getTime();
			}
		}
		
		CronEvent(AdapterProperties settings, String ipoStepUri) {
			this.ipoStepUri = ipoStepUri;
			
			
			// tensecs defaults to slot 0 and year defaults to every year. An empty minute, hour,
			// day, month or dow leaves its set empty, so the event never fires unless all five are
			// given.
			String tenSecs = settings.getProperty("tensecs","0");
			String minute  = settings.getProperty("minute","");
			String hour    = settings.getProperty("hour","");
			String day     = settings.getProperty("day","");
			String month   = settings.getProperty("month","");
			String dow     = settings.getProperty("dow","");
			String year    = settings.getProperty("year","*");
			String from    = settings.getProperty("from","");
			String until   = settings.getProperty("until","");

			initialize(tenSecs,minute,hour,day,month,dow,year,from,until);
		}
		
			
		CronEvent(String ipoStepUri, boolean sequential, String tenSecs, String minute, String hour, String day, String month, String dow, String year,String from, String until) {
			this.ipoStepUri = ipoStepUri;
			initialize(tenSecs,minute,hour,day,month,dow,year,from,until);
		}
		
		private void initialize(String tenSecs, String minute, String hour, String day, String month, String dow, String year,String from, String until) {
			initValueSet(this.tenSecs, tenSecs,0,5,0);
			initValueSet(this.minute, minute,0,59,0);
			initValueSet(this.hour,   hour,  0,23,0);
			initValueSet(this.day,    day,   1,31,0);
			initValueSet(this.month,  month, 1,12,0);
			initValueSet(this.dow,    dow,   1,7,0);
			initValueSet(this.year,   year,  0,59,Cron.FIRSTYEAR);
			fromT = initThreshold(from);
			untilT= initThreshold(until);
		}
		
		private void initValueSet(ValueSet dest, String init, int minV, int maxV, int offset) {
			StringTokenizer groups = new StringTokenizer(init,",");
			while (groups.hasMoreElements()) {
				try {
					String currGrp = groups.nextToken();
					currGrp = currGrp.trim();
					// A bare "*" selects everything and stops, ignoring any later groups.
					if (currGrp.equals("*")) {
						dest.setall();
						break;
					}
					int interval = 0;	
					int intvDeli = currGrp.indexOf('/');
					if (intvDeli!=-1) {
						String intvS = currGrp.substring(intvDeli+1);
						interval = Integer.parseInt(intvS);
						currGrp  = currGrp.substring(0,intvDeli);
					}
					// range or single value?
					int rangeDeli = currGrp.indexOf('-');
					if (rangeDeli==-1) {
						if (currGrp.equals("*")) {
							// every (interval)min|hour|month
							if (interval==0) {
								// an interval of 0 sets nothing
								continue;
							}
							for (int i=minV;i<=maxV;i++) {
								if (((i+offset) % interval) == 0) {
									dest.set(i);
								}
							}
						} else {
							// single value min|hour|month ...
							int singleVal = Integer.parseInt(currGrp)-offset;
							if (singleVal<minV || singleVal>maxV) {
								continue;
							}
							// if alone
							if (interval==0) {
								dest.set(singleVal);
							// starting from singleVal, every (interval)min|hour|month
							} else {
								// "v/n" sets v and every n-th value after it up to maxV; for
								// example, minute "5/20" sets 5, 25 and 45.
								for (int i=singleVal;i<=maxV;i++) {
									if (((i-singleVal) % interval) == 0) {
										dest.set(i);
									}
								}
							}
						}
					} else {
						// range 
						String fromS = currGrp.substring(0,rangeDeli);
						String toS   = currGrp.substring(rangeDeli+1,currGrp.length());
						// from the start till upto the end
						int from = Integer.parseInt(fromS)-offset;
						int to   = Integer.parseInt(toS)-offset;
						// A reversed range, or one reaching outside minV..maxV, is dropped whole
						// rather than clipped. Example: "10-20/5" sets 10, 15 and 20.
						if (from>to) 
							// it's no range
							continue;
						if (from<minV || to>maxV) 
							continue;
						// set if no interval
						for (int i=from;i<=to;i++) {
							if (interval==0)
								dest.set(i);
							else {
								// or every (interval)min|hour|month
								if ( ((i-from) % interval) == 0 ) {
									dest.set(i);
								}
							}
						}
					}
				} catch (NumberFormatException ex) {
				}
			}
		}

		/**
		 * Uses the yyyyMMddHHmmss format. An empty or unparsable value gives null, which means no
		 * bound.
		 */
		private Date initThreshold(String value) {
			try {
				return sdf.parse(value);
			} catch (ParseException ex) {
				return null;
			}
		}
						
		public int compareTo(Object other) {
			CronEvent otherC = (CronEvent) other;
			return ipoStepUri.compareTo(otherC.ipoStepUri);
		}
		
		boolean triggers() {
			synchronized (CronEvent.locker) {
				// Both bounds are inclusive. This method must run after setTimeStamp, because it
				// compares against that shared snapshot.
				if (fromT!=null && fromT.getTime()>now.getTime()) {
					return false; 				
				}
				if (untilT!=null && untilT.getTime()<now.getTime()) {
					return false;				
				}
				if (!tenSecs.test(tenSecsS))
					return false;
				if (!minute.test(minuteS))
					return false;
				if (!hour.test(hourS))
					return false;
				if (!day.test(dayS))
					return false;
				if (!month.test(monthS))
					return false;
				if (!dow.test(dowS))
					return false;
				if (!year.test(yearS)) 
					return false;
				return true;
			}
		} 
		
		/**
		 * Returns the latest beat's instant. This is the instant that queued the event unless the
		 * worker lags behind the beats.
		 */
		static Date tStamp() {
			synchronized(CronEvent.locker) {
				return CronEvent.now;
			}
		}
		
		public String toString() {
			StringBuffer ret = new StringBuffer();
			ret.append("\nuri=");
			ret.append(ipoStepUri);
			ret.append("\ntenSecs="+tenSecs.getSet());
			ret.append(" ,min="+minute.getSet());
			ret.append(" ,hour="+hour.getSet());
			ret.append(" ,day="+day.getSet());
			ret.append(" ,month="+month.getSet());
			ret.append(" ,dow="+dow.getSet());
			ret.append(" ,year="+year.getSet());
			return ret.toString();
		}
	}
	
	/**
	 * Hands due events from the timer thread to the CronBatch worker, so slow triggers do not
	 * delay the beat.
	 */
	private NotifiedQueue cronJobs = new NotifiedQueue();
	
	private static class CronBatch extends Thread {
		private Cron cron=null;
		private CronBatch(Cron cron) {
			super("Cron-Batch");
			this.cron=cron;
		}
		public void run() {
			CronEvent curr=null;
			logger.log(Level.FINER,"144");
			// The worker loops until the queue returns null.
			while ( (curr=(CronEvent) cron.cronJobs.get(true)) != null) { 
				logger.log(Level.FINER,"145",curr.toString());
				try {
					IPOStepURI uri = new IPOStepURI(curr.ipoStepUri);
					InvocationMediator mediator = new InvocationMediator();
					Xcellerator.trigger(mediator, uri, curr.ipoStepUri, CronEvent.tStamp(), true,"CRON");
					XcelleratorException ret = mediator.getException();
					// A failure reported through the mediator is rethrown so it is logged like a
					// direct failure.
					if (ret!=null) {
						throw ret;
					}
				} catch (Throwable th) {
					logger.severe(XcelleratorException.getCallStack(th));
				}
			}
			logger.log(Level.FINER,"146");
		}
	}
	
	private Cron() {
	} 
	
	public void run() {
		logger.log(Level.FINER,"143");
		try {
			// The master check runs on every beat, so a node that becomes master starts firing
			// without reinitialising.
			if (!Xcellerator.isMaster()) {
				// cron is master-only ...
				return;
			}
		} catch (XcelleratorException ex) {
			logger.severe(XcelleratorException.getCallStack(ex));
			return;
		}
		// Holding the events lock keeps a beat from seeing the set while initialize or shutdown
		// rebuilds it.
		synchronized (events) {
			CronEvent.setTimeStamp();
			Iterator it = events.iterator();
			while (it.hasNext()) {
				CronEvent currEv = (CronEvent) it.next();
				if (currEv.triggers()) {
					cronJobs.put(currEv);
				}
			}
		}
	}
	
	static void shutdown() {
		synchronized(events) {
			if (Cron.currCron!=null) {
				if (cronBeat!=null) {
					cronBeat.cancel();
					cronBeat=null;
					// The queue is reset and then cancelled, so pending jobs are dropped.
					currCron.cronJobs.reset();
					currCron.cronJobs.setCancel(true);				
				}
				events.clear();
				currCron=null;
			}
		}
	}
	
	static void initialize() throws XcelleratorException {
		synchronized(events) {
			Cron.shutdown();
			String[] ipoSteps = AppDeployment.enumIPOSteps();
			for (int i=0;i<ipoSteps.length;i++) {
				// read the settings of each IPO step's inbound part directly
				String curr = ipoSteps[i]+"#Ip";
				// Configuration is read from each step's inbound part via "#Ip", but the event is
				// keyed by the plain step URI.
				IPOStepURI uri = new IPOStepURI(curr);
				AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri(uri);
				if (cfg != null && cfg.getAdapter().equals("CRON")) {
					logger.log(Level.FINE,"142",ipoSteps[i]);
					CronEvent ev = new CronEvent(cfg,ipoSteps[i]);
					events.add(ev);
				}
			}
			Date da = new Date();
			long now = da.getTime();
			// schedule the beat starting at the next full ten seconds
			long nextFullTenSecs = now / 10000 * 10000 + 10000;
			// Example: now = 1234567 ms gives 1230000 + 10000 = 1240000, the next whole ten
			// seconds.
			Date next = new Date(nextFullTenSecs);
			cronBeat = new NamedTimer("Cron-Beat",true);
			currCron = new Cron();
			cronBeat.scheduleAtFixedRate(currCron,next,10000);
			CronBatch worker = new CronBatch(currCron);
			// Each initialize starts a new worker for the new Cron's queue.
			worker.start();
		}
	}
}
