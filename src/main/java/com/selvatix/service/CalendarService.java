/*
 * Service contract that reports a single holiday value as an int.
 */
package com.selvatix.service;

public interface CalendarService {
	
	public int getHoliday();

}
