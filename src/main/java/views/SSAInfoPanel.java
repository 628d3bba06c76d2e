package views;

import comm.SSACommException;

import java.awt.BorderLayout;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;

import prop.ViewsProp;

/**
 * An info panel: loadInitialData runs off the event thread, refresh shows the data on it.
 */
public abstract class SSAInfoPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JLabel jOverloadLabel = new JLabel(ViewsProp.getString("SSAInfoPanel.1"));

	public SSAInfoPanel(Hashtable params) {
		super(new BorderLayout());
		// Hidden until setOverload(true); it sits in the north slot above the panel's content.
		jOverloadLabel.setVisible(false);
		add(jOverloadLabel, BorderLayout.NORTH);
	}

	public abstract void loadInitialData(boolean reload) throws SSACommException;

	public abstract String getTitle();

	public abstract void stopMonitoring(String newNodeIdent);

	public abstract void refresh();

	/** Panels that follow changing data objects start their listeners here. */
	public void startDataObjectListeners() throws SSACommException {
	}

	public void setOverload(boolean overload) {
		jOverloadLabel.setVisible(overload);
	}

	public void actionRenew() throws SSACommException {
		// Both steps run on the calling thread; a load failure skips refresh and leaves the old
		// data shown.
		loadInitialData(false);
		refresh();
	}
}
