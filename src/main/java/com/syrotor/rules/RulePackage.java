/*
 * Collects rule sources of various Drools resource types into one knowledge builder, which
 * compiles each resource as it is added. Compile problems are recorded rather than thrown and only
 * surface when validateKnowledgeBase checks them. Callers add resources through the
 * addRuleResource overloads, then validate and fetch the packages with getPackages, as
 * RuleBase.addPackage does, to load them into a knowledge base.
 */
package com.syrotor.rules;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.drools.builder.DecisionTableConfiguration;
import org.drools.builder.DecisionTableInputType;
import org.drools.builder.KnowledgeBuilder;
import org.drools.builder.KnowledgeBuilderError;
import org.drools.builder.KnowledgeBuilderErrors;
import org.drools.builder.KnowledgeBuilderFactory;
import org.drools.builder.ResourceType;
import org.drools.definition.KnowledgePackage;
import org.drools.definition.rule.Rule;
import org.drools.io.ResourceFactory;

public class RulePackage {

    private final Logger log = Logger.getLogger(getClass());
    private KnowledgeBuilder kBuilder;

    public RulePackage() {  
        kBuilder = KnowledgeBuilderFactory.newKnowledgeBuilder();
    }
    
    /*
    * 	Rule Resources 
    *   type accepts a Drools resource type name, e.g.
    *   DTABLE - Excel Decision Table (loaded from the classpath)
    *   DRL - Rules
    *   DSLR - Domain Specific Language
    *   XSD - XSD file
    *   BPMN2 - Business Process model
    *   Names starting with "http:" are loaded as URL resources,
    *   everything else from the classpath.
    */	
    public void addRuleResource(String rName, String rType) 
    {
    	// Decision tables take this branch before the http: test, so a spreadsheet is always read
    	// from the classpath, and only as XLS input.
    	if (ResourceType.DTABLE.equals(getResourceType(rType))) {
    		DecisionTableConfiguration dtconf = KnowledgeBuilderFactory.newDecisionTableConfiguration();
        	dtconf.setInputType(DecisionTableInputType.XLS);
        	kBuilder.add(ResourceFactory.newClassPathResource(rName), ResourceType.DTABLE, dtconf);
    	} else if (rName.toLowerCase().startsWith("http:")) {
    		kBuilder.add(ResourceFactory.newUrlResource(rName), getResourceType(rType));
    	} else {
    		kBuilder.add(ResourceFactory.newClassPathResource(rName), getResourceType(rType));
    	}
    }
 
    /**
     * Each remaining overload wraps its source in the matching resource factory and resolves the
     * type name the same way, but none of them applies the decision-table configuration used
     * above.
     */
    public void addRuleResource(byte[] rBytes, String rType) 
    {
    	kBuilder.add(ResourceFactory.newByteArrayResource(rBytes), getResourceType(rType));
    }
    
    public void addRuleResource(File rFile, String rType) 
    {
    	kBuilder.add(ResourceFactory.newFileResource(rFile), getResourceType(rType));
    }
    
    public void addRuleResource(URL rUrl, String rType) 
    {
    	kBuilder.add(ResourceFactory.newUrlResource(rUrl), getResourceType(rType));
    }
    
    public void addRuleResource(InputStream rInputStream, String rType) 
    {
    	kBuilder.add(ResourceFactory.newInputStreamResource(rInputStream), getResourceType(rType));
    }
    
    public void addRuleResource(Reader rReader, String rType) 
    {
    	kBuilder.add(ResourceFactory.newReaderResource(rReader), getResourceType(rType));
    }
    
    public void addRuleResource(Reader rReader, String encoding, String rType) 
    {
    	kBuilder.add(ResourceFactory.newReaderResource(rReader, encoding),  getResourceType(rType));
    }
    
    public Collection<KnowledgePackage> getPackages() 
    {
    	// Returns whatever has compiled so far; call validateKnowledgeBase first to be sure no
    	// resource failed.
    	return kBuilder.getKnowledgePackages();
    }
    
    public void validateKnowledgeBase() {
    	KnowledgeBuilderErrors errors = kBuilder.getErrors();
        // Every error is logged before the single exception is thrown, so the log holds the full
        // list while the exception carries only a generic message.
        if (errors.size() > 0) {
            for (KnowledgeBuilderError error: errors) {
                log.error(error);
            }
            throw new IllegalArgumentException("Could not parse knowledge.");
        }
    }
    
    /**
     * Same listing as RuleBase.debug, but over the builder's packages before they reach a
     * knowledge base.
     */
    public void debug() {
        Iterator<KnowledgePackage> itr = kBuilder.getKnowledgePackages().iterator();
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
    
    /**
     * Maps a type name such as "DRL" to the Drools ResourceType used by every addRuleResource
     * overload.
     */
    private ResourceType getResourceType(String rt) { return ResourceType.getResourceType(rt);}
}
