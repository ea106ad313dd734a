package com.utils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Provide access to configuration stored in Properties object.
 * 
 */
public final class Configuration
{
	private Map<String, Map<String, List<Map<String, String>>>> configTable = new Hashtable<String, Map<String, List<Map<String, String>>>>();
	private Properties props;
	/**
	 * Key form is process.property[index].subProperty; "normal.flow[2].name" gives "normal",
	 * "flow", "2", "name". Without brackets, "normal.rule.name" gives an empty index. Matching
	 * ignores case but the tables do not, so lookups must use the exact case.
	 */
	private Pattern keyPattern = Pattern
			.compile("^([^\\.]+)\\.([^\\[]+)\\[?([^\\]]*)\\]?\\.(.+)", Pattern.CASE_INSENSITIVE);

	public void setProps(Properties props)
	{
		this.props = props;
	}

	/**
	 * setProps must be called first. Every key and value must be a String, and keys that do not
	 * match the pattern are skipped.
	 */
	public void init()
	{
		Set<Map.Entry<Object, Object>> entries = this.props.entrySet();
		for (Map.Entry<Object, Object> entry : entries)
		{
			this.parseProperty((String) entry.getKey(), (String) entry.getValue());
		}
	}

	public List<Map<String, String>> getPropertyList(String process, String property)
	{
		if (this.configTable.containsKey(process))
		{
			Map<String, List<Map<String, String>>> processTable = this.configTable.get(process);
			if (processTable.containsKey(property))
			{
				return processTable.get(property);
			}
		}
		return null;
	}

	/**
	 * Reads only the entry at index 0, so indexed entries above 0 are never seen here.
	 */
	public String getSubPropertyValue(String process, String property, String subProperty)
	{
		List<Map<String, String>> propertyList = this.getPropertyList(process, property);
		if (propertyList != null && !propertyList.isEmpty())
		{
			Map<String, String> subPropertyTable = propertyList.get(0);
			if (subPropertyTable != null)
			{
				return subPropertyTable.get(subProperty);
			}
		}
		return null;
	}

	protected void parseProperty(String key, String value)
	{
		Matcher m = this.keyPattern.matcher(key);
		if (m.matches())
		{
			List<String> keys = new ArrayList<String>(m.groupCount());
			for (int i = 1; i <= m.groupCount(); i++)
			{
				keys.add(m.group(i));
			}
			this.addKeyValue(keys, value);
		}
	}

	protected void addKeyValue(List<String> keys, String value)
	{
		String key1 = keys.get(0);
		String key2 = keys.get(1);
		String key3 = keys.get(2);
		String key4 = keys.get(3);

		if (!this.configTable.containsKey(key1))
		{
			this.configTable.put(key1, new Hashtable<String, List<Map<String, String>>>());
		}
		Map<String, List<Map<String, String>>> processTable = this.configTable.get(key1);
		if (!processTable.containsKey(key2))
		{
			processTable.put(key2, new ArrayList<Map<String, String>>());
		}
		List<Map<String, String>> propertyList = processTable.get(key2);
		// An empty or non-numeric index becomes 0, so "a.b.x" and "a.b[0].x" write the same map.
		int index = NumberUtils.toInt(key3, 0);
		if (propertyList.size() <= index)
		{
			// Pads the list with empty maps up to index; size 1 and index 3 add three maps, giving
			// size 4.
			for (int diff = index - propertyList.size(); diff >= 0; diff--)
			{
				propertyList.add(new Hashtable<String, String>());
			}
		}
		Map<String, String> subPropertyTable = propertyList.get(index);
		subPropertyTable.put(key4, value);
	}
}
