/*
 * Single entry point that starts a batch run with string arguments.
 */
package com.selvatix.batch;

public interface Batch {
	public void start(String... args);
}
