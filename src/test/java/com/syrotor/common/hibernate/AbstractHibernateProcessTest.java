package com.syrotor.common.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.hibernate.SessionFactory;
import org.hibernate.stat.Statistics;
import org.junit.Test;

import com.utils.ApplicationContextHolder;

public class AbstractHibernateProcessTest {

	static class TestProcess extends AbstractHibernateProcess {
		long sessionsOpened = -1;
		boolean done;

		TestProcess() {
			super("testProcess");
		}

		@Override
		protected void doExecute() {
			sessionsOpened = statistics().getSessionOpenCount();
			flushSession();
			done = true;
		}
	}

	private static Statistics statistics() {
		return ApplicationContextHolder.getContext().getBean("sessionFactory", SessionFactory.class).getStatistics();
	}

	@Test
	public void executeOpensASessionBeforeStartingTheProcess() throws Exception {
		statistics().setStatisticsEnabled(true);
		TestProcess process = new TestProcess();
		process.execute();
		for (int i = 0; i < 600 && !process.isFinished(); i++) {
			Thread.sleep(100);
		}

		assertTrue(process.done);
		assertEquals(1, process.sessionsOpened);
		assertEquals(statistics().getSessionOpenCount(), statistics().getSessionCloseCount());
	}
}
