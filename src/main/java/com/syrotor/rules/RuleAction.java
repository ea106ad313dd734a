package com.syrotor.rules;

/**
 * <code>RuleAction</code> models a generic rule action object  
 * to be inserted into the rule engine to retrieve rule based 
 * information.
 */
public interface RuleAction {

}
