/*
 * Info panel titled "Dummy" whose load, stop-monitoring and refresh calls do nothing; it only
 * keeps the split pane it was created for.
 */
package main;

import java.util.Hashtable;

import views.SSAInfoPanel;

final class DummyInfoPanel extends SSAInfoPanel {
	private static final long serialVersionUID = -4961340979407278841L;
	
	final MainSplitPane splitPane;
	
	DummyInfoPanel(MainSplitPane splitPane, Hashtable params) {
		super(params);
		this.splitPane = splitPane;
	}

	public void loadInitialData(boolean reload) {
	}

	public String getTitle() {
		return "Dummy";
	}

	public void stopMonitoring(String newNodeIdent) {
	}

	public void refresh() {
	}
}
