/*
 * Claims and keeps ownership of the common database for this engine through a single engine-info
 * row. start(engineAddr) must be used instead of the plain Thread start: it checks the existing
 * row and decides whether this engine may take over. It then writes its own row and starts the
 * loop. The loop refreshes the row every 30 seconds with the server time and a next-update time
 * two minutes ahead. quit clears the next-update time so that another engine can claim the
 * database right away.
 */
package com.sap.b1wf.engine.threads;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.WFBasicConfig;
import com.sap.b1wf.engine.entity.bpmn.EngineInfoEntity;
import com.sap.b1wf.engine.entity.util.EntityField;
import com.sap.b1wf.engine.entity.util.PersistentHelper;
import com.sap.b1wf.engine.entity.util.SqlHelper;
import com.sap.b1wf.engine.enumeration.DatabaseTypeEnum;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.persistent.DISessionFactory;
import com.sap.b1wf.engine.persistent.HanaSession;
import com.sap.b1wf.engine.persistent.PersistentManager;
import com.sap.b1wf.engine.persistent.PersistentSession;
import com.sap.b1wf.engine.persistent.SqlServerSession;
import com.sap.b1wf.interop.datetime.B1Datetime;
import com.sap.b1wf.interop.diapi.Company;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public final class HeartBeatThread extends SimpleThread {
  private EngineInfoEntity createEngineInfoEntity(String engineAddr, int hashCode, String version, DateTime startTime, DateTime lastUpd, DateTime nextUpd, String companyDbs) {
    EngineInfoEntity eng = new EngineInfoEntity();
    eng.setAddress(engineAddr);
    eng.setHashCode(hashCode);
    eng.setVersion(version);
    eng.setStartTime(startTime);
    eng.setLastUpdate(lastUpd);
    eng.setNextUpdate(nextUpd);
    eng.setCompanyDBs(companyDbs);
    return eng;
  }
  
  public HeartBeatThread() {
    super(HeartBeatThread.class.getSimpleName());
    interval = 30 * 1000; // 30 seconds
  }

  private boolean isActive = false;
  private boolean hasOwnershipOfCommonDB = false;
  private PersistentSession persistentSession;
  private EngineInfoEntity engineInfo;
  
  public void start(String engineAddr) {
    // The hash of the engine configuration is stored next to the address; together they identify
    // the engine that owns the row.
    int hashCode = B1WFEngine.getInstance().getConfig().hashCode();
    String commonDbName = B1WFEngine.getInstance().getConfig().getCommonDbName();
    String tableName = PersistentHelper.initEntityTable(EngineInfoEntity.class, false);
    // The session is opened only when none is held; quit sets it back to null, so a later start
    // opens a new one.
    if (null == this.persistentSession) {
      if (DatabaseTypeEnum.dst_HANADB.equals(B1WFEngine.getInstance().getConfig().getDbType()))
        this.persistentSession = PersistentManager.getSessionFactory(HanaSession.class).openSession();
      else 
        this.persistentSession = PersistentManager.getSessionFactory(SqlServerSession.class).openSession();
    }
    
    try {
      List<EngineInfoEntity> engineInfoEntities = persistentSession.select(EngineInfoEntity.class, new LinkedList<>());
      SqlHelper sqlHelper = PersistentHelper.getSqlHelperEx();
      Company company = DISessionFactory.getDICompanyForQuery(commonDbName);
      // Server time from the common database is used rather than the local clock, so all engines
      // compare against the same clock.
      DateTime startTime = B1Datetime.getServerDateTime(company);
      StringBuilder companyDbs = new StringBuilder();
      for (WFBasicConfig.CompanyInfo companyInfo : B1WFEngine.getInstance().getConfig().getCompanyInfos()) {
        companyDbs.append(companyInfo.getCompanyDbName());
        companyDbs.append(";");
      }
      
      if (null != engineInfoEntities && engineInfoEntities.size() > 0) {
        engineInfo = engineInfoEntities.get(0);
        // The existing row is treated as stale when its next-update time is null (cleared by
        // quit), its hash code is 0, or its next-update time lies before now. For example, a row
        // expecting 10:02 seen at 10:05 is deleted and replaced by this engine's row.
        if (null == engineInfo || null == engineInfo.getNextUpdate() || 0 == engineInfo.getHashCode() || engineInfo.getNextUpdate().compareTo(startTime) < 0) {
          Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(EngineInfoEntity.class);
          persistentSession.doQuery(commonDbName, sqlHelper.buildDeleteStatement(commonDbName, tableName, entityFields, engineInfo));
          engineInfo = createEngineInfoEntity(engineAddr, hashCode, "920170", startTime, startTime, startTime.plusMinutes(2), companyDbs.toString());
          persistentSession.insert(engineInfo);
        } else {
          // A live row is reused only by the same address and configuration hash, as happens on a
          // restart of the same engine; a row still live from any other engine stops startup.
          if (!engineInfo.getAddress().equals(engineAddr) || engineInfo.getHashCode() != hashCode) {
            throw new RuntimeException(String.format("Another workflow engine (addrss = %s) is running on the same common db from %s, pls. stop the engine first.", engineInfo.getAddress(), engineInfo.getStartTime()));
          }
          
          engineInfo = createEngineInfoEntity(engineAddr, hashCode, "920170", startTime, startTime, startTime.plusMinutes(2), companyDbs.toString());
          persistentSession.update(engineInfo);
        }
      } else {
        engineInfo = createEngineInfoEntity(engineAddr, hashCode, "920170", startTime, startTime, startTime.plusMinutes(2), companyDbs.toString());
        persistentSession.insert(engineInfo);
      }
      
      // Set before start() so that run's loop condition holds from its first check.
      hasOwnershipOfCommonDB = true;
      persistentSession.flush();
      start();
    } catch (Exception e) {
      e.printStackTrace();
      // Every failure, including the refusal above, is rethrown unchecked, so the caller's startup
      // fails and the thread is never started.
      throw new RuntimeException(e);
    }
  }

  @Override
  public void run() {
    isActive = true;
    // The loop ends when quit clears ownership or raises the stop flag.
    while (isActive && hasOwnershipOfCommonDB && !isQuitting()) {
      try {
          Company company = DISessionFactory.getDICompanyForQuery(B1WFEngine.getInstance().getConfig().getCommonDbName());
          DateTime currentSvrTime = B1Datetime.getServerDateTime(company);
          StringBuilder companyDbs = new StringBuilder();
          for (WFBasicConfig.CompanyInfo companyInfo : B1WFEngine.getInstance().getConfig().getCompanyInfos()) {
            companyDbs.append(companyInfo.getCompanyDbName());
            companyDbs.append(";");
          }          
          // Each beat pushes the next-update time two minutes past the current server time. For
          // example, with a 30 second interval about four beats must fail in a row before another
          // engine would see the row as stale.
          engineInfo.setLastUpdate(currentSvrTime);
          engineInfo.setNextUpdate(currentSvrTime.plusMinutes(2));
          engineInfo.setCompanyDBs(companyDbs.toString());
          persistentSession.update(engineInfo);
          persistentSession.flush();
      } catch (Exception ex) {
        // A failed beat is only logged as a warning; the loop keeps running and tries again on the
        // next tick.
        LogHelper.getInstance().logWarning(HeartBeatThread.class, WFError.HeartBeatError, ex.getMessage());
      } finally {
        try {
          this.sleepAWhile();
        } catch (Exception e) {
          LogHelper.getInstance().logException(e);
        }
      }
    }
    
    isActive = false;
  }

  @Override
  public void quit() {
    LogHelper.getInstance().logInfo(HeartBeatThread.class, "quit", "Shuting down the heart beat thread");
    // super.quit blocks until the run loop next checks isQuitting, so the final update below does
    // not race a heartbeat.
    super.quit();
    LogHelper.getInstance().logInfo(HeartBeatThread.class, "quit", "clean heart beat info, ownership = " + hasOwnershipOfCommonDB);
    if (hasOwnershipOfCommonDB) {
      Company company = DISessionFactory.getDICompanyForQuery(B1WFEngine.getInstance().getConfig().getCommonDbName());
      DateTime currentSvrTime = B1Datetime.getServerDateTime(company);
      engineInfo.setLastUpdate(currentSvrTime);
      // A null next-update time makes the next start on any engine treat the row as stale and take
      // it over at once.
      engineInfo.setNextUpdate(null);
      try {
        persistentSession.update(engineInfo);
        persistentSession.flush();
      } finally {
        this.persistentSession = null;
      }
      LogHelper.getInstance().logInfo(HeartBeatThread.class, "quit", "heart beat info cleaned");
    }
    
    hasOwnershipOfCommonDB = false;
  }
}
