/*
 * Holds one shared Spring context built from five classpath XML files. The static block builds it
 * when the class loads, and getContext rebuilds it only if the field is null, so every caller gets
 * the same instance.
 */
package com.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public final class ApplicationContextHolder
{
	private static ApplicationContext ctx;

	static
	{
		initialize();
	}

	private ApplicationContextHolder()
	{}

	public static ApplicationContext getContext()
	{
		if (ctx == null)
		{
			initialize();
		}
		return ctx;
	}

	private static void initialize()
	{
		ctx = new ClassPathXmlApplicationContext(new String[] { "classpath:/applicationContext-rule-aop.xml",
				"classpath:/applicationContext-rule-hibernate.xml",
				"classpath:/applicationContext-rule-resources.xml",
				"classpath:/applicationContext-rule-util.xml",
				"classpath:/applicationContext-rule-service.xml" });
	}
}
