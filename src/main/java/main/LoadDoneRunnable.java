/*
 * Runs on the event thread once loading succeeds, telling the split pane to show the new info
 * panel.
 */
package main;

final class LoadDoneRunnable implements Runnable {
	
	final LoadThread thread;
	
	LoadDoneRunnable(LoadThread thread) {
		this.thread = thread;
	}

	public void run() {
		thread.splitPane.showNewInfoPanel();
	}
}
