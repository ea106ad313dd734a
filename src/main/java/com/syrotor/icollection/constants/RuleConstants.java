/*
 * Holds shared constant codes and key names, grouped into nested classes by topic: rule and flow
 * configuration, SMS settings, staff and group types, approval levels, assignment types, SFTP
 * property keys, VIP flags, and activity, batch, notification and CAS response codes. Most values
 * are short strings compared as text, so codes such as "07" keep their leading zero and should not
 * be treated as numbers.
 */
package com.syrotor.icollection.constants;

public final class RuleConstants {
	
	/**
	 * As a compile-time String constant this value is copied into each class that reads it, so
	 * changing it means recompiling those classes.
	 */
	public static final String RULE_USER = "SYSTEM";
	
	public final static String COMMA = ",";
	
	/**
	 * Flags are kept as the text "1" and "0" rather than as booleans, so compare against these two
	 * values with equals.
	 */
	public final static String STRING_TRUE = "1";
	
	public final static String STRING_FALSE = "0";
	
	
	public static class Config {
		public final static String TESTRULEFLOW_PROCESS = "testRuleFlow";
		
		public final static String FLOWASSIGNED_PROCESS = "flowAssigned";
		
		public final static String FLOWASSIGNSMS_PROCESS = "flowAssignSms";
		
		public final static String FLOWEMAIL_PROCESS = "flowEmail";
		
		public final static String LEAD_PROCESS = "leadProcess";

		public final static String SLA_PROCESS = "dtSLA";
		
		/**
		 * This key has three dot-separated parts, so Configuration.init also files it under
		 * process "rule", property "cfg", sub-property "path", besides the plain lookup through
		 * getProperty.
		 */
		public final static String RULE_CONFIG_PATH_PROPERTY = "rule.cfg.path";
		
		public final static String RULE_PROPERTY = "rule";
		
		public final static String FLOW_PROPERTY = "flow";
		
		public final static String NAME_PROPERTY = "name";
		
		public final static String TYPE_PROPERTY = "type";
	}
	
	public static class SmsConfig {
		/**
		 * Boxed Integer values: compare them with equals, since == on Integer compares identity.
		 */
		public final static Integer QUEUE_ID = 4;
		public final static Integer MESSAGE_STATUS_ID = 1;
	}
	
	public static class StaffType{
		public final static String OUTSOURCE = "07";
	}
	
	public static class GroupType{
		public final static String COLLECTOR = "1";
		public final static String OUTSOURCE = "2";
	}
	public static class AutoApprove{
		public final static String AUTO_APPROVE = "0";
		public final static String APPROVE_BY_MANAGER = "1";
		public final static String APPROVE_BY_SUPERVISOR = "2";
	}
	public static class SchemeCode{
		public final static String SCHEME_CODE_DFC01 ="DFC01";
	}
	
	public static class assignType{
		public final static String LOAD_BALANCE = "LB";
		public final static String LOAD_BALANCE_BRANCH = "LBB";
	}

	/**
	 * These are property key names such as "obc.ftp.cic.password", not the settings themselves.
	 */
	public static class SFtpProp {
		public final static String IMPORT_DIR 	= "obc.import.dir.path";
		public final static String EXPORT_DIR 	= "obc.export.dir.path";
		
		public final static String SFTP_CIC_URI 	=	"obc.ftp.cic.url";
		public final static String SFTP_CIC_USER 	=	"obc.ftp.cic.username";
		public final static String SFTP_CIC_PASS 	=	"obc.ftp.cic.password";
	}

	public static class RuleVipFlag {
		public final static String NON_VIP = "0";
		public final static String SYSTEM_VIP = "1";
		public final static String USER_VIP = "2";
	}
	
	/**
	 * Unlike its siblings this nested class is not static, but its fields are compile-time
	 * constants, so RuleConstants.ActivityType.SYSTEM_ASSIGN can be read without any instance.
	 */
	public class ActivityType {
		public static final String SYSTEM_ASSIGN = "01";
		public static final String CHANGE_STATUS = "02";
		public static final String DELEGATE = "03";
		public static final String TRANSFER = "04";
		public static final String USER_ASSIGN = "05";
		public static final String CONSOLIDATE = "06";
		public static final String RESET_OWNER = "07";
		public static final String UPDATE_OWNER = "08";
		public static final String USER_ERROR = "12";
	}
	
	public static class OptionType{
		public final static String LEAD_STATUS ="lead status";
	}
	
	public static class batch{
		public static final String BATCH_SLM_RESET_ASSIGN = "SLM_PRO_04";
		public static final String BATCH_SLM_RESET_STAFF = "SLM_PRO_03";
	}
	
	public static class NotificationType{
		public static final Integer ASSIGNED = 1;
		public static final Integer CHANGSTATUS = 2;
		public static final Integer SLAASSIGNED = 3;
		public static final Integer NOTE = 4;
		public static final String slmStatus = "N";
	}

	public static class CasResponseFlag {
		/**
		 * Unlike ResponseSuccess, these two are not final, so any assignment changes the value
		 * seen by every reader.
		 */
		public static String SUCCESS = "1";
		public static String FAIL = "2";
		
		public static final String ResponseSuccess ="CAS-I-000";
	}
	
	public static class workCode  {
		public static final String calSLA ="T";
	}
}
