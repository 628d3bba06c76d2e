/*
 * Starts a tree refresh: it enters waiting mode, shows a status message, and starts a
 * RefreshTreeLoadThread kept in the split pane's loadThread field.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import prop.MainProp;

final class RefreshTreeActionListener implements ActionListener {
	
	final MainSplitPane splitPane;
	
	RefreshTreeActionListener(MainSplitPane splitPane) {
		this.splitPane = splitPane;
	}

	public void actionPerformed(ActionEvent e) {
		splitPane.viewer.startWaiting();
		splitPane.viewer.setStatusBarTempText(MainProp.getString("MainSplitPane.150"), null);
		splitPane.loadThread =
			new RefreshTreeLoadThread(this, "RefreshTreeLoadThread");
		splitPane.loadThread.start();
	}
}
