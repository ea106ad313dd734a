/*
 * Tests the rule wrapper: RulePackage collects rule resources, RuleBase compiles packages, and
 * each RuleSession takes facts, runs a flow and fires rules. Every session gets the same results
 * set as its "results" global, which the test rules write their messages into, so each test
 * asserts on that set. Resources come from the classpath, as bytes, a file, a URL, streams,
 * readers or a local HTTP server, in DRL, BPMN2 and decision table form, and a DRL with a syntax
 * error must be refused.
 */
package com.syrotor.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.drools.runtime.process.ProcessInstance;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class RulesTest {
	/**
	 * One set per test instance; otherResourceForms clears it between packages because it reuses
	 * the set across several sessions.
	 */
	private final Set<String> results = new HashSet<String>();

	/**
	 * Builds a fresh RuleBase holding only the given package, for tests that do not need the base
	 * itself.
	 */
	private RuleSession newSession(RulePackage rulePackage) {
		RuleBase ruleBase = new RuleBase();
		ruleBase.addPackage(rulePackage);
		return newSession(ruleBase);
	}

	private RuleSession newSession(RuleBase ruleBase) {
		RuleSession session = ruleBase.newSession();
		session.setGlobal("results", results);
		return session;
	}

	/**
	 * Takes pairs of resource name then type, so the count must be even; an odd count throws
	 * ArrayIndexOutOfBoundsException on the last pair.
	 */
	private RulePackage classpathPackage(String... nameAndTypes) {
		RulePackage rulePackage = new RulePackage();
		for (int i = 0; i < nameAndTypes.length; i += 2) {
			rulePackage.addRuleResource(nameAndTypes[i], nameAndTypes[i + 1]);
		}
		return rulePackage;
	}

	@Test
	public void drlRulesFireOnInsertedFacts() {
		RuleBase ruleBase = new RuleBase();
		ruleBase.addPackage(classpathPackage("rules/test.drl", "DRL"));
		// getFactType finding rules.test Grade shows the DRL's declared type is available after
		// compilation.
		assertNotNull(ruleBase.getFactType("rules.test", "Grade"));

		RuleSession session = newSession(ruleBase);
		// 999 stays below the "large" rule and 1000 reaches it, so only "large b" is expected
		// while both facts stay in the session.
		session.insert(new TestFact("a", 999));
		session.insert(new TestFact("b", 1000));
		session.executeRules();

		assertEquals(Collections.singleton("large b"), results);
		assertEquals(2, session.getObjects().size());
		session.dispose();
	}

	@Test
	public void processFlowFiresItsRuleflowGroup() {
		RulePackage rulePackage = classpathPackage("rules/test.drl", "DRL", "rules/test.bpmn2", "BPMN2");
		RuleSession session = newSession(rulePackage);
		session.insert(new TestFact("a", 5));
		// Starts the flow rules.test.flow with a "limit" parameter of 5. Its rule fires for fact
		// a, and the amount 5 is too small for "large", so only "checked a" is expected and the
		// instance should end in STATE_COMPLETED.
		ProcessInstance instance = session.executeProcess("rules.test.flow", Collections.<String, Object>singletonMap("limit", 5));
		session.executeRules();

		assertEquals(Collections.singleton("checked a"), results);
		assertEquals(ProcessInstance.STATE_COMPLETED, instance.getState());

		// debug prints to System.out, so the output is captured in a buffer and the original
		// stream is restored in finally even if debug throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			rulePackage.debug();
			session.debug();
		} finally {
			System.setOut(out);
		}
		// The first check passes the whole output as its message, so a failure shows what was
		// printed.
		assertTrue(printed.toString(), printed.toString().contains("Proc: Test flow"));
		assertTrue(printed.toString().contains("Rule: checked in flow"));
		assertTrue(printed.toString().contains("Total = 1 Facts"));
	}

	@Test
	public void decisionTableFromClasspath() {
		// The decision table in test.xls fires only for the 1000 fact and gives "dtable large".
		RuleSession session = newSession(classpathPackage("rules/test.xls", "DTABLE"));
		session.insert(new TestFact("a", 999));
		session.insert(new TestFact("b", 1000));
		session.executeRules();

		assertEquals(Collections.singleton("dtable large"), results);
	}

	@Test
	public void otherResourceForms() throws Exception {
		URL url = getClass().getResource("/rules/test.drl");
		byte[] bytes = IOUtils.toByteArray(url);
		// Six packages, one for each addRuleResource overload (bytes, File, URL, InputStream,
		// Reader, and Reader with encoding), all loading the same test.drl, so each must give the
		// same "large b" result.
		RulePackage[] packages = new RulePackage[6];
		for (int i = 0; i < packages.length; i++) {
			packages[i] = new RulePackage();
		}
		packages[0].addRuleResource(bytes, "DRL");
		// new File(url.toURI()) only works while test.drl lies in a directory, not inside a jar.
		packages[1].addRuleResource(new File(url.toURI()), "DRL");
		packages[2].addRuleResource(url, "DRL");
		packages[3].addRuleResource(url.openStream(), "DRL");
		packages[4].addRuleResource(new InputStreamReader(url.openStream(), "UTF-8"), "DRL");
		packages[5].addRuleResource(new InputStreamReader(url.openStream(), "UTF-8"), "UTF-8", "DRL");

		for (RulePackage rulePackage : packages) {
			results.clear();
			RuleSession session = newSession(rulePackage);
			session.insert(new TestFact("b", 1000));
			session.executeRules();
			assertEquals(Collections.singleton("large b"), results);
		}
	}

	@Test
	public void httpNameIsLoadedAsUrl() throws Exception {
		final byte[] drl = IOUtils.toByteArray(getClass().getResource("/rules/test.drl"));
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				// Giving the length up front sends the body with exactly that size.
				exchange.sendResponseHeaders(200, drl.length);
				OutputStream body = exchange.getResponseBody();
				body.write(drl);
				body.close();
			}
		});
		server.start();
		try {
			RuleSession session = newSession(classpathPackage(
					"http://127.0.0.1:" + server.getAddress().getPort() + "/test.drl", "DRL"));
			session.insert(new TestFact("b", 1000));
			session.executeRules();
			assertEquals(Collections.singleton("large b"), results);
		} finally {
			// Stopped in finally so the server does not outlive a failing test.
			server.stop(0);
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void ruleWithSyntaxErrorIsRefused() {
		// Compilation errors are expected to come out of addPackage as IllegalArgumentException.
		new RuleBase().addPackage(classpathPackage("rules/broken.drl", "DRL"));
	}
}
