/*
 * Refreshes the current info panel on the event thread unless the footer is in pause mode.
 */
package main;

final class ReloadRefreshRunnable implements Runnable {
	
	final ReloadThread thread;
	
	ReloadRefreshRunnable(ReloadThread thread) {
		this.thread = thread;
	}

	public void run() {
		if (! thread.splitPane.jFooterPanel.pauseMode) {
			thread.splitPane.infoPanel.refresh();
		}
	}
}
