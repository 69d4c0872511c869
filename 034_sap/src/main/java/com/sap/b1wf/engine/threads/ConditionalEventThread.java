/*
 * Runs a background loop that, on each tick, starts workflows whose conditional start event holds
 * true. Each pass first collects the active templates of every configured company through
 * GetActiveTemplateCmd. It then evaluates the condition script of each conditional process in that
 * company. If the result is true, it starts the workflow with StartWorkflowCmd, unless the event
 * disallows multiple instances and GetActiveInstanceCmd finds one still in progress. Every query
 * and start goes through the shared CommandExecutor, and the thread sleeps the configured number
 * of minutes between passes.
 */
package com.sap.b1wf.engine.threads;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.WFBasicConfig;
import com.sap.b1wf.engine.command.CommandBase;
import com.sap.b1wf.engine.command.CommandContext;
import com.sap.b1wf.engine.command.CommandExecutor;
import com.sap.b1wf.engine.command.StartWorkflowCmd;
import com.sap.b1wf.engine.core.bpmn.events.EventDefinition;
import com.sap.b1wf.engine.core.common.FFormalExpression;
import com.sap.b1wf.engine.core.data.FDataObject;
import com.sap.b1wf.engine.core.events.FConditionalEventDefinition;
import com.sap.b1wf.engine.core.events.FStartEvent;
import com.sap.b1wf.engine.core.process.FProcess;
import com.sap.b1wf.engine.entity.bpmn.InstanceEntity;
import com.sap.b1wf.engine.entity.bpmn.TemplateEntity;
import com.sap.b1wf.engine.enumeration.InstanceStatus;
import com.sap.b1wf.engine.enumeration.StartType;
import com.sap.b1wf.engine.enumeration.TemplateStatus;
import com.sap.b1wf.engine.ext.StartContext;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.log.LogMessageId;
import com.sap.b1wf.engine.persistent.DISessionFactory;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.engine.script.ExpressionManager;
import com.sap.b1wf.engine.script.PrintFunction;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Scheduler for conditional events
 */
public final class ConditionalEventThread extends SimpleThread {

  private CommandExecutor executor;

  /**
   * Constract of conditional event thread
   * 
   * @param executor
   */
  public ConditionalEventThread(CommandExecutor executor) {
    super(ConditionalEventThread.class.getSimpleName());
    this.executor = executor;
    // configured interval is in minutes
    this.interval = 60000L * B1WFEngine.getInstance().getConfig().getCondEventInterval();
  }
  
  /**
   * Executor of expression of checking condition
   * @return
   */
  private ExpressionManager getExpressionManager(String companyDbName, StartContext context) {
    // A fresh manager is built for every condition, so bindings from one evaluation never carry
    // into the next.
    ExpressionManager exprMgr = new ExpressionManager();
    try {
      exprMgr.getScriptEngine().put("company", DISessionFactory.getDICompanyForQuery(companyDbName));
      exprMgr.getScriptEngine().put("StartService", context);
      exprMgr.getScriptEngine().put("print", PrintFunction.getInstance());
    } catch (Exception e) {
      // On failure the manager is still returned, holding whatever bindings were put before the
      // exception, so the condition is evaluated anyway.
      LogHelper.getInstance().logException(LogMessageId.eExecuteConditionalStartEventFail, e);
    }
    
    return exprMgr;
  }
  

  /**
   * <p>Scan all conditional events in the Active templates
   * <p>Evaluate the condition and start it
   * <li> 1. Condition evaluated as true
   * <li> 2. Multiple=false, no other instance of the same start event is running concurrently
   */
  @Override
  public void run() {
    LogHelper.getInstance().logInfo(ConditionalEventThread.class, "run", this.getName() + " starting to schedule timers");
    while (!isQuitting()) {
      try {
        // Companies with no active templates are left out of this map, so the second phase never
        // visits them.
        Map<String, List<TemplateEntity>> templateEntities = new Hashtable<String, List<TemplateEntity>>();
        for (WFBasicConfig.CompanyInfo companyInfo : B1WFEngine.getInstance().getConfig().getCompanyInfos()) {
          List<TemplateEntity> entities = executor.execute(new GetActiveTemplateCmd(companyInfo.getCompanyDbName()));
          if (null == entities || 0 >= entities.size())
            continue;
          
          templateEntities.put(companyInfo.getCompanyDbName(), entities);
        }
        
        Map<String, List<EventDefinition>> conditions = new Hashtable<String, List<EventDefinition>>();
        for (String companyDbName : templateEntities.keySet()) {
          if (null == conditions.get(companyDbName))
            conditions.put(companyDbName, new ArrayList<EventDefinition>());
          
          for (TemplateEntity entity : templateEntities.get(companyDbName)) {
            // Only templates whose start type is Conditional and whose definition is a process are
            // evaluated; all others are passed over without error.
            if (StartType.Conditional != entity.getTemplate().getStartType())
              continue;
          
            if (!(entity.getTemplate() instanceof FProcess))
              continue;
            
            FProcess process = (FProcess)entity.getTemplate();
            FStartEvent startEvent = (FStartEvent)process.getStartEvent();
            FConditionalEventDefinition condDefinition = (FConditionalEventDefinition)startEvent.getEventDefinition();
            if (null != condDefinition) {   
              StartContext context = null;
              // The context wraps the start parameter when there is one; otherwise null is passed
              // both to the script bindings and to the start command.
              if (null != startEvent.getStartParam()) {
                context = new StartContext((FDataObject)startEvent.getStartParam());
              }
              
              // If condition evaluate true
              String condText = ((FFormalExpression)condDefinition.getCondExpr()).getText();
              Object result = getExpressionManager(companyDbName, context).eval(condText);
              // Boolean.valueOf is true only for the text "true" in any case. A result of
              // Boolean.TRUE or "TRUE" starts the workflow, while 1 or "yes" does not.
              if (null != result && Boolean.valueOf(result.toString())) {
                // When the event does not allow multiple instances, an in-progress instance of the
                // same template suppresses the start for this pass; the condition is tested again
                // on the next tick.
                if (!condDefinition.isMultiInst()) {
                  // whether any previous instance is active
                  List<InstanceEntity> instances = executor.execute(new GetActiveInstanceCmd(companyDbName, entity));
                  if (null != instances && 0 < instances.size())
                    continue;
                }
                
                // Start workflow
                StartWorkflowCmd command = new StartWorkflowCmd(companyDbName, process, context);
                executor.execute(command);
              }
            }
          }
        }      
      } catch (Exception ex) {
        // Any exception ends the current pass, so templates after the failing one wait until the
        // next tick; the loop itself keeps running.
        LogHelper.getInstance().logException(LogMessageId.eExecuteConditionalStartEventFail, ex);
      } finally {
        try {
          this.sleepAWhile();
        } catch (Exception ex) {
          LogHelper.getInstance().logException(LogMessageId.eExecuteConditionalStartEventFail, ex);
        }
      }
    }
  }
  
  /**
   * Get active templates via command
   *
   */
  public static final class GetActiveTemplateCmd extends CommandBase<List<TemplateEntity>> {
    /**
     * Constract of GetActiveTemplateCmd
     * @param companyDbName
     */
    public GetActiveTemplateCmd(String companyDbName) {
      super(companyDbName);
    }
    
    /**
     * Execute command
     * @return
     */
    @Override
    public List<TemplateEntity> execute(CommandContext commandContext) {
      // Queries by example: the entity carries only the Active status, so the query returns every
      // active template of the company.
      EntityManager em = new EntityManager();
      TemplateEntity entity = new TemplateEntity();
      entity.setStatus(TemplateStatus.Active);
      return em.find(companyDbName, entity);
    }
  }

  /**
   * Get active instances via command
   *
   */
  public static final class GetActiveInstanceCmd extends CommandBase<List<InstanceEntity>> {
    private TemplateEntity templateEntity;
    
    /**
     * Constract of GetActiveInstanceCmd
     * @param companyDbName
     * @param templateEntity
     */
    public GetActiveInstanceCmd(String companyDbName, TemplateEntity templateEntity) {
      super(companyDbName);
      this.templateEntity = templateEntity;
    }
    
    /**
     * Execute command
     * @return
     */
    @Override
    public List<InstanceEntity> execute(CommandContext commandContext) {
      // The example instance matches the InProgress status, this company's schema and the template
      // definition taken from the deployment cache by the template's id.
      InstanceEntity instance = new InstanceEntity();
      instance.setStatus(InstanceStatus.InProgress);
      instance.setTemplate(B1WFEngine.getInstance().getConfig().getDeploymentCache().findDefinition(templateEntity.getTemplate().getId()));
      instance.setSchema(companyDbName);
      EntityManager em = new EntityManager();
      return em.find(instance);
    }
  }
}
