/*
 * Runs a process on its own thread with one Hibernate session bound to that thread for the whole
 * run. The session is obtained on the calling thread in manual flush mode, so changes are written
 * only through flushSession. A finally block unbinds and closes it after run returns or throws.
 */
package com.syrotor.common.hibernate;

import com.syrotor.common.process.AbstractProcess;

import org.hibernate.FlushMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

public abstract class AbstractHibernateProcess extends AbstractProcess {
   
   protected String sessionFactoryBeanName = "sessionFactory";
  
   protected AbstractHibernateProcess(String processName) {
      super(processName);
   }

   public void execute() {
      SessionFactory sessionFactory = getBean(sessionFactoryBeanName, SessionFactory.class);
      Session session = getSession(sessionFactory);
      
      runner = new Thread() {
         public void run() {
            // Binding must happen inside the new thread because the synchronization manager keys
            // its resources by thread.
            TransactionSynchronizationManager.bindResource(sessionFactory, new SessionHolder(session));
            
            try {
               AbstractHibernateProcess.this.run();
               
            } finally {
               // AbstractProcess.run sets finished in its own finally first, so isFinished can
               // report true just before the session is closed.
               SessionHolder sessionHolder = (SessionHolder) TransactionSynchronizationManager.unbindResource(sessionFactory);
               closeSession(sessionHolder.getSession());
            }
         }
      };
      runner.start();
   }
   
  /**
   * Meant for code running inside run(), on the thread where the session is bound.
   */
  protected void flushSession() {
    SessionFactory sessionFactory = getBean(sessionFactoryBeanName, SessionFactory.class);
    sessionFactory.getCurrentSession().flush();
  }
   
   public void setSessionFactoryBeanName(
         String sessionFactoryBeanName) {
      this.sessionFactoryBeanName = sessionFactoryBeanName;
   }
   
   private Session getSession(SessionFactory sessionFactory) {
      Session session = SessionFactoryUtils.getSession(sessionFactory, true);
      session.setFlushMode(FlushMode.MANUAL);
      return session;
   }
   
   private void closeSession(Session session) {
      SessionFactoryUtils.closeSession(session);
   }
}
