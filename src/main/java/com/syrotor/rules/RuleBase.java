/*
 * Wraps one Drools knowledge base that collects compiled packages and hands out sessions over
 * them. addPackage first checks the builder for compile errors and then adds its packages.
 * newSession opens a stateful session on everything added so far and wraps it as a RuleSession.
 */
package com.syrotor.rules;

import java.util.Collection;
import java.util.Iterator;

import org.drools.KnowledgeBase;
import org.drools.KnowledgeBaseFactory;
import org.drools.definition.KnowledgePackage;
import org.drools.definition.rule.Rule;
import org.drools.definition.type.FactType;
import org.drools.event.process.DefaultProcessEventListener;
import org.drools.runtime.StatefulKnowledgeSession;

/*
 * Wrapper Class for Drools KnowledgeBase
 */
public class RuleBase {
	private KnowledgeBase kBase;
	
	public RuleBase() {
		kBase  = KnowledgeBaseFactory.newKnowledgeBase();
	}	

	public void addPackage(RulePackage rulePackage) {
		// Throws IllegalArgumentException before anything is added if the builder recorded compile
		// errors.
		rulePackage.validateKnowledgeBase();
		kBase.addKnowledgePackages(rulePackage.getPackages());
	}
	
	public FactType getFactType(String pkgName, String factName) {
		return kBase.getFactType(pkgName, factName);
	}
	
	/**
	 * Each call opens a new session, which the caller owns and must release with dispose.
	 */
	public RuleSession newSession() {
		StatefulKnowledgeSession session = kBase.newStatefulKnowledgeSession();
		// The default listener's callbacks do nothing.
		session.addEventListener(new DefaultProcessEventListener());
		return new RuleSession(session);
	}
	
	/**
	 * Prints each package name with its process and rule names to standard output.
	 */
	public void debug() {
        Iterator<KnowledgePackage> itr = kBase.getKnowledgePackages().iterator();
        while(itr.hasNext()) {
        	KnowledgePackage k = itr.next();
        	System.out.println("K-Name: "+k.getName());
        	Collection<org.drools.definition.process.Process> p = k.getProcesses();
        	Iterator<org.drools.definition.process.Process> pitr = p.iterator();
        	while (pitr.hasNext()) {
        		System.out.println("Proc: "+pitr.next().getName());
        	}
        	Collection<Rule> r = k.getRules();
        	Iterator<org.drools.definition.rule.Rule> ritr = r.iterator();
        	while (ritr.hasNext()) {
        		System.out.println("Rule: "+ritr.next().getName());
        	}
        }
	}
}
