/*
 * Keeps an in-memory list of active timer definitions for each company database and turns them
 * into concrete timer jobs that run on a java.util.Timer. startTimer loads each configured
 * company's active, incomplete timers and moves any past start forward to the future. It then
 * creates the Timer and starts the scheduler thread. Each schedule() pass picks the timers that
 * are due within two minutes of company time and persists one job per occurrence up to five
 * minutes ahead. Each job is queued with a 30-second offset. All edits to the map, the Timer and
 * the thread happen under mutex; a synchronized id list tracks queued jobs for monitoring.
 */
package com.sap.b1wf.engine.runtime.manager;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.WFBasicConfig;
import com.sap.b1wf.engine.command.CommandBase;
import com.sap.b1wf.engine.command.CommandContext;
import com.sap.b1wf.engine.command.CommandExecutor;
import com.sap.b1wf.engine.datetime.TimerDuration;
import com.sap.b1wf.engine.entity.bpmn.TimerEntity;
import com.sap.b1wf.engine.entity.bpmn.TimerJobEntity;
import com.sap.b1wf.engine.entity.condition.Condition;
import com.sap.b1wf.engine.entity.condition.FieldCondition;
import com.sap.b1wf.engine.entity.condition.OperatorEnum;
import com.sap.b1wf.engine.entity.condition.SchemaCondition;
import com.sap.b1wf.engine.entity.util.PersistentHelper;
import com.sap.b1wf.engine.enumeration.TimerStatus;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.persistent.DISessionFactory;
import com.sap.b1wf.engine.runtime.TimerJobTask;
import com.sap.b1wf.engine.threads.TimerSchedulerThread;
import com.sap.b1wf.interop.datetime.B1Datetime;
import com.sap.b1wf.interop.diapi.Company;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.joda.time.DateTime;

/**
 * Timer event manager
 */
public final class TimerEventManager {

    /**
     * Guards timerEntities, jobTimer and timerSchedulerThread, so start, stop, schedule, add and
     * remove never interleave.
     */
    private final Object mutex = new Object();

    /**
     * Runs commands and per-entity lambdas against a company schema; every load and every database
     * write in this class goes through it.
     */
    private CommandExecutor executor = new CommandExecutor();
    // <companyDb, timerEntity>
    private Map<String, List<TimerEntity>> timerEntities = new Hashtable<String, List<TimerEntity>>();

    // timer that schedule these jobs
    private TimerSchedulerThread timerSchedulerThread = new TimerSchedulerThread();

    private TimerEventManager() { }
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TimerEventManager instance;
    public static TimerEventManager getInstance() {
        if (null == instance) {
            instance = new TimerEventManager();
        }
        return instance;
    }

    /**
     * Null before startTimer and after stopTimer; while it is null, scheduleInternal only logs and
     * queues nothing.
     */
    private Timer jobTimer = null;

    /**
     * Started timer does the job of querying timer entity for individual company to
     * see if any timer is ready for execution.
     */
    public void startTimer() {
        // Each company's timers go through addTimer, which moves past starts forward and saves
        // them, before the Timer exists, so no job can be queued during loading. stopTimer nulls
        // the scheduler thread, so a restart builds a new one.
        synchronized (mutex) {
            for (WFBasicConfig.CompanyInfo companyInfo: B1WFEngine.getInstance().getConfig().getCompanyInfos()) {
                String companyDbName = companyInfo.getCompanyDbName();
                addTimer(companyDbName, executor.execute(new GetTimerEntityCmd(companyDbName)));
            }

            jobTimer = new Timer("WorkflowJobTimer");
            if (null == timerSchedulerThread) {
                timerSchedulerThread = new TimerSchedulerThread();
            }
            timerSchedulerThread.start();
        }
    }

    /**
     * Stop timer
     */
    public void stopTimer() {
        // Timer.cancel discards tasks not yet run, and clearing the map makes the next startTimer
        // reload from the database; ids already in scheduledTimerJobs are left in place.
        synchronized (mutex) {
            if (null != timerSchedulerThread) {
                timerSchedulerThread.quit();
                timerSchedulerThread = null;
            }
            if (null != jobTimer){
                jobTimer.cancel();
                jobTimer = null;
            }

            timerEntities.clear();
        }
    }

    /**
     * Schedule timer job
     */
    public void schedule() {
        synchronized (mutex) {
            for (String companyDbName: timerEntities.keySet()) {
                for (TimerEntity entity: timerEntities.get(companyDbName)) {
                    // Completed timers and timers whose repeat count is null, zero or negative
                    // produce no jobs.
                    if (entity.getIsCompleted() ||
                            null == entity.getRepeatCount() ||
                            0 >= entity.getRepeatCount()) {
                        continue;
                    }

                    // check if scheduled
                    DateTime checkpoint = B1Datetime.getCompanyDateTime(
                            DISessionFactory.getDICompanyForQuery(companyDbName));
                    // Two-minute lookahead: with company time 10:00 the checkpoint is 10:02, so a
                    // timer due at 10:01:30 is scheduled now, while one due at 10:03 waits for a
                    // later pass.
                    checkpoint = checkpoint.plusMinutes(2);
                    if (0 < checkpoint.compareTo(B1Datetime.joinDateAndTime(entity.getUnscheduledStartDate(), entity.getUnscheduledStartTime()))) {
                        schedule(companyDbName, entity);
                    } else {
                        LogHelper.getInstance().logInfo(
                                TimerEventManager.class,
                                "schedule",
                                 "Timer entity's next schedule not reach yet, " +
                                checkpoint.toString(B1Datetime.dateTimeFormatter));
                    }
                }
            }
        }
    }

    /**
     * Expands one due timer into job rows, then saves the timer's advanced start, remaining count
     * and completion flag.
     */
    private void schedule(String companyDbName, TimerEntity entity) {
        DateTime unscheduledDateTime = B1Datetime.joinDateAndTime(entity.getUnscheduledStartDate(), entity.getUnscheduledStartTime());

        LogHelper.getInstance().logInfo(
                TimerEventManager.class,
                "schedule",
                "Scheduling TimerEntity, id=%s, unscheduledStartTime=%s",
                entity.getId(),
                unscheduledDateTime.toString(B1Datetime.dateTimeFormatter));

        DateTime currentDateTime = B1Datetime.getCompanyDateTime(DISessionFactory.getDICompanyForQuery(companyDbName));

        int scheduledCount = 0;
        //{ finding job and schedule
        DateTime scheduleEnd = currentDateTime.plusMinutes(5);
        // Integer.MAX_VALUE as repeat count means unlimited; otherwise it stops once the remaining
        // count is used up. Example: duration 2 minutes, start 10:01, now 10:00, end 10:05 gives
        // jobs at 10:01, 10:03 and 10:05, with the next start at 10:07. With 2 repeats left, only
        // 10:01 and 10:03 are created, and the timer ends at 10:05 with 0 left.
        while ((Integer.MAX_VALUE == entity.getRepeatCount() ||
                    0 < (entity.getUnscheduledRepeatCount()- scheduledCount)) &&
                (unscheduledDateTime.compareTo(scheduleEnd) <= 0)) {
            TimerJobEntity timerJobEntity = new TimerJobEntity();

            DateTime[] _datetime = B1Datetime.splitDateAndTime(unscheduledDateTime);
            timerJobEntity.setStartDate(_datetime[0]);
            timerJobEntity.setStartTime(_datetime[1]);
            timerJobEntity.setStatus(TimerStatus.Scheduled);

            timerJobEntity.setSchema(companyDbName);
            timerJobEntity.setTimer(entity);
            timerJobEntity.setJobHandlerConf(entity.getJobHandlerConf());
            timerJobEntity.setJobHandlerType(entity.getJobHandlerType());

            // Passing true inserts the job row before it is queued.
            scheduleInternal(timerJobEntity, true);

            // Steps exactly one duration from the occurrence just scheduled, so the sequence stays
            // aligned to the original start.
            unscheduledDateTime = getNextUnscheduledStart(entity.getDuration(), unscheduledDateTime);
            scheduledCount++;
        }

        // update the unscheduledStartTime
        DateTime[] _datetime = B1Datetime.splitDateAndTime(unscheduledDateTime);
        entity.setUnscheduledStartDate(_datetime[0]);
        entity.setUnscheduledStartTime(_datetime[1]);
        // Unlimited timers never have their remaining count reduced, so whether they complete
        // depends only on the stored remaining count.
        if (Integer.MAX_VALUE != entity.getRepeatCount()) {
            // minus the count
            entity.setUnscheduledRepeatCount(entity.getUnscheduledRepeatCount() - scheduledCount);
        }
        // check if finished
        if (0 >= entity.getUnscheduledRepeatCount()) {
            entity.setIsCompleted(true);
        }

        DateTime lastUpd = B1Datetime.getCompanyDateTime(DISessionFactory.getDICompanyForQuery(companyDbName));
        entity.setLastUpdate(lastUpd);
        entity.setForceUpdate(true);

        LogHelper.getInstance().logInfo(TimerEventManager.class, "schedule", "Schedule TimerEntity(id=%s) complete, updating database", entity.getId());
        // update database
        executor.execute(entity.getSchema(), entity, e -> {
            EntityManager em = new EntityManager();
            em.update(e);
            return true;
        });
    }

    /**
     * stuff the timerEntity to schedule
     */

    public void scheduleInternal(TimerJobEntity entity, boolean persist) {
        // With persist false, the job is queued in memory only and no row is inserted.
        if (persist) {
            executor.execute(entity.getSchema(), entity, e -> {
                EntityManager em = new EntityManager();
                em.insert(e);
                return true;
            });
        }

        DateTime dateTime = B1Datetime.joinDateAndTime(entity.getStartDate(), entity.getStartTime());
        // Run time is the job start plus 30 seconds, measured against company time rather than the
        // JVM clock.
        dateTime = dateTime.plusSeconds(30);

        DateTime currentDateTime = B1Datetime.getCompanyDateTime(
                DISessionFactory.getDICompanyForQuery(PersistentHelper.getSchema(entity)));

        
        if ( null != jobTimer) {
            LogHelper.getInstance().logInfo(
                    TimerEventManager.class,
                    "scheduleInternal",
                    "Scheduled timeJobEntity, id=%s, to run at %s", entity.getId(), dateTime);

            // NOTE: place 30 seconds delay at default
            long delay = dateTime.getMillis() - currentDateTime.getMillis();
            // Past-due jobs get delay 0 and run at once. Example: start 10:01:00 and now 10:00:45
            // give a run time of 10:01:30 and a delay of 45000 ms.
            delay = (delay < 0) ? 0 : delay;
            jobTimer.schedule(new TimerJobTask(entity), delay);
            // The id is recorded only after the task is queued, so isTimerScheduled is true only
            // for jobs that actually reached the Timer.
            onTimerScheduled(entity.getId());
        } else {
            // When the Timer is null, a job persisted above stays in the database but is not
            // queued.
            LogHelper.getInstance().logInfo(
                    TimerEventManager.class,
                    "scheduleInternal",
                    "Failed to put the timeJobEntity(id=%s) to timer, timer=%s, compareTime=%s", entity.getId(), jobTimer, dateTime);
        }
    }

    /**
     * An entity already in the list, as decided by contains and so by its equals, is ignored
     * completely: it is not moved forward and not saved. The company's list is created on first
     * use.
     */
    public void addTimer(String companyDbName, TimerEntity entity, DateTime now) {
        synchronized (mutex) {
            List<TimerEntity> timers = timerEntities.get(companyDbName);
            if (null == timers) {
                timerEntities.put(companyDbName, new ArrayList<TimerEntity>());
                timers = timerEntities.get(companyDbName);
            }
            if (!timers.contains(entity)) {
                // suggest the unscheduled start time if it is invalid
                DateTime origUnscheduled =
                        B1Datetime.joinDateAndTime(entity.getUnscheduledStartDate(), entity.getUnscheduledStartTime());

                DateTime[] suggestedUnscheduled =
                        B1Datetime.splitDateAndTime(getNextUnscheduledStart(entity.getDuration(), origUnscheduled, now));
                entity.setUnscheduledStartDate(suggestedUnscheduled[0]);
                entity.setUnscheduledStartTime(suggestedUnscheduled[1]);

                executor.execute(companyDbName, entity, e -> {
                    EntityManager em = new EntityManager();
                    em.update(e);
                    return true;
                });

                timers.add(entity);
            }
        }
    }

    /**
     * Unlike the single-entity overload, this moves forward and saves every passed entity,
     * including ones already held in memory; merging and duplicate filtering happen afterwards.
     */
    public void addTimer(String companyDbName, List<TimerEntity> entities) {
        synchronized (mutex) {
            // adjust the start up time
            Company company = DISessionFactory.getDICompanyForQuery(companyDbName);
            DateTime now = B1Datetime.getCompanyDateTime(company);
            for (TimerEntity timer : entities) {
                DateTime origUnscheduled =
                        B1Datetime.joinDateAndTime(timer.getUnscheduledStartDate(), timer.getUnscheduledStartTime());

                DateTime[] suggestedUnscheduled =
                        B1Datetime.splitDateAndTime(getNextUnscheduledStart(timer.getDuration(), origUnscheduled, now));

                timer.setUnscheduledStartDate(suggestedUnscheduled[0]);
                timer.setUnscheduledStartTime(suggestedUnscheduled[1]);
            }

            executor.execute(companyDbName, entities, entity1 -> {
                EntityManager em = new EntityManager();
                em.update(entity1);
                return true;
            });

            List<TimerEntity> timers = timerEntities.get(companyDbName);
            // If the company has no list or an empty one, the caller's list object itself is
            // stored, so later addTimer and removeTimer calls change that list.
            if (null == timers || 0 >= timers.size()) {
                // new timer
                timerEntities.put(companyDbName, entities);
            } else {
                // append timer at the end of the collection
                for (TimerEntity entity : entities) {
                    if (timers.contains(entity)) {
                        // no need to add already exists timerEntity
                        continue;
                    }

                    timers.add(entity);
                }
            }
        }
    }

    /**
     * Affects the in-memory list only; the database row and any jobs already queued on the Timer
     * are untouched.
     */
    public void removeTimer(String companyDbName, TimerEntity entity) {
        synchronized (mutex) {
            List<TimerEntity> timers = timerEntities.get(companyDbName);
            if (null != timers && 0 < timers.size()) {
                if (timers.contains(entity)) {
                    timers.remove(entity);
                }
            }
        }
    }

    /**
     * Query by example: a probe TimerEntity carries the wanted field values, and each
     * FieldCondition compares one named column against the probe with Equal, combined with a
     * schema filter.
     */
    private static final class GetTimerEntityCmd extends CommandBase<List<TimerEntity>> {

        public GetTimerEntityCmd(String companyDbName) {
            super(companyDbName);
        }

        @Override
        public List<TimerEntity> execute(CommandContext commandContext) {
            EntityManager em = new EntityManager();

            List<Condition> conds = new ArrayList<Condition>();
            conds.add(new SchemaCondition(companyDbName));

            TimerEntity entity = new TimerEntity();
            entity.setIsActive(true);
            entity.setIsCompleted(false);
            conds.add(new FieldCondition(entity, em.getField(TimerEntity.class, "IsActive"), OperatorEnum.Equal));
            conds.add(new FieldCondition(entity, em.getField(TimerEntity.class, "IsComplete"), OperatorEnum.Equal));

            return em.find(TimerEntity.class, conds);
        }
    }

    /**
     * Get timers
     * @return list of TimerEntity
     */
    public final List<TimerEntity> getTimers(String companyDbName) {
        // Returns the live list, not a copy, without taking mutex; it is null for a company that
        // was never added.
        return timerEntities.get(companyDbName);
    }

    /**
     * A start at or after now is returned unchanged; otherwise whole durations are added until the
     * result is strictly after now. Example: start 09:00, duration 1 hour, now 11:30 gives 10:00,
     * 11:00 and finally 12:00.
     */
    private DateTime getNextUnscheduledStart(TimerDuration duration, DateTime origUnscheduled, DateTime now) {
        // A cycle without a start (R2/PT20S) counts from now, its activation: one duration later.
        if (null == origUnscheduled) {
            return getNextUnscheduledStart(duration, now);
        }
        // A date timer has no duration: its one start stays as it is.
        if (null == duration || 0 <= origUnscheduled.compareTo(now)) {
            return origUnscheduled;
        }

        DateTime nextUnscheduled = origUnscheduled;
        do {
            nextUnscheduled = nextUnscheduled.plusYears(duration.getYear());
            nextUnscheduled = nextUnscheduled.plusMonths(duration.getMonth());
            nextUnscheduled = nextUnscheduled.plusWeeks(duration.getWeek());
            nextUnscheduled = nextUnscheduled.plusDays(duration.getDay());
            nextUnscheduled = nextUnscheduled.plusHours(duration.getHour());
            nextUnscheduled = nextUnscheduled.plusMinutes(duration.getMinute());
            nextUnscheduled = nextUnscheduled.plusSeconds(duration.getSecond());
        } while (nextUnscheduled.compareTo(now) <= 0);

        return nextUnscheduled;
    }

    /**
     * Applies one duration step. The fields are added from largest to smallest, and Joda clamps
     * the day of the month, so Jan 31 plus one month becomes the last day of February.
     */
    private DateTime getNextUnscheduledStart(TimerDuration duration, DateTime scheduled) {
        if (null == duration) {
            return scheduled;
        }
        DateTime next = scheduled;
        next = next.plusYears(duration.getYear());
        next = next.plusMonths(duration.getMonth());
        next = next.plusWeeks(duration.getWeek());
        next = next.plusDays(duration.getDay());
        next = next.plusHours(duration.getHour());
        next = next.plusMinutes(duration.getMinute());
        next = next.plusSeconds(duration.getSecond());

        return next;
    }

    // Schedule timer job id, use for monitoring
    private List<Long> scheduledTimerJobs = Collections.synchronizedList(new ArrayList<Long>());

    /**
     * On timer expired
     *
     * @param timerId timer id
     */
    public boolean onTimerCompleted(Long timerId) {
        // Because timerId is a Long, List.remove(Object) is used rather than remove(int); it
        // removes one occurrence and returns false if the id is absent.
        return scheduledTimerJobs.remove(timerId);
    }

    /**
     * On timer scheduled
     *
     * @param timerId timer id
     * @return true if operation is successful else false
     */
    public boolean onTimerScheduled(Long timerId) {
        // Always true for an ArrayList, and duplicates are kept, so an id queued twice needs two
        // completions before isTimerScheduled turns false.
        return scheduledTimerJobs.add(timerId);
    }

    /**
     * Check if timer is scheduled
     *
     * @param timerId timer id
     * @return true if the timer is scheduled else false
     */
    public boolean isTimerScheduled(Long timerId) {
        // Membership check on the synchronized list; true while at least one occurrence of the id
        // remains.
        return scheduledTimerJobs.contains(timerId);
    }
}
