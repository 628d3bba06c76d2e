/*
 * Runs on the event thread after trunk numbers are read; it rebuilds the tree and sets status text
 * to show once waiting mode ends.
 */
package main;

import prop.MainProp;

final class RefreshTreeDoneRunnable implements Runnable {
	
	final RefreshTreeLoadThread thread;
	
	RefreshTreeDoneRunnable(RefreshTreeLoadThread thread) {
		this.thread = thread;
	}

	public void run() {
		thread.action.splitPane.refreshTree(null, null);
		thread.action.splitPane.viewer.setStatusBarTempTextAfterWaitingMode(MainProp.getString("MainSplitPane.166"), null); 
	}
}
