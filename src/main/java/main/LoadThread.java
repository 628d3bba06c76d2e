/*
 * Loads data for the split pane's new info panel off the event thread. When it succeeds it posts
 * LoadDoneRunnable to the event thread; when it hits an SSACommException it posts
 * LoadFailedRunnable.
 */
package main;

import comm.SSACommException;

import javax.swing.SwingUtilities;

final class LoadThread extends Thread {
	
	final MainSplitPane splitPane;
	
	LoadThread(MainSplitPane splitPane, String threadName) {
		super(threadName);
		this.splitPane = splitPane;
	}

	public void run() {
		MainSplitPane.logger.fine("enter load thread");

		try {
			// Data is fetched only when the session is online, but the listeners below start in
			// both cases.
			if (splitPane.getSession().isOnline()) {
				splitPane.newInfoPanel.loadInitialData(false);
			}

			splitPane.newInfoPanel.startDataObjectListeners();

			// Only reached if loading and starting the listeners did not throw.
			SwingUtilities.invokeLater(new LoadDoneRunnable(this));

		} catch (SSACommException e) {
			MainSplitPane.logger.info(e.getLocalizedMessage());
			MainSplitPane.logger.throwing("loadThread", "run", e);

			SwingUtilities.invokeLater(new LoadFailedRunnable(this, e));
		}
		MainSplitPane.logger.fine("leave load thread");
	}
}
