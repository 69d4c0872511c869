/*
 * Each minute fetches the timer jobs of one company through the executor's command executor. Each
 * job that the shared TimerEventManager has not yet scheduled is handed to it, so jobs already
 * scheduled are never scheduled twice across scans.
 */
package com.sap.b1wf.engine.threads;

import com.sap.b1wf.engine.command.GetTimerJobsCmd;
import com.sap.b1wf.engine.entity.bpmn.TimerJobEntity;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.runtime.TimerJobExecutor;
import com.sap.b1wf.engine.runtime.manager.TimerEventManager;

import java.util.List;

/**
 * Timer Scan Thread
 * 
 *
 */
public final class TimerJobThread extends SimpleThread {
  private TimerJobExecutor executor;
  
  public TimerJobThread(TimerJobExecutor executor) {
    super(TimerJobThread.class.getSimpleName());
    this.executor = executor;      
    // The interval is in milliseconds; 60000 is one minute.
    this.interval = 60000; // 1 minuter
  }
  
  @Override
  public void run() {
    LogHelper.getInstance().logInfo(TimerJobThread.class, "run", executor.getCompanyDbName() + " starting to acquire jobs");
    while (!isQuitting()) {
      try {
        GetTimerJobsCmd command = new GetTimerJobsCmd(executor.getCompanyDbName());
        List<TimerJobEntity> entities = executor.getCommandExecutor().execute(command);
        // The continue still runs the finally block, so an empty scan also waits the full
        // interval.
        if (null == entities || 0 >= entities.size())
          continue;
        
        for (TimerJobEntity timerJobEntity : entities) {
          if (TimerEventManager.getInstance().isTimerScheduled(timerJobEntity.getId()))
            continue;
          
          // The second argument is passed as false for every job found by the scan.
          TimerEventManager.getInstance().scheduleInternal(timerJobEntity, false);
        }
      } catch (Exception ex) {
        LogHelper.getInstance().logException(ex);
      } finally {
        this.sleepAWhile();
      }
    }
  }
}
