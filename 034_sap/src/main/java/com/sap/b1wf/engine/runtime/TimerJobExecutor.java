/*
 * Owns the timer-job thread and a worker pool for one company database. start builds both lazily
 * and starts the thread. stop quits the thread, shuts the pool down and clears the references. The
 * mutex keeps start and stop from interleaving. executeJob submits to the pool, so it needs start
 * to have run and stop not to have run since.
 */
package com.sap.b1wf.engine.runtime;

import com.sap.b1wf.engine.command.CommandExecutor;
import com.sap.b1wf.engine.entity.bpmn.TimerJobEntity;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.threads.TimerJobThread;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TimerJobExecutor {

	private String companyDbName;
	private CommandExecutor commandExecutor;
	private final Object mutex = new Object();
	private TimerJobThread timerJobThread = null;
	private ThreadPoolExecutor threadPoolExecutor;
	private BlockingQueue<Runnable> blockingQueue;
	
	public TimerJobExecutor(String companyDbName, CommandExecutor commandExecutor) {
		
		setCompanyDbName(companyDbName);
		this.commandExecutor = commandExecutor;
		
	}
	
	public String getCompanyDbName() {
		return companyDbName;
	}

	public void setCompanyDbName(String companyDbName) {
		this.companyDbName = companyDbName;
	}
	
	public CommandExecutor getCommandExecutor() {
		return commandExecutor;
	}

	public void setCommandExecutor(CommandExecutor commandExecutor) {
		this.commandExecutor = commandExecutor;
	}

	public void start() {
		synchronized (mutex) {
			LogHelper.getInstance().logInfo(TimerJobExecutor.class, "start", "Job executor on %s shutting", companyDbName);
			if (null == timerJobThread) {
				timerJobThread = new TimerJobThread(this);
			}
			if (null == blockingQueue) {
				// The queue holds at most 10 waiting tasks. With the pool below, a task arriving
				// when 10 core threads are busy waits here. Extra threads, up to 20000, are made
				// only once 10 tasks are queued, and idle extra threads end after 1000 ms.
				blockingQueue = new ArrayBlockingQueue<Runnable>(10);
			}		

			if (null == threadPoolExecutor) {
				threadPoolExecutor = new ThreadPoolExecutor(10, 20000, 1000L, TimeUnit.MILLISECONDS, blockingQueue);
			}

			timerJobThread.start();
		}		
	}

	public void stop() {
		synchronized (mutex) {
			if (null != timerJobThread) {
				timerJobThread.quit();
			}
			
			if (null != threadPoolExecutor) {
				threadPoolExecutor.shutdown();
			}			

			// Clearing the fields lets a later start build a new thread and pool, since a pool
			// that has been shut down accepts no more tasks.
			timerJobThread = null;
			blockingQueue = null;
			threadPoolExecutor = null;
			LogHelper.getInstance().logInfo(TimerJobExecutor.class, "stop", "Job executor on %s shutted", companyDbName);
		}		
	}

	public void executeJob(final TimerJobEntity job) {
		threadPoolExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
			}
			
		});
	}
	
}
