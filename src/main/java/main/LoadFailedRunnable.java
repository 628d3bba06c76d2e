/*
 * Runs on the event thread after loading fails, handing the communication error to the split pane
 * so it can restore the previous info panel.
 */
package main;

import comm.SSACommException;

final class LoadFailedRunnable implements Runnable {
	
	final LoadThread thread;
	private final SSACommException exception;
	
	LoadFailedRunnable(LoadThread thread, SSACommException exception) {
		this.thread = thread;
		this.exception = exception;
	}

	public void run() {
		thread.splitPane.recoverOldInfoPanel(exception);
	}
}
