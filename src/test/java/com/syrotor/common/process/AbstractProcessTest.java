/*
 * Tests AbstractProcess with a subclass whose doExecute builds a rule session from the configured
 * rules of "testProcess". It inserts one TestFact, starts the configured flow and fires the rules,
 * collecting the rule output in a results set passed as a global. The first test checks that this
 * runs on another thread and that both the plain rule and the flow's rule fired. The second checks
 * that createRuleBase and getProcessFlowId give null for process names whose rules are missing,
 * broken or not configured.
 */
package com.syrotor.common.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.syrotor.rules.RuleSession;
import com.syrotor.rules.TestFact;

public class AbstractProcessTest {

	static class TestProcess extends AbstractProcess {
		final Set<String> results = new HashSet<String>();
		/**
		 * Set inside doExecute so the test can compare it with the thread that called execute.
		 */
		Thread executedOn;

		TestProcess(String processName) {
			super(processName);
		}

		@Override
		protected void doExecute() {
			executedOn = Thread.currentThread();
			RuleSession session = createRuleBase().newSession();
			// Set before any fact is inserted or rule fired, so rules that add to "results" find
			// the set in place.
			session.setGlobal("results", results);
			// An amount of 1000 reaches the "large" rule, as RulesTest shows that 999 does not, so
			// the set should hold both "large a" and "checked a".
			session.insert(new TestFact("a", 1000));
			session.executeProcess(getProcessFlowId());
			session.executeRules();
			session.dispose();
		}
	}

	@Test
	public void executeRunsTheConfiguredRulesAndFlowOnItsOwnThread() throws Exception {
		TestProcess process = new TestProcess("testProcess");
		process.execute();
		// doExecute runs on another thread, so the test waits on the runner for up to 60000 ms
		// before reading the results.
		process.runner.join(60000);

		assertTrue(process.isFinished());
		assertNotSame(Thread.currentThread(), process.executedOn);
		assertEquals(new HashSet<String>(Arrays.asList("large a", "checked a")), process.results);
	}

	@Test
	public void createRuleBaseGivesNullForMissingBrokenOrUnconfiguredRules() {
		TestProcess process = new TestProcess("testProcess");
		assertNull(process.createRuleBase("missingProcess"));
		assertNull(process.createRuleBase("brokenProcess"));
		assertNull(process.createRuleBase("unknownProcess"));
		assertNull(process.getProcessFlowId("unknownProcess"));
	}
}
