/*
 * Thin wrapper around a stateful Drools session. Facts are inserted as RuleModel objects and
 * globals set by name, then rules are fired or processes started, and dispose releases the session
 * once the work is done.
 */
package com.syrotor.rules;

import java.util.Collection;
import java.util.Map;

import org.drools.runtime.StatefulKnowledgeSession;
import org.drools.runtime.process.ProcessInstance;

/**
 * <code>RuleSession</code> is a wrapper class for the 
 * Drools <code>StatefulKnowledgeSession</code> class.<br>  
 */
public class RuleSession {
    private StatefulKnowledgeSession kSession;
    
    public RuleSession(StatefulKnowledgeSession session) {
    	kSession = session;
    }

    /**
     * The session cannot be used after this.
     */
    public void dispose() {
        kSession.dispose();
    }
  
    public void setGlobal(String name, Object o) {
    	kSession.setGlobal(name, o);	
    }

    public void insert(RuleModel o) {
        // Only RuleModel instances can be inserted through this wrapper.
        kSession.insert(o);
    }

    public Collection<Object> getObjects() {
        return kSession.getObjects();
    }

    public void executeRules() {
    	// Fires the rules activated by the facts inserted so far.
    	kSession.fireAllRules();   
    }   
    
    public ProcessInstance executeProcess(String procName, Map<String, Object> paramMap) {
    	// Starts the process with the given id and returns its instance; the map entries become
    	// its process variables.
    	return kSession.startProcess(procName, paramMap);
    }
    
    public ProcessInstance executeProcess(String procName) {
    	return kSession.startProcess(procName);
    }
        
    public void debug() { 
        System.out.println("Total = "+ (kSession.getFactCount())+" Facts");
        System.out.println("Session = "+kSession);
    }
}
