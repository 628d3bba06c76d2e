/*
 * Reads trunk numbers off the event thread for a tree refresh. Progress is reported through the
 * viewer's status progress bar. When it finishes it posts either RefreshTreeDoneRunnable or
 * RefreshTreeFailedRunnable to the event thread.
 */
package main;

import comm.SSACommException;

import javax.swing.SwingUtilities;

final class RefreshTreeLoadThread extends Thread {
	
	final RefreshTreeActionListener action;
	
	RefreshTreeLoadThread(RefreshTreeActionListener action, String threadName) {
		super(threadName);
		this.action = action;
	}

	public void run() {
		MainSplitPane.logger.finer("Start refresh tree loadThread");

		try {
			// When the session is offline nothing is read, and the tree is rebuilt straight away
			// from what is already held.
			if (action.splitPane.getSession().isOnline()) {
				action.splitPane.getSession().retrieveTrunkNumbers(action.splitPane.viewer.getJStatusProgressBar(),
					30);
			}
			SwingUtilities.invokeLater(new RefreshTreeDoneRunnable(this));

		} catch (SSACommException e1) {
			MainSplitPane.logger.warning("Read trunk numbers failed");
			MainSplitPane.logger.throwing(getClass().getName(), "refreshTree", e1);

			SwingUtilities.invokeLater(new RefreshTreeFailedRunnable(this));
		}

		MainSplitPane.logger.finer("End refresh tree loadThread");
	}
}
