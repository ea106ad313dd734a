/*
 * Runs a subclass of AbstractHibernateProcess that reads, from inside doExecute, the Hibernate
 * statistics and current session of the sessionFactory bean taken from ApplicationContextHolder.
 * The main test starts the process and waits for its runner. It then expects exactly one session
 * to have been opened, that session to be closed afterwards, and the global open and close counts
 * to match.
 */
package com.syrotor.common.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.stat.Statistics;
import org.junit.Test;

import com.utils.ApplicationContextHolder;

public class AbstractHibernateProcessTest {

	static class TestProcess extends AbstractHibernateProcess {
		/**
		 * Starts at -1, so a doExecute that never ran cannot pass the count check.
		 */
		long sessionsOpened = -1;
		Session currentSession;
		boolean done;

		TestProcess() {
			super("testProcess");
		}

		@Override
		protected void doExecute() {
			sessionsOpened = statistics().getSessionOpenCount();
			currentSession = sessionFactory().getCurrentSession();
			flushSession();
			done = true;
		}

		void join() throws InterruptedException {
			// Waits on the process's runner with a 60000 millisecond limit, so a hung process
			// cannot block the test run.
			runner.join(60000);
		}
	}

	private static SessionFactory sessionFactory() {
		return ApplicationContextHolder.getContext().getBean("sessionFactory", SessionFactory.class);
	}

	private static Statistics statistics() {
		return sessionFactory().getStatistics();
	}

	@Test
	public void executeRunsTheProcessWithASessionBoundToItsThread() throws Exception {
		// Hibernate keeps no statistics unless they are enabled, and the counts read in doExecute
		// and below depend on them.
		statistics().setStatisticsEnabled(true);
		TestProcess process = new TestProcess();
		process.execute();
		process.join();

		assertTrue(process.done);
		assertEquals(1, process.sessionsOpened);
		assertFalse(process.currentSession.isOpen());
		assertEquals(statistics().getSessionOpenCount(), statistics().getSessionCloseCount());
	}

	@Test(expected = HibernateException.class)
	public void flushSessionFailsWithoutABoundSession() {
		// Called directly on the test thread, outside execute, where no session is bound, so the
		// flush is expected to raise HibernateException.
		new TestProcess().flushSession();
	}
}
