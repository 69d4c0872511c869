/*
 * Polls each PIE adapter on a timer, turns the inputs they report into invocation jobs and runs
 * each job on its own thread, up to a thread limit. Each timer tick, or a taskHint, calls run(),
 * which starts a CheckCycle thread only when no cycle is running and the scheduler is not
 * suspended, so at most one cycle is active. A cycle repeats batches: it snapshots earlier jobs'
 * states, collects inputs per adapter, interleaves them round-robin after JobPriority filtering
 * and hands them to JobRunner, which blocks at its limit. Statistics are shared through volatile
 * fields and the JobRunner notificator lock.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.Canceller;
import com.sap.b1i.utilities.NamedTimer;
import com.sap.b1i.utilities.PackageLogger;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * XclScheduler is the central engine of the B1iP_Xcellerator component.
 *
 */
class XclScheduler extends TimerTask
{
  /**
   * Caps the inputs requested from each adapter per batch; it is also reported as maxBunch.
   */
  private static int MAXBUNCH = 1000000;
  private static java.util.logging.Logger logger =
                     PackageLogger.getLogger("com.sap.b1i.xcellerator");
  private JobRunner runner;
  private boolean isRunning = false;
  private boolean suspended = false;
  /**
   * Guards isRunning, suspended and the Canceller's busy/idle switch, so run() and the end of a
   * cycle see them consistently.
   */
  private Object locker = new Object();
  private String[] pieAdapters;
  private NamedTimer xclTasks;
  private Canceller canceller = new Canceller();
  /**
   * Size of the batch currently being submitted; the cycle's finally block sets it back to 0.
   */
  private volatile int currBunch = 0;
  private volatile int peakBunch = 0;
  /**
   * A value of -1 means no cycle has finished since start or the last statistics reset;
   * peakCycleBatch holds the most batches in one cycle, peakExecBatch the most counted executions
   * in one cycle.
   */
  private volatile long peakCycleBatch = -1;
  private volatile long peakExecBatch = -1;
  private volatile Date sinceD = new Date();
  /**
   * Counts started cycles and is used only to name CheckCycle threads.
   */
  private long checks = 0;

  /**
   * SchedulerStat has a set of public fields, which can be read
   * to retrieve information about the B1iP_Xcellerator component.
   */
  class SchedulerStat
  {
    public final int maxThreads;
    public final int peakThreads;
    public final long executions;
    public final long voidExecs;
    public final long waitMillis;
    public final int avgWait;
    public final int peakWait;
    public final long execMillis;
    public final int avgExec;
    public final int peakExec;
    public final int currThreads;
    public final int currBunch;
    public final int maxBunch;
    public final int peakBunch;
    public final long peakCycleBatch;
    public final long peakExecBatch;
    public final int basePrio;
    public final Date since;

    private SchedulerStat(int currThreads, int maxThreads, int peakThreads,
                          long executions, long voidExecs,
                          long waitMillis, int peakWait,
                          long execMillis, int peakExec,
                          int currBunch, int maxBunch, int peakBunch,
                          long peakCycleBatch, long peakExecBatch,
                          int basePrio, Date since)
    {
      this.currThreads   = currThreads;
      this.maxThreads    = maxThreads;
      this.peakThreads   = peakThreads;
      this.executions    = executions;
      this.voidExecs     = voidExecs;
      this.waitMillis    = waitMillis;
      this.peakWait      = peakWait;
      this.execMillis    = execMillis;
      this.peakExec      = peakExec;
      this.currBunch     = currBunch;
      this.maxBunch      = maxBunch;
      this.peakBunch     = peakBunch;
      this.peakCycleBatch = peakCycleBatch;
      this.peakExecBatch = peakExecBatch;
      this.basePrio      = basePrio;
      this.since         = since;

      // Averages use integer division over non-void executions, e.g. waitMillis 2500 and
      // executions 4 give avgWait 625; with no executions both are 0 instead of a division by
      // zero.
      if (executions == 0)
      {
        avgWait = 0;
        avgExec = 0;
      }
      else
      {
        avgWait = (int) (waitMillis/executions);
        avgExec = (int) (execMillis/executions);
      }
    }
  }

  /**
   * JobRunner is the actual executor of the jobs to be executed.
   */
  private class JobRunner
  {
    /**
     * The notificator lock guards all counters below; notificatorFlag is set by each finishing
     * JobThread and cleared when a job is submitted or a completion is consumed.
     */
    private Object notificator = new Object();
    private boolean notificatorFlag = false;
    private volatile int currThreads = 0;
    private volatile long executions = 0;
    private volatile long voidExecs = 0;
    private volatile int peakThreads = 0;
    private volatile long waitMillis = 0;
    private volatile int peakWait = 0;
    private volatile long execMillis = 0;
    private volatile int peakExec = 0;
    private volatile Date waitStamp = null;
    private int maxThreads = 0;
    /**
     * Numbers job threads for their names only.
     */
    private volatile long cnt = 0;

    private class JobThread extends Thread
    {
      private InvocationMediator mediator;

      private JobThread(InvocationMediator mediator, long cnt)
      {
        super("XclScheduler.JobThread-" + cnt);
        this.mediator = mediator;
      }

      public void run()
      {
        // Stays IVS_NOT_SET if the trigger throws before a state is read, so failed runs are
        // counted as void.
        int invocationState = InvocationResult.IVS_NOT_SET;
        Date start = new Date();

        try
        {
          // A null cursorInstance means a plain adapter trigger; otherwise the IPO step URI is
          // resolved from the queue properties and cursorInstance is passed in both cursor
          // positions.
          if (mediator.cursorInstance == null)
          {
            mediator.pool.trigger(mediator, null, true);
            invocationState = mediator.getInvocationstate();

            XcelleratorException ex = mediator.getException();

            // Exceptions recorded by the mediator are rethrown so they are logged by the same
            // handler as thrown ones.
            if (ex != null)
              throw ex;
          }
          else
          {
            String sUri = AppDeployment.BlindeQueue.getIPOStepByConcreteQS(mediator.props);

            mediator.pool.trigger(mediator, sUri, mediator.cursorInstance,
                                  mediator.cursorInstance, true);
            invocationState = mediator.getInvocationstate();

            XcelleratorException ex = mediator.getException();

            if (ex != null)
              throw ex;
          }
        }
        catch (Throwable th)
        {
          logger.severe(XcelleratorException.getCallStack(th));
        }
        finally
        {
          synchronized (notificator)
          {
            // invocation states -1 to 3 count as void executions
            if ((invocationState == InvocationResult.IVS_NOT_SET) ||
                (invocationState == InvocationResult.IVS_DEACTIVATED) ||
                (invocationState == InvocationResult.IVS_PARALLEL_EXEC) ||
                (invocationState == InvocationResult.IVS_RECOVERY) ||
                (invocationState == InvocationResult.IVS_INPUT_CONSUMED))
              voidExecs++;
            else
            {
              executions++;

              Date end = new Date();
              // Execution time spans from thread start through the trigger and is recorded only
              // for non-void runs.
              int execTime = (int) (end.getTime() - start.getTime());

              execMillis = execMillis + execTime;

              if (peakExec < execTime)
                peakExec = execTime;
            }

            // Decrementing, setting the flag and notifying wake both an executeJob blocked at the
            // thread limit and a waitForNextJobCompletion caller.
            currThreads--;
            notificatorFlag = true;
            notificator.notifyAll();
          }
        }
      }
    }

  /**
   * Constructor for JobRunner instance.
   *
   * @param maxThreads defines maximum number of threads to be
   *                   allowed for execution; 0 means unlimited, a negative
   *                   value is multiplied by the number of processors.
   */
    private JobRunner(int maxThreads)
    {
      // Example: -2 on a machine with 8 processors gives 16 threads; 0 becomes Integer.MAX_VALUE,
      // so the limit is never reached.
      if (maxThreads == 0)
        this.maxThreads = Integer.MAX_VALUE;
      else if (maxThreads < 0)
      {
        Runtime rt = Runtime.getRuntime();

        this.maxThreads = (-maxThreads)*rt.availableProcessors();
      }
      else
        this.maxThreads = maxThreads;
    }

    /**
     * Reads and optionally resets under notificator so the snapshot is consistent with JobThread
     * updates; currThreads and maxThreads are never reset, but the scheduler-level peaks and the
     * since date are.
     */
    private SchedulerStat getStatistics(boolean reset)
    {
      synchronized (notificator)
      {
        SchedulerStat ret = new SchedulerStat(currThreads, maxThreads,
                                              peakThreads, executions, voidExecs,
                                              waitMillis, peakWait,
                                              execMillis, peakExec,
                                              currBunch, MAXBUNCH, peakBunch,
                                              peakCycleBatch, peakExecBatch,
                                              JobPriority.getBasePrio(), sinceD);

        if (reset)
        {
          this.peakThreads = 0;
          this.executions = 0;
          this.voidExecs = 0;
          peakBunch = 0;
          this.waitMillis = 0;
          this.peakWait = 0;
          this.execMillis = 0;
          this.peakExec = 0;
          peakCycleBatch = -1;
          peakExecBatch = -1;
          sinceD = new Date();
        }

        return ret;
      }
    }


    private void executeJob(InvocationMediator mediator)
    {
      synchronized (notificator)
      {
        // waitStamp is set only when the previous call blocked at the thread limit, so elapsed
        // spans from that block to this next submission.
        if (waitStamp != null)
        {
          Date endT = new Date();
          int elapsed = (int) (endT.getTime() - waitStamp.getTime());

          waitMillis += elapsed;

          if (peakWait < elapsed)
            peakWait = elapsed;

          waitStamp = null;
        }

        // Clamps a negative count to 0 before counting the new job.
        if (currThreads < 0)
          currThreads = 0;

        // The job is counted before its thread starts, so the thread's decrement in its finally
        // block always follows this increment.
        currThreads++;
        // Clearing the flag makes waitForNextJobCompletion report only completions after this
        // submission.
        notificatorFlag = false;

        if (peakThreads < currThreads)
          peakThreads = currThreads;
      }

      JobThread jt = new JobThread(mediator, ++cnt);

      jt.start();

      synchronized (notificator)
      {
        // Blocks the submitting cycle until a thread finishes; the loop rechecks after each wakeup
        // and interruptions are ignored.
        if (currThreads >= maxThreads)
        {
          waitStamp = new Date();
          while (currThreads >= maxThreads)
          {
            try
            {
              notificator.wait();
            }
            catch (InterruptedException ex)
            {
            }
          }
        }
      }
    }

    /**
     * Returns false only when no thread runs and none finished since the last submission or
     * consumed completion; with threads running it blocks until one finishes, then consumes the
     * flag and returns true.
     */
    private boolean waitForNextJobCompletion()
    {
      synchronized (notificator)
      {
        if (currThreads == 0)
        {
          if (notificatorFlag)
          {
            notificatorFlag = false;
            return true;
          }

          return false;
        }
        else
          while (notificatorFlag == false)
          {
            try
            {
              notificator.wait();
            }
            catch (InterruptedException ex)
            {
            }
          }

        notificatorFlag = false;

        return true;
      }
    }
  }


  /**
   * Throttles one input configuration within a cycle; a smaller positive priority is scheduled
   * more often, and basePrio is shared by all instances.
   */
  private static class JobPriority
  {
    private long requests = 0;
    private int definedPrio = -1;
    private static volatile int basePrio = 0;

    private JobPriority(int deploymentPriority)
    {
      // A negative deployment priority becomes 1, the most frequent positive priority.
      if (deploymentPriority < 0)
        this.definedPrio = 1;
      else
        this.definedPrio = deploymentPriority;

      contributeToBasePrio();
    }

    /**
     * Example: basePrio 2 and definedPrio 4 give effectivePrio 3, so requests 3, 6, 9 are
     * scheduled; definedPrio equal to basePrio gives 1, so every request is.
     */
    private boolean maySchedule()
    {
      this.requests++;

      if (basePrio == 0)
        return true;

      // Priority 0 jobs are scheduled only while no positive priority has contributed since the
      // last reset.
      if (basePrio != 0 && definedPrio == 0)
        return false;

      // Each collected job contributes its priority before maySchedule is called, so basePrio
      // never exceeds definedPrio here and effectivePrio is at least 1.
      int effectivePrio = definedPrio - basePrio + 1;

      if ((requests%effectivePrio) == 0)
        return true;

      return false;
    }

    /**
     * basePrio keeps the smallest positive priority contributed since the last reset.
     */
    private void contributeToBasePrio()
    {
      if (definedPrio > 0)
      {
        if (basePrio == 0)
          basePrio = definedPrio;
        else if (basePrio > definedPrio)
          basePrio = definedPrio;
      }
    }

    private static void resetBasePrio()
    {
      basePrio = 0;
    }

    private static int getBasePrio()
    {
      return basePrio;
    }
  }

  private class CheckCycle extends Thread
  {
    private long cycleBatchCount = 0;
    private long cycleExecutions = 0;

    private CheckCycle(long cnt)
    {
      super("CheckCycle-" + cnt);
    }

    public void run()
    {
      try
      {
        java.util.Iterator it;

        // Baseline so the finally block can compute how many executions this cycle counted.
        cycleExecutions = runner.executions;

        synchronized (locker)
        {
          canceller.setBusy();
        }

        logger.log(Level.FINER, "107");

        // jobs holds one batch; jobPrio keeps a JobPriority per input for the whole cycle so
        // request counters persist across batches; jres tracks the mediator last scheduled per
        // input so its state can be checked before rescheduling.
        java.util.TreeSet jobs = new java.util.TreeSet();
        java.util.TreeMap jobPrio = new java.util.TreeMap();
        java.util.TreeMap jres = new java.util.TreeMap();

batches: while (true)
        {
          cycleBatchCount++;
          java.util.Collection results = jres.values();

          // States are snapshotted once per batch so all collection decisions use states fixed at
          // batch start.
          it = results.iterator();

          while (it.hasNext())
          {
            InvocationMediator curr = (InvocationMediator) it.next();

            curr.takeStateSnapshot();
          }

          int jCnt = 0;
          Vector[] adapters = new Vector[pieAdapters.length];

          for (int i = 0; i < pieAdapters.length; i++)
          {
            Vector intendedJobs = new Vector();

            adapters[i] = intendedJobs;
            // jCnt counts inputs still pending, including those skipped because an earlier run of
            // the same input is unfinished.
            jCnt += collectFromPieAdapter(intendedJobs, jobPrio, jres,
                                          pieAdapters[i]);
          }

          if (canceller.shouldCancel())
            break;

          jobs.clear();
          int currPos = 0;

          boolean found = false;
          int[] seqNo = new int[pieAdapters.length];

          for (int i = 0; i < seqNo.length; i++)
            seqNo[i] = 0;

          // Round-robin by position: adapters A [a0, a1, a2] and B [b0] give a0, b0, a1, a2; seqNo
          // counts scheduled jobs per adapter, and jobs refused by maySchedule do not advance it.
          while (true)
          {
            found = false;
            for (int i = 0; i < pieAdapters.length; i++)
            {
              Vector intendedJobs = adapters[i];

              if (intendedJobs.size() > currPos)
              {
                found = true;

                InvocationMediator iMed = (InvocationMediator) intendedJobs.get(currPos);
                JobPriority jPri = (JobPriority) jobPrio.get(iMed.props);

                if (jPri == null)
                  jCnt--; // this one is obviously no more intended to be processed

                else if (jPri.maySchedule())
                {
                  iMed.setSeqNo(seqNo[i]);
                  seqNo[i]++;
                  jobs.add(iMed);
                  // Replaces any earlier mediator tracked for the same input.
                  jres.put(iMed.props, iMed);
                }
              }
            }

            if (found)
            {
              currPos++;
              continue;
            }
            else
              break;
          }

          if (canceller.shouldCancel())
            break;

          currBunch = jobs.size();
          if (peakBunch < currBunch)
            peakBunch = currBunch;

          // With nothing scheduled, wait for a running job; if none runs or finished, end the
          // cycle when no input is pending, otherwise reset basePrio and try another batch.
          if (currBunch == 0)
          {
            int cTh = runner.currThreads;

            if (!runner.waitForNextJobCompletion())
            {
              if (jCnt == 0)
                break;
              else
                JobPriority.resetBasePrio();
            }

            if (canceller.shouldCancel())
              break;

            continue;
          }
          else
          {
            java.util.Collection col = jres.values();

            it = col.iterator();

            while (it.hasNext())
            {
              InvocationMediator curr = (InvocationMediator) it.next();

              // Stops tracking mediators whose state is IVS_EXCEPTION or above.
              if (curr.getInvocationstate() >= InvocationResult.IVS_EXCEPTION)
                it.remove();
            }
          }

          // false means cancellation during submission; returning skips the closing log record,
          // but the finally block still runs.
          if (!executeJobs(jobs))
            return;
        }

        logger.log(Level.FINER, "110");
      }
      finally
      {
        // Records the cycle's peaks, resets basePrio and clears isRunning under locker so the next
        // run() may start a cycle.
        currBunch = 0;

        if (peakCycleBatch < cycleBatchCount)
          peakCycleBatch = cycleBatchCount;

        long execBatch = runner.executions - cycleExecutions;

        if (execBatch > peakExecBatch)
          peakExecBatch = execBatch;

        JobPriority.resetBasePrio();

        synchronized (locker)
        {
          isRunning = false;
          canceller.setIdle();
        }
      }
    }

    /**
     * Collect Input from a specified PIE adapter
     *
     * @param intendedJobs Vector to be used for the collected jobs
     * @param jobPrio TreeMap for job priorities
     * @param jres TreeMap for job's results (if existing)
     * @param name The name of the PIE adapter to be used
     * @return number of jobs intended to be executed
     */
    private int collectFromPieAdapter(Vector intendedJobs, TreeMap jobPrio,
	                                    TreeMap jres, String name)
    {
      // DBQI inputs without a direct IPO step URI may still be resolved through their queue and
      // stream as a cursor.
      boolean dbqCursorMode = false;

      if (name.equals("DBQI"))
        dbqCursorMode = true;

      try
      {
        AdapterPool.AdapterSeed seed = AdapterPool.getAdapter(name);

        SingleAdapterPool pool = seed.getPool(true);

        // A missing or out-of-service pool contributes no jobs.
        if (pool == null)
          return 0;

        if (!pool.isInService())
          return 0;

        InputChecker checker = pool.getInputChecker();
        AdapterProperties[] jobBatch = checker.availableInput(MAXBUNCH);
        // jobCnt starts at the number of inputs and is decremented for each dropped one; inputs
        // skipped because of an earlier mediator stay counted.
        int jobCnt = jobBatch.length;

        for (int i = 0; i < jobBatch.length; i++)
        {
          AdapterProperties curr = jobBatch[i];

          try
          {
            String sUri = AppDeployment.getIPOStepUriByCfgProps(curr);
            AppDeployment.IPODef defn = null;
            AppDeployment.IOCfg ip = null;
            String cursorInstance = null;

            if (sUri == null)
            {
              if (dbqCursorMode)
              {
                sUri = AppDeployment.BlindeQueue.getIPOStepByConcreteQS(curr);

                if (sUri == null)
                {
                  jobCnt--;
                  continue;
                }
                else                          
                {
                  try
                  {
                    defn = AppDeployment.getIPODefByIPOStepUri(sUri);
                    ip = defn.getIp();
                  }
                  catch (XcelleratorException ex)
                  {
                    // XcelleratorException goes to the per-entry handler below, which logs it
                    // without decrementing jobCnt; any other lookup failure drops the input.
                    throw ex;
                  }
                  catch (Throwable th)
                  {
                    jobCnt--;
                    continue;
                  }

                  // A non-null cursorInstance makes JobThread use the cursor trigger.
                  cursorInstance = curr.getProperty("stream");
                }
              }
              else
              {
                jobCnt--; // this one is obviously no more intended to be processed
                continue;
              }
            }
            else
            {
              try
              {
                defn = AppDeployment.getIPODefByIPOStepUri(sUri);
                ip = defn.getIp();
              }
              catch (XcelleratorException ex)
              {
                throw ex;
              }
              catch (Throwable th)
              {
                jobCnt--; // this one is obviously no more intended to be processed
                continue;
              }
            }

            // Inputs of a deployment that is not activated are dropped.
            if (! defn.onerTracker.isActivated())
            {
              jobCnt--; // this one is obviously no more intended to be processed
              continue;
            }
            else
            {
              InvocationMediator iMed =  (InvocationMediator) jres.get(curr);

              if (iMed != null)
              {
                int state = iMed.getLastStateSnapshot();

                // Snapshot -1 skips the input; 0, 1 or 2 end its tracking and skip it for this
                // batch; 3 skips it when the earlier job is sequential or the pool lacks an
                // extended input checker, otherwise it is scheduled again.
                if (state == -1)
                  continue;
                else if ((state == 1) ||
                         (state == 2) ||
                         (state == 0))
                {
                  jres.remove(curr);
                  continue;
                }
                else if ((state == 3) &&
                         ((iMed.isSequential() != 0) || !pool.hasExtendedInputChecker()))
                  continue;
              }

              JobPriority jPri = (JobPriority) jobPrio.get(curr);

              // The first sighting creates the priority, whose constructor contributes; later
              // batches contribute again because basePrio may have been reset.
              if (jPri == null)
              {
                jPri = new JobPriority(ip.getPriority());
                jobPrio.put(curr, jPri);
              }
              else
                jPri.contributeToBasePrio();

              InvocationMediator node = new InvocationMediator(curr,
                                                               cursorInstance,
                                                               pool);

              intendedJobs.add(node);
            }
          }
          catch (Throwable th)
          {
            logger.severe(XcelleratorException.getCallStack(th));
          }
        }

        return jobCnt;
      }
      catch (Throwable th)
      {
        // Failures getting the adapter, pool or input are logged and contribute no jobs.
        logger.severe(XcelleratorException.getCallStack(th));

        return 0;
      }
    }

    /**
     * Execute intended Jobs as prepared in jobs
     *
     * @param jobs collected jobs to be intended for execution
     * @return true in case of normal behavior, false to cancel execution cycle
     */
    private boolean executeJobs(java.util.TreeSet jobs)
    {
      // Cancellation is checked before each submission; an error submitting one job is logged and
      // the loop goes on.
      java.util.Iterator it = jobs.iterator();

      while (it.hasNext())
      {
        try
        {
          if (!canceller.shouldCancel())
          {
            InvocationMediator curr = (InvocationMediator) it.next();

            if (logger.isLoggable(Level.FINER))
              logger.log(Level.FINER, "108", curr.toString());

            runner.executeJob(curr);
          }
          else
            return false;
        }
        catch (Throwable th)
        {
          logger.severe(XcelleratorException.getCallStack(th));
        }
      }

      return true;
    }
  }

  /**
   * XclScheduler constructor to be used with the B1iP_Xcellerator component.
   *
   * @param maxThreads defines maximum number of threads to be
   *                   allowed for execution; 0 means unlimited, a negative
   *                   value is multiplied by the number of processors.
   * @param period defines the number of seconds as waittime between two
   *               check cycles (trigger for available messages).
   */
  XclScheduler(int maxThreads, int period)
    throws XcelleratorException
  {
    // The adapter list is fixed at construction.
    pieAdapters = AdapterPool.enumPieAdapters();

    StringBuffer adList = new StringBuffer();

    for (int i = 0; i < pieAdapters.length; i++)
      adList.append(" " + pieAdapters[i]);

    runner = new JobRunner(maxThreads);
    logger.log(Level.INFO, "109", "" + maxThreads + adList.toString());

    xclTasks = new NamedTimer("XCLScheduler", true);
    // The period is converted from seconds to milliseconds and the first check runs at once.
    xclTasks.schedule(this, 0, period*1000);
  }

  /**
   * provide a snapshot of the internal statistics of the B1iP_Xcellerator
   *
   * @param reset if true, set counters and peak numbers back. Current
   *              number of threads will not be changed.
   * @return SchedulerStat a snapshot instance of SchedulerStat
   */
  SchedulerStat getStatistics(boolean reset)
  {
    return runner.getStatistics(reset);
  }

  /**
   * Create a general DBQI AdapterProperties instance for the queue of the
   * given cursor member, covering all streams.
   */
  private AdapterProperties
    _getGeneralDBQIConfigFromCursorMember(AdapterProperties cursorMember)
  {
    // Keeps only the queue and uses "*" as the stream, so the result covers every stream of that
    // queue.
    String queue = cursorMember.getProperty("queue");
    AdapterProperties curr = new AdapterProperties("DBQI");

    curr.setProperty("queue", queue);
    curr.setProperty("stream", "*");

    return curr;
  }

  public void run()
  {
    synchronized (locker)
    {
      // Allows at most one cycle at a time and none while suspended.
      if (isRunning || suspended)
        return;
      else
      {
        // isRunning is set before the lock is released, so a concurrent run() sees it.
        CheckCycle cycle = new CheckCycle(++checks);
        isRunning = true;

        cycle.start();
      }
    }
  }

  synchronized void cancelScheduler(boolean synchronous)
  {
    synchronized (locker)
    {
      // suspended is set first so no new cycle starts while the timer and the running cycle are
      // cancelled.
      suspended = true;
    }

    xclTasks.cancel();
    canceller.cancel(synchronous);
  }

  synchronized void suspendScheduler(boolean suspend, boolean synchronous)
  {
    synchronized (locker)
    {
      suspended = suspend;
    }

    // Resuming starts a check at once instead of waiting for the next timer tick.
    if (suspend)
      canceller.cancel(synchronous);
    else
      taskHint();
  }

  void taskHint()
  {
    // Runs this task's run() on a new thread, which starts a cycle only under the same running and
    // suspended checks.
    Thread hinter = new Thread(this);

    hinter.start();
  }
}
