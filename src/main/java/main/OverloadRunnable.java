/*
 * Applies the overload state held by an overload protection task to the current info panel. It
 * does nothing while no panel is shown.
 */
package main;

final class OverloadRunnable implements Runnable {
	
	final MainSplitPane.OverloadProtectionTask task;
	
	OverloadRunnable(MainSplitPane.OverloadProtectionTask task) {
		this.task = task;
	}

	public void run() {
		if (task.splitPane.infoPanel != null) {
			task.splitPane.infoPanel.setOverload(task.overload);
		}
	}
}
