/*
 * Checks that Configuration and com.utils.Configuration split keys of the form
 * process.name[index].attribute and process.name.attribute into lists and maps in the same way.
 * One property set with out-of-order indexes, a missing index 0 and a key with no process part
 * drives both tests through the shared assertParsed.
 */
package com.syrotor.icollection.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

public class ConfigurationTest {

	private Properties props() {
		Properties props = new Properties();
		// Index 2 is set before index 1 and there is no index 0. assertParsed expects a list of
		// three with an empty map at 0, so list order comes from the index and gaps become empty
		// entries.
		props.setProperty("proc.rule[2].name", "c.drl");
		props.setProperty("proc.rule[1].name", "b.bpmn2");
		props.setProperty("proc.rule[1].type", "BPMN2");
		props.setProperty("proc.flow.name", "proc.flow");
		// A key without dots must still come back whole from getProperty.
		props.setProperty("no-process-key", "x");
		return props;
	}

	private void assertParsed(List<Map<String, String>> rules, String flow) {
		assertEquals(3, rules.size());
		assertTrue(rules.get(0).isEmpty());
		assertEquals("b.bpmn2", rules.get(1).get("name"));
		assertEquals("BPMN2", rules.get(1).get("type"));
		assertEquals("c.drl", rules.get(2).get("name"));
		assertEquals("proc.flow", flow);
	}

	@Test
	public void parsesIndexedAndPlainKeys() {
		Configuration config = new Configuration();
		config.setProps(props());
		config.init();

		assertParsed(config.getPropertyList("proc", "rule"), config.getSubPropertyValue("proc", "flow", "name"));
		// Indexed and plain keys are kept apart: "rule" has only indexed entries, so the plain
		// lookup gives null, as do the unknown "action" list and the unknown process "other".
		assertNull(config.getSubPropertyValue("proc", "rule", "name"));
		assertNull(config.getPropertyList("proc", "action"));
		assertNull(config.getSubPropertyValue("other", "flow", "name"));
		assertEquals("x", config.getProperty("no-process-key"));
	}

	@Test
	public void utilsConfigurationParsesTheSameKeys() {
		// The full name is needed because this test's own package also has a Configuration.
		com.utils.Configuration config = new com.utils.Configuration();
		config.setProps(props());
		config.init();

		assertParsed(config.getPropertyList("proc", "rule"), config.getSubPropertyValue("proc", "flow", "name"));
		assertNull(config.getPropertyList("proc", "action"));
		assertNull(config.getSubPropertyValue("other", "flow", "name"));
	}
}
