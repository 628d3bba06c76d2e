/*
 * Footer button handler that calls actionRenew on the info panel shown in the footer's scroll
 * pane. Any exception, including a view that is missing or is not an SSAInfoPanel, is only logged.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import views.SSAInfoPanel;

final class RenewActionListener implements ActionListener {
	
	final MainSplitPane.SSAInfoPanelFooter footer;
	
	RenewActionListener(MainSplitPane.SSAInfoPanelFooter footer) {
		this.footer = footer;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			((SSAInfoPanel) footer.jInfoScrollPane.getViewport().getView()).actionRenew();
		} catch (Exception ex) {
			MainSplitPane.logger.severe("Can't call 'actionRenew' method in current view: " + ex.getLocalizedMessage());
		}
	}
}
