/*
 * Turns a flat Properties set into a nested lookup table. A regular expression splits each key of
 * the form process.property[index].subproperty, and the value is stored by process, then property,
 * then a list slot chosen by the index, then the sub-property name. setProps must be called before
 * init, which walks every entry once. Afterwards getPropertyList and getSubPropertyValue read the
 * table, while getProperty reads the raw properties.
 */
package com.syrotor.icollection.manager;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.math.NumberUtils;

/*
 * How it works: 
 * Parse all properties, compile them into the form of: {proc1={action=[{..},{..},{..}],expt..}
 * 	Sample :
 *  testRuleFlow.action[0].name=11
 *  testRuleFlow.action[0].type=object
 *  testRuleFlow.action[1].name=22
 *  testRuleFlow.action[1].type=object
 * */
public final class Configuration {

	private Properties props;
	private Map<String, Map<String, List<Map<String, String>>>> configTable = new Hashtable<String, Map<String, List<Map<String, String>>>>();
	/**
	 * Groups are the process up to the first dot, the property up to an optional bracket, the
	 * bracket contents as index, and the rest after the next dot; "flow.rule.name" gives flow,
	 * rule, empty index, name, while a key with one dot such as "a.b" does not match.
	 */
	private Pattern keyPattern 	= Pattern.compile("^([^\\.]+)\\.([^\\[]+)\\[?([^\\]]*)\\]?\\.(.+)", Pattern.CASE_INSENSITIVE);

	public void setProps(Properties props) {
		this.props = props;
	}
	
	public void init() {
		Set<java.util.Map.Entry<Object, Object>> entries = props.entrySet();
		for (Map.Entry<Object, Object> entry: entries) {
			// The casts assume every key and value is a String; any other type throws
			// ClassCastException.
			parseProperty((String)entry.getKey(), (String)entry.getValue());
		}
	}	

	public String getProperty(String name) {
		return (String)props.get(name);
	}
	

	public List<Map<String, String>> getPropertyList(String process, String property) {
		if (configTable.containsKey(process) && configTable.get(process).containsKey(property)) {
			// Returns the stored list itself, so changes made by the caller show up in later
			// lookups.
			return configTable.get(process).get(property);
		} else {
			return null;
		}
	}

	public String getSubPropertyValue(String process, String property, String subProperty) {
		List<Map<String, String>> propertyList = getPropertyList(process, property);
		if (propertyList != null && !propertyList.isEmpty()) {
			// Only the slot at index 0 is read, which is where keys without a bracketed index
			// land.
			Map<String, String> subPropertyTable = propertyList.get(0);
			if (subPropertyTable != null) {
				return subPropertyTable.get(subProperty);
			}
		}
		return null;
	}
	
	protected void parseProperty(String key, String value) 
	{
		Matcher m = keyPattern.matcher(key);
		// Keys that don't match are skipped here but can still be read through getProperty.
		if (m.matches()) {
			List<String> keys = new ArrayList<String>(m.groupCount());
			for (int i = 1; i <= m.groupCount(); i++) {
				keys.add(m.group(i));
			}
			addKeyValue(keys, value);
		}
	}
	
	protected void addKeyValue(List<String> keys, String value) {
		String key1 = keys.get(0); // process
		String key2 = keys.get(1); // property
		String key3 = keys.get(2); // index
		String key4 = keys.get(3); // subproperty
		
		if (!configTable.containsKey(key1)) {
			configTable.put(key1, new Hashtable<String, List<Map<String, String>>>());
		}
		Map<String, List<Map<String, String>>> processTable = configTable.get(key1);
		
		if (!processTable.containsKey(key2)) {
			processTable.put(key2, new ArrayList<Map<String, String>>());
		}
		List<Map<String, String>> propertyList = processTable.get(key2);
		
		// A missing or non-numeric index becomes 0.
		int index = NumberUtils.toInt(key3, 0);
		// grow the list so that the index exists
		if (propertyList.size() <= index) {
			// Adds index - size + 1 maps: with size 1 and index 3 the loop runs for diff 2, 1 and
			// 0, giving size 4 so that get(3) works.
			for (int diff = index - propertyList.size(); diff >= 0; diff--) {
				propertyList.add(new Hashtable<String,String>());
			}
		}
		Map<String, String> subPropertyTable = propertyList.get(index);
		// A repeated key overwrites the earlier value.
		subPropertyTable.put(key4, value);
	}
}
