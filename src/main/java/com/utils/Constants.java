/*
 * Groups string constants into nested holder classes. Config holds process names and property
 * keys; the other classes hold coded values for staff type, group type, approval mode, scheme and
 * assignment type. A shared comma and a logger name sit at the top level.
 */
package com.utils;

public final class Constants
{

	public static final String COMMA = ",";

	/**
	 * Each value is a compile-time constant, so Java copies the text into any class that uses it,
	 * and those classes must be recompiled if a value changes.
	 */
	public static class Config
	{
		public static final String ASSIGNMENT_PROCESS = "assignment";
		public static final String NORMAL_PROCESS = "normal";
		public static final String URBAN_PROCESS = "urban";
		public static final String URBAN_OUTSOURCE_PROCESS = "urbanOutsource";
		public static final String RURAL_PROCESS = "rural";
		public static final String PAID_DEBT_PROCESS = "paidDebt";
		public static final String CONTRACT_EXPIRING_PROCESS = "expiring";
		public static final String LITIGATION_PROCESS = "litigation";
		public static final String RESTRUCTURING_DPD0_PROCESS = "restructuringDPD0";
		public static final String RESTRUCTURING_DPD1_PROCESS = "restructuringDPD1";
		public static final String SYSTEM_PROCESS = "system";
		public static final String RESET_ASSIGNMENT_PROCESS = "resetAssign";
		public static final String RULE_PROPERTY = "rule";
		public static final String FLOW_PROPERTY = "flow";
		public static final String NAME_PROPERTY = "name";
		public static final String TYPE_PROPERTY = "type";
	}

	public static class StaffType
	{
		/**
		 * Kept as a zero-padded two-character string, not a number, so "07" and "7" do not match
		 * under string equality.
		 */
		public static final String OUTSOURCE = "07";
	}

	public static class GroupType
	{
		public static final String COLLECTOR = "1";
		public static final String OUTSOURCE = "2";
	}

	/**
	 * The three codes are single-digit strings "0", "1" and "2", compared as text.
	 */
	public static class AutoApprove
	{
		public static final String AUTO_APPROVE = "0";
		public static final String APPROVE_BY_MANAGER = "1";
		public static final String APPROVE_BY_SUPERVISOR = "2";
	}

	public static class SchemeCode
	{
		public static final String SCHEME_CODE_DFC01 = "DFC01";
	}
	
	/**
	 * The lower-case class name is used as it stands. Its two codes differ only by the trailing
	 * "B", so a prefix test on "LB" would match both.
	 */
	public static class assignType
	{
		public static final String LOAD_BALANCE = "LB";
		public static final String LOAD_BALANCE_BRANCH = "LBB";
	}

	public static final String LOGGER_PERF_MONITOR = "perfMonitor";
}
