/*
 * Runnable job that is launched by execute and polled through isFinished.
 */
package com.selvatix.process;

public interface RuleProcess extends Runnable {
	void execute();
	boolean isFinished();
}
