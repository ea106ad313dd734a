/*
 * Tests AbstractBatch through an anonymous subclass that records each call to init and run in a
 * list. This lets the tests check the order of calls, that an exception from run passes out of
 * start, and that getBean reaches the configuration bean.
 */
package com.selvatix.batch;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

import com.syrotor.icollection.manager.Configuration;

public class AbstractBatchTest {
	/**
	 * Shared log of calls. JUnit 4 creates a new test instance for each test method, so each test
	 * starts with an empty list.
	 */
	private final List<String> calls = new ArrayList<String>();

	private final AbstractBatch batch = new AbstractBatch() {
		@Override
		protected void init() {
			calls.add("init");
		}

		@Override
		protected void run(String... args) {
			calls.add("run " + StringUtils.join(args, " "));
			// The argument "fail" makes run throw, which the second test uses to check that start
			// lets the exception out.
			if ("fail".equals(args[0])) {
				throw new IllegalStateException("run failed");
			}
		}
	};

	@Test
	public void startSetsEnglishThenCallsInitAndRunWithTheArgs() {
		// Sets a non-English default first, so the last assertion proves that start changed it
		// rather than finding English already set.
		Locale.setDefault(new Locale("th", "TH"));
		batch.start("a", "b");
		assertEquals("[init, run a b]", calls.toString());
		assertEquals(Locale.ENGLISH, Locale.getDefault());
	}

	@Test(expected = IllegalStateException.class)
	public void startRethrowsTheRuntimeExceptionOfRun() {
		batch.start("fail");
	}

	@Test
	public void getBeanGivesTheConfiguration() {
		Configuration config = batch.getBean("configuration", Configuration.class);
		assertEquals("rules.test.flow", config.getSubPropertyValue("testProcess", "flow", "name"));
	}
}
