/*
 * Template for batch jobs: start sets the default locale, logs the start, calls the init hook and
 * then the subclass run, and logs the end. A runtime exception is logged and rethrown, so the end
 * line is logged only when run succeeds.
 */
package com.selvatix.batch;

import com.utils.ApplicationContextHolder;

import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Logger;

public abstract class AbstractBatch implements Batch {
	protected final Logger log = Logger.getLogger(this.getClass());
	
	protected String sessionFactoryBeanName = "sessionFactory";
	protected String batchCode;
	
	protected abstract void run(String... args);
	
	protected void init() {}
	
	@Override
	public void start(String... args) {
		// Sets the JVM-wide default locale, so it affects every thread and all later formatting,
		// not just this batch.
		Locale.setDefault(Locale.ENGLISH);
		log.info("starting batch " + this.getClass() + " at " + new Date());
		
		try {
			init();
			this.run(args);
			
		} catch (RuntimeException ex) {
			log.error("batch runtime error", ex);
			throw ex;
		}
		
		log.info("batch " + this.getClass() + " end at " + new Date());
	}
	
	public String getBatchCode() {
		return batchCode;
	}
	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}
	
   public void setSessionFactoryBeanName(String sessionFactoryBeanName) {
     this.sessionFactoryBeanName = sessionFactoryBeanName;
   }
		
	protected <T> T getBean(String name, Class<T> type) {
		return ApplicationContextHolder.getContext().getBean(name, type);
	}
	
}
