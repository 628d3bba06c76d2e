/*
 * Runs on the event thread when reading trunk numbers fails; it leaves waiting mode and shows an
 * error status with the exclamation icon.
 */
package main;

import prop.MainProp;

final class RefreshTreeFailedRunnable implements Runnable {
	
	final RefreshTreeLoadThread thread;
	
	RefreshTreeFailedRunnable(RefreshTreeLoadThread thread) {
		this.thread = thread;
	}

	public void run() {
		thread.action.splitPane.viewer.stopWaiting();
		thread.action.splitPane.viewer.setStatusBarText(MainProp.getString(
			"MainSplitPane.155"),
			SSAViewer.EXCLAMATION_ICON);

	}
}
