/*
 * Reloads the current info panel's data off the event thread, then posts a refresh. If the load
 * throws any Exception, the tree node is redirected to the InfoNoLongerValid panel class and
 * selected again.
 */
package main;

import javax.swing.SwingUtilities;

final class ReloadThread extends Thread {
	
	final MainSplitPane splitPane;
	
		 
	private final boolean reload;
	private final MainSplitPane.SSATreeNode ssaNode;
	 
	ReloadThread(MainSplitPane splitPane, String threadName, boolean reload, MainSplitPane.SSATreeNode ssaNode) {
		super(threadName);
		this.splitPane = splitPane;
		this.reload = reload;
		this.ssaNode = ssaNode;
	}
	
	public void run() {
		MainSplitPane.logger.fine("enter reload thread");
		try {
			if (splitPane.getSession().isOnline()) {
				splitPane.infoPanel.loadInitialData(reload);
			}

			SwingUtilities.invokeLater(new ReloadRefreshRunnable(this));
		} catch (Exception e) {
			// Changing the node's panel class means the next time this node is selected it opens
			// the no-longer-valid panel.
			ssaNode.setInfoPanelClassName("main.MainSplitPane$InfoNoLongerValid");
			SwingUtilities.invokeLater(() -> {
				// Clearing the selection first makes re-selecting the same path count as a new
				// selection change.
				splitPane.jNavTree.clearSelection();
				splitPane.jNavTree.setSelectionPath(splitPane.getTreePathForIdent(ssaNode.getIdent()));
			});
		}
		// Posted on both the success and the failure path, so waiting mode always ends on the
		// event thread.
		SwingUtilities.invokeLater(splitPane.viewer::stopWaiting);
		MainSplitPane.logger.fine("leave reload thread");
	}
}
