package com.sap.b1i.xcellerator;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Simple cron service within the Xcellerator. Cron definitions are evaluated
 * every 10 seconds, but only on the master host.
 */
class Cron extends java.util.TimerTask {

    //  logger initialized for Xcellerator
 static private java.util.logging.Logger logger =
         com.sap.b1i.utilities.PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

 //  container for all defined CRON events, each item represents one CRON definition
 //  (addressed to an IPO step by its URI)
 static private java.util.TreeSet events = new java.util.TreeSet();

 //  one single shared worker timer preparing and submitting trigger events
 static private com.sap.b1i.utilities.NamedTimer cronBeat = null;

 //  first year that is sensible to count time stamps from
 static private int FIRSTYEAR = 2006;

 //  the currently active cron instance
 static private Cron currCron = null;

 //  buffer for cron trigger evaluation
 private com.sap.b1i.utilities.NotifiedQueue cronJobs =
     new com.sap.b1i.utilities.NotifiedQueue();

 //-----------------------------------------------------------------------------------

 /**
  * Container for an event and all external data. Has to be synchd by "events".
  */
 static class CronEvent implements Comparable {
     static private Object locker = new Object();
     static private int tenSecsS = -1;
     static private int minuteS = -1;
     static private int hourS = -1;
     static private int dayS = -1;
     static private int monthS = -1;
     static private int dowS = -1;
     static private int yearS = -1;
     static private java.util.Date now = null;

     final String ipoStepUri;

    /**
     * Defines a set of value intervals. May be a single interval.
     * The value set is limited by the natural range 0..59.
     */
    static class ValueSet {
	/**
	 * Every bit is set, so test() succeeds for any value 0..59; bits 60..63 are never tested.
	 */
	private static long setAllMask = -1;
	private long store = 0;

	ValueSet() {
	}

	//  init using raw bit mask
	ValueSet(long init) {
	    store = init;

	}

	/**
	 * Add single value (implemented by setting a bit.)
	 */
	synchronized void set(int val) {
	    //  values out of range are ignored
	    if (val < 0 || val > 59) return;

	    // Shifting to 1-based makes the loop below run val-1 doublings, so value v ends up at bit
	    // v; e.g. 5 gives mask 32.
	    val++;
	    //  bit 0 == value 0
	    long mask = 1;
	    for (int i = 1; i < val; i++)
		mask = mask * 2;
	    store = store | mask;
	}

	/**
	 * Add all values (non-specific).
	 */
	synchronized void setall() {
	    store = setAllMask;
	}

	/**
	 * Return value.
	 */
	synchronized boolean test(int val) {
	    //  values out of range never match
	    if (val < 0 || val > 59) return false;

	    // Same 1-based shift as in set(), so test() looks at the bit that set() wrote for this
	    // value.
	    val++;
	    //  bit 0 == value 0
	    long mask = 1;
	    for (int i = 1; i < val; i++)
		mask = mask * 2;
	    long res = store & mask;

	    if (res == 0)
		return false;
	    else
		return true;
	}

	/**
	 * Return internal set (the complete internal bit mask).
	 */
	synchronized long getSet() {
	    return store;
	}

    }

    /**
     * Update time stamp.
     */
    private static void setTimeStamp() {
	// All time fields and "now" are written under one lock so triggers() never sees a mix of two
	// ticks.
	synchronized(locker) {
	    GregorianCalendar curr = new GregorianCalendar();
	    // The seconds are grouped into six 10-second slots (0..5), which matches the tenSecs range
	    // 0..5.
	    tenSecsS = curr.get(Calendar.SECOND)/10;
	    minuteS = curr.get(Calendar.MINUTE);
	    hourS = curr.get(Calendar.HOUR_OF_DAY);
	    dayS = curr.get(Calendar.DAY_OF_MONTH);
	    // Calendar months are 0-based; adding 1 makes them match the 1..12 range used for "month".
	    monthS = curr.get(Calendar.MONTH) + 1;
	    // DAY_OF_WEEK yields 1..7 with Sunday as 1, which is the range used for "dow".
	    dowS = curr.get(Calendar.DAY_OF_WEEK);
	    // The year is stored relative to FIRSTYEAR so it fits into 0..59; e.g. 2010 becomes 4.
	    yearS = curr.get(Calendar.YEAR) - FIRSTYEAR;
	    now = curr.getTime();
	}
    }

    //  time value sets
    final ValueSet tenSecs = new ValueSet();
    final ValueSet minute = new ValueSet();
    final ValueSet hour = new ValueSet();
    final ValueSet day = new ValueSet();
    final ValueSet month = new ValueSet();
    final ValueSet dow = new ValueSet();
    final ValueSet year = new ValueSet();

    //  lower and upper time out boundaries to limit trigger period
    private java.util.Date fromT = null;
    private java.util.Date untilT = null;
    private java.text.SimpleDateFormat sdf =
	                           new java.text.SimpleDateFormat("yyyyMMddHHmmss");


    CronEvent(AdapterProperties settings, String ipoStepUri) {
	this.ipoStepUri = ipoStepUri;

	//  query raw data
	String tenSecs = settings.getProperty("tensecs", "0");
	// An empty definition sets no bit, so that field never matches and the event never fires;
	// omitting minute, hour, day, month or dow therefore disables it.
	String minute = settings.getProperty("minute", "");
	String hour = settings.getProperty("hour", "");
	String day = settings.getProperty("day", "");
	String month = settings.getProperty("month", "");
	String dow = settings.getProperty("dow", "");
	// Years default to "all" and tenSecs to slot 0, so an event fires at most once per matching
	// minute.
	String year = settings.getProperty("year", "*");
	String from = settings.getProperty("from", "");
	String until = settings.getProperty("until", "");

	initialize(tenSecs, minute, hour, day, month, dow, year, from, until);
    }

    /**
     * Plain constructor, not using AdapterProperties.
     */
    CronEvent(String ipoStepUri, boolean sequential,
	      String tenSecs, String minute, String hour, String day, String month, String dow,
	      String year, String from, String until) {
	this.ipoStepUri = ipoStepUri;
	initialize(tenSecs, minute, hour, day, month, dow, year, from, until);
    }

    /**
     * Initialize by raw data.
     */
    private void initialize(String tenSecs, String minute, String hour, String day, String month,
			    String dow, String year, String from, String until) {
	//  init value sets
	initValueSet(this.tenSecs, tenSecs, 0, 5, 0);
	initValueSet(this.minute, minute, 0, 59, 0);
	initValueSet(this.hour, hour, 0, 23, 0);
	// Day, month and dow are 1-based, so bit 0 is never set for them.
	initValueSet(this.day, day, 1, 31, 0);
	initValueSet(this.month, month, 1, 12, 0);
	initValueSet(this.dow, dow, 1, 7, 0);
	//  "year" is defined as (<present> - FIRSTYEAR)
	initValueSet(this.year, year, 0, 59, FIRSTYEAR);

	//  init thresholds
	fromT = initThreshold(from);
	// An empty or unparsable bound becomes null and leaves that side of the time window open.
	untilT = initThreshold(until);
    }

    /**
     * Scanning of time definitions. Time definitions are segmented by commas;
     * a single segment may appear in the following forms:
     * <ul>
     * <li>*      - matches all times</li>
     * <li>n      - matches time n-offset</li>
     * <li>n/i    - matches from n-offset incremental by i until max</li>
     * <li>*&#47;i    - matches all times that are a multiple of i</li>
     * <li>n1-n2  - matches from n1-offset up to n2-offset</li>
     * <li>n1-n2/i - matches from n1-offset up to n2-offset incremental by i</li>
     * </ul>
     * Values outside of minV..maxV are corrected to the nearest bound.
     * Malformed segments are skipped.
     * @param dest
     * @param init
     * @param minV
     * @param maxV
     * @param offset
     */
    private void initValueSet(ValueSet dest, String init, int minV, int maxV, int offset) {
	java.util.StringTokenizer groups = new java.util.StringTokenizer(init, ",");
	while (groups.hasMoreElements()) {
	    try {
	    String currGrp = groups.nextToken();
	    currGrp = currGrp.trim();

	    //  indicator to go "non-specific" without any periodic constraint
	    if (currGrp.equals("*")) {
		dest.setall();
		//  exit loop
		return;
	    }

	    //  look for a possible interval indicator ("/")
	    int interval = 0;
	    // Character 47 is '/'; the text after it is the step width, and a malformed width drops
	    // the whole segment.
	    int intvDeli = currGrp.indexOf(47);
	    if (intvDeli != -1) {
		String intvS = currGrp.substring(intvDeli+1);
		interval = Integer.parseInt(intvS);
		//  remove the interval part from the item's spec
		currGrp = currGrp.substring(0, intvDeli);
	    }

	    //  look for an boundedness indicator ("-")
	    int rangeDeli = currGrp.indexOf(45);

	    if (rangeDeli == -1) {
		//  no-range specification:
		//  a single number or "*"

		//  special handling of "*"
		if (currGrp.equals("*")) {
		    //  without interval, skip
		    if (interval == 0) continue;

		    //  apply interval from lower bound
		    for (int i = minV; i <= maxV; i++)
			if ((i+offset) % interval == 0) dest.set(i);

		} else {
		    //  extract single value
		    int singleVal = Integer.parseInt(currGrp) - offset;
		    // Clamping means an out-of-range number sets the nearest bound instead of being
		    // dropped; e.g. minute 75 sets 59.
		    if (singleVal < minV) singleVal = minV;
		    if (singleVal > maxV) singleVal = maxV;

		    //  plain number, set it
		    if (interval == 0) {
			dest.set(singleVal);
			//  .. but try fetching more
			continue;
		    }

		    //  apply from singleval to higher bound
		    for (int i = singleVal; i <= maxV; i++)
			if ((i-singleVal) % interval == 0) dest.set(i);
		}
		//end of non-range
	    } else {
		//  bounded range specification
		String fromS = currGrp.substring(0, rangeDeli);
		String toS = currGrp.substring(rangeDeli + 1, currGrp.length());

		int from = Integer.parseInt(fromS) - offset;
		int to = Integer.parseInt(toS) - offset;

		//  from and to must be bounded damaged behaviour resulting from unnaturalness
		if (from < minV) from = minV;
		if (from > maxV) from = maxV;
		if (to > maxV) to = maxV;
		if (to < minV) to = minV;

		//  skip reverse specification
		if (from > to) continue;

		//  apply on range with eventual interval
		for (int i = from; i <= to; i++)
		    if (interval == 0)
			dest.set(i);
		    else {
			// The step is measured from the clamped lower end; e.g. "0-30/10" sets 0, 10, 20 and
			// 30.
			if ((i-from) % interval == 0) dest.set(i);
		    }
		//end of bounded range
	    }
	} catch (NumberFormatException ex) {
	    //  skip malformed segment
	    continue;
	}
	}
    }

    private java.util.Date initThreshold(String value) {
	try {
	    // The format is exactly yyyyMMddHHmmss, e.g. "20240101120000"; sdf is per instance because
	    // SimpleDateFormat is not thread safe.
	    return sdf.parse(value);
	} catch (java.text.ParseException ex) {
	    return null;
	}
    }

//    ---------------------------------------------------------------------
//    ----- common methods -----
//    ---------------------------------------------------------------------

    /**
     * Enable to use this class in SortedSet:
     * compares the uri strings.
     */
    public int compareTo(Object other) {
      CronEvent otherC = (CronEvent)other;
      // Ordering and equality in the TreeSet depend only on the URI, so a second event with the
      // same URI is not added.
      return ipoStepUri.compareTo(otherC.ipoStepUri);
    }

    /**
     * Check if event matches at current system date and time. Checks for pending
     * lower and upper bound ("from" and "until") and tests the actual timestamp
     * of the event.
     * @return true = trigger event, false = do nothing.
     */
    boolean triggers() {
	//  must synch on lock: all accesses to thresholds and time stamps are synchronized
	//  as a whole only by this approach
	synchronized(locker) {
	    //  evaluate limits of time window
	    if (fromT != null && fromT.getTime() > now.getTime()) return false;
	    if (untilT != null && untilT.getTime() < now.getTime()) return false;

	    //  evaluate time values
	    if (!tenSecs.test(tenSecsS)) return false;
	    if (!minute.test(minuteS)) return false;
	    if (!hour.test(hourS)) return false;
	    if (!day.test(dayS)) return false;
	    if (!month.test(monthS)) return false;
	    if (!dow.test(dowS)) return false;
	    if (!year.test(yearS)) return false;

	    //  trigger event
	    return true;
	}
    }

    /**
     * Return the time stamp of the last evaluation.
     */
    static java.util.Date tStamp() {
	synchronized(locker) {
	    return now;
	}
    }

    //----

    public String toString() {
	StringBuffer ret = new StringBuffer();

	ret.append("\nuri=");
	ret.append(ipoStepUri);

	ret.append("\ntenSecs=" + tenSecs.getSet());
	ret.append(" ,min=" + minute.getSet());
	ret.append(" ,hour=" + hour.getSet());
	ret.append(" ,day=" + day.getSet());
	ret.append(" ,month=" + month.getSet());
	ret.append(" ,dow=" + dow.getSet());
	ret.append(" ,year=" + year.getSet());

	return ret.toString();
    }

}//  end of class


//  ---------------------------------------------------------------


/**
 * Batch worker thread.
 */
private static class CronBatch extends Thread {
    private Cron cron = null;

    private CronBatch(Cron cron) {
	super("Cron-Batch");
	this.cron = cron;
    }

    public void run() {
	logger.log(java.util.logging.Level.FINER, "144");

	com.sap.b1i.utilities.NotifiedQueue cronJobs = cron.cronJobs;
	CronEvent curr = null;
	// get(true) blocks until an item arrives; a null result ends the worker and happens after
	// shutdown cancels the queue.
	while ((curr = (CronEvent)cronJobs.get(true)) != null) {
	    logger.log(java.util.logging.Level.FINER, "145", curr.toString());

	    //  process event
	    try {
		//  create URI of the event's related IPO step
		IPOStepURI uri = new IPOStepURI(curr.ipoStepUri);

		//  call into IPO by Xcellerator, wait for complete operation
		InvocationMediator mediator = new InvocationMediator();
		// The timestamp belongs to the latest beat, which may be newer than the beat that queued
		// this event if the queue falls behind.
		Xcellerator.trigger(mediator, uri, curr.ipoStepUri, CronEvent.tStamp(), true, "CRON");

		//  retrieve return value from mediator
		XcelleratorException ret = mediator.getException();

		if (ret != null) throw ret;
	    } catch (java.lang.Throwable th) {
		// Every failure is logged and swallowed so that one broken step cannot stop the worker
		// thread.
		logger.severe(XcelleratorException.getCallStack(th));
	    }
	} //processing queue
	logger.log(java.util.logging.Level.FINER, "146");
    }//run


}//class CronBatch

//-----------------------------------------------------------------------------------


//  forbidden
private Cron() {}

/**
 * Periodic worker: frequency depends on triggering (CRON daemon frequency),
 * is currently fixed at 10 secs).
 * Triggers according to active definitions are scheduled for later batch dispatch.
 */
public void run() {

    logger.log(java.util.logging.Level.FINER, "143");

    try {
	// Only the master host evaluates definitions, so a cluster triggers each event once.
	if (!Xcellerator.isMaster()) return;
    } catch (XcelleratorException ex) {
	logger.severe(XcelleratorException.getCallStack(ex));
	return;
    }

    // Holding "events" keeps initialize() and shutdown() from changing the set while it is being
    // walked.
    synchronized(events) {
	//  reset timestamp
	CronEvent.setTimeStamp();

	//  loop through all events, trigger whenever appropriate
	java.util.Iterator it = events.iterator();
	while (it.hasNext()) {
	    CronEvent currEv = (CronEvent)it.next();
	    if (currEv.triggers()) {
		// Triggering is passed to the batch thread so that the timer beat never blocks on IPO
		// execution.
		cronJobs.put(currEv);
	    }
	}
    }
}//run

//-----------------------------------------------------------------------------------

static void shutdown() {
    //  do nothing when initialization never took place
    synchronized(events) {
	if (currCron != null) {
	    //  cancel cron processing, clean up and disconnect
	    //  from "events" temp repository
	    if (cronBeat != null) {
		cronBeat.cancel();
		cronBeat = null;

		currCron.cronJobs.reset();
		// After the cancel, the waiting worker's get() returns null and the CronBatch loop ends.
		currCron.cronJobs.setCancel(true);
	    }

	    //  remove hooks
	    events.clear();

	    //  release this shared resource
	    currCron = null;
	}
    }
}

//-----------------------------------------------------------------------------------

static void initialize() throws XcelleratorException {
    //  enumerate all IPO steps for each let it check if it is a CRON step,
    //    insert if so
    synchronized(events) {
	//    reinit/purge
	shutdown();

	String[] ipoSteps = AppDeployment.enumIPOSteps();
	for (int i = 0; i < ipoSteps.length; i++) {
	    String curr = ipoSteps[i] + "#Ip";
	    IPOStepURI uri = new IPOStepURI(curr);
	    AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri(uri);

	    //  add only IPO steps with matching binding to this adapter
	    if (cfg != null && cfg.getAdapter().equals("CRON")) {
		logger.log(java.util.logging.Level.FINE, "142", ipoSteps[i]);
		CronEvent ev = new CronEvent(cfg, ipoSteps[i]);
		events.add(ev);
	    }
	}

	//  determine millisecs of next full 10-secs period for later sleeping
	java.util.Date da = new java.util.Date();
	long now = da.getTime();
	//    full secs since 1970, multiple of 10 secs
	long nextFullTenSecs = (now/10000)*10000;
	//    now add full 10 secs
	nextFullTenSecs += 10000;
	java.util.Date next = new java.util.Date(nextFullTenSecs);

	//  create and run shared worker for this host by calling Timer (not interrupted)
	cronBeat = new com.sap.b1i.utilities.NamedTimer("Cron-Beat", true);
	currCron = new Cron();
	// With a fixed rate the beats stay on the 10-second grid even when a run is slow.
	cronBeat.scheduleAtFixedRate(currCron, next, 10000);

	//  start batch worker (order is important)
	com.sap.b1i.xcellerator.Cron.CronBatch worker =
	                        new com.sap.b1i.xcellerator.Cron.CronBatch(currCron);
	// The worker reads cronJobs of currCron, so it has to start after currCron has been created.
	worker.start();
    }
}

}//class Cron
