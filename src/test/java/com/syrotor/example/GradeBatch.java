package com.syrotor.example;

import com.selvatix.batch.AbstractBatch;

/*
 * Example: a batch that runs the grade process on the amounts given and waits for it.
 */
public class GradeBatch extends AbstractBatch {

	@Override
	protected void run(String... args) {
		GradeProcess process = new GradeProcess(args);
		process.execute();
		// Polls every 100 ms, because execute returns before the process thread finishes.
		while (!process.isFinished()) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static void main(String[] args) {
		new GradeBatch().start(args);
	}
}
