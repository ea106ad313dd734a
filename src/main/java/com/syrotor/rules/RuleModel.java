package com.syrotor.rules;

/**
 * <code>RuleModel</code> models a generic interface object  
 * for rule based processing to enable multiple types of plain 
 * java data objects to be used in one session.
 */
public interface RuleModel {
	
}
