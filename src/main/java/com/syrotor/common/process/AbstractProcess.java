/*
 * Base for rule processes that run doExecute on a background thread and report completion through
 * a flag. execute starts the thread, and run marks the process finished whether doExecute returns
 * or throws. Helpers build a rule base and read a flow id from the configuration bean, keyed by
 * the process name given to the constructor.
 */
package com.syrotor.common.process;

import com.selvatix.process.RuleProcess;
import com.syrotor.icollection.constants.RuleConstants;
import com.syrotor.icollection.manager.Configuration;
import com.syrotor.rules.RuleBase;
import com.syrotor.rules.RulePackage;
import com.utils.ApplicationContextHolder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractProcess implements RuleProcess {
   protected final Logger log = Logger.getLogger(this.getClass());

   private String processName;
   private boolean finished = false;
   /**
    * Replaced on each execute call, so calling execute twice starts a second thread and keeps only
    * the newest reference.
    */
   protected Thread runner;
   
   protected abstract void doExecute();

   protected AbstractProcess(String processName) {
      this.processName = processName;
   }
   
   public void run() {
     try {
       doExecute();
     }
     finally {
       finished = true;
     }
   }

   public void execute() {
     runner = new Thread(this);
     runner.start();
   }
   
   protected <T> T getBean(String name, Class<T> type) {
      return ApplicationContextHolder.getContext().getBean(name, type);
   }

   
   protected RuleBase createRuleBase() {
      return createRuleBase(processName);
   }

   protected String getProcessFlowId() {
      return getProcessFlowId(processName);
   }
   
   /**
    * Each configured map supplies a name and type for one rule resource; if no list is configured,
    * the method returns null.
    */
   protected RuleBase createRuleBase(String processName) {
      List<Map<String, String>> ruleList = null;

      Configuration config = getBean("configuration", Configuration.class);

      ruleList = config.getPropertyList(processName, RuleConstants.Config.RULE_PROPERTY);

      if(ruleList != null) {
         try {
            RulePackage rulePackage = new RulePackage();
            String rName, rType;
            for(Map<String, String> ruleProps : ruleList) {
               rName = ruleProps.get(RuleConstants.Config.NAME_PROPERTY);
               rType = ruleProps.get(RuleConstants.Config.TYPE_PROPERTY);

               rulePackage.addRuleResource(rName, rType);
            }

            RuleBase ruleBase = new RuleBase();
            ruleBase.addPackage(rulePackage);
            return ruleBase;
         }
         catch(Exception e) {
              // An IOException cause or an IllegalArgumentException is logged and gives null, so
              // callers must check for null; any other failure is wrapped in a RuntimeException
              // and thrown.
              if(e.getCause() instanceof IOException){
                  log.error("fileNotFound:"+e.getCause());
                  return null;
              }else if(e instanceof java.lang.IllegalArgumentException){
                  log.error("rulePackageError:"+e);
                  return null;
              }
            throw new RuntimeException(e);
         }
      }

      return null;
   }
   
   protected String getProcessFlowId(String processName) {
      Configuration config = getBean("configuration", Configuration.class);
      // Reads the name sub-property under the flow property of the given process.
      return config.getSubPropertyValue(processName, RuleConstants.Config.FLOW_PROPERTY, RuleConstants.Config.NAME_PROPERTY);
   }
   
   protected String getProcessName() {
      return this.processName;
   }
   
   public boolean isFinished() {
      return this.finished;
   }
}
