/*
 * Shows a navigation tree of SSATreeNode items on the left and, on the right, a footer whose
 * scroll pane holds the info panel of the chosen node. Choosing a node runs showNode, which stops
 * the current panel's monitoring, builds the new panel by reflection and parks it in newInfoPanel
 * and newNode before starting a load thread. showNewInfoPanel then promotes these to infoPanel and
 * infoNode, or recoverOldInfoPanel keeps the old ones. A five-second timer reloads the shown node
 * off the event thread.
 */
package main;

import comm.SSACommException;
import comm.SSASession;

import data.basictypes.Cardinal;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import prop.MainProp;
import views.SSAInfoPanel;

/**
 * The navigation tree, and the info panel of the selected node with its footer.
 */
public class MainSplitPane extends JSplitPane implements TreeSelectionListener {

	private static final long serialVersionUID = 1L;

	static Logger logger = Logger.getLogger(MainSplitPane.class.getName());

	final SSAViewer viewer;
	final JTree jNavTree = new JTree(new DefaultTreeModel(null));
	boolean navKeyPressed;
	volatile SSAInfoPanel infoPanel;
	volatile SSAInfoPanel newInfoPanel;
	volatile Thread loadThread;
	final SSAInfoPanelFooter jFooterPanel = new SSAInfoPanelFooter();

	volatile SSATreeNode infoNode;
	private SSATreeNode newNode;

	MainSplitPane(SSAViewer viewer) {
		super(HORIZONTAL_SPLIT);
		this.viewer = viewer;
		// Passing nulls builds a new SYSTEM root with one child per trunk number the session
		// already holds, which is none until trunk numbers have been retrieved.
		refreshTree(null, null);
		jNavTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		jNavTree.addTreeSelectionListener(this);
		jNavTree.addKeyListener(new NavKeyAdapter(this));
		jNavTree.addMouseListener(new NavMouseAdapter(this));
		setLeftComponent(new JScrollPane(jNavTree));
		setRightComponent(jFooterPanel);
		setDividerLocation(200);
		// Daemon timer, so it never keeps the JVM alive; the first check comes after 5 s, then
		// every 5 s.
		new Timer(true).schedule(new OverloadProtectionTask(this), 5000, 5000);
	}

	SSASession getSession() {
		return viewer.getSession();
	}

	/** Gives root (null: a new one) a node per trunk number (null: the session's). */
	void refreshTree(SSATreeNode root, List<Cardinal> trunkNumbers) {
		if (root == null) {
			root = new SSATreeNode("SYSTEM", MainProp.getString("MainSplitPane.1"), null, new Hashtable());
		}
		if (trunkNumbers == null) {
			trunkNumbers = getSession().getTrunkNumbers();
		}
		// Clearing first keeps repeated refreshes from doubling the children; trunk 12 becomes
		// ident TRUNK_12, titled with the MainSplitPane.2 text and 12.
		root.removeAllChildren();
		for (Cardinal number : trunkNumbers) {
			root.add(new SSATreeNode("TRUNK_" + number, MainProp.getString("MainSplitPane.2") + " " + number,
				null, new Hashtable()));
		}
		((DefaultTreeModel) jNavTree.getModel()).setRoot(root);
	}

	TreePath getTreePathForIdent(String ident) {
		// Searches breadth first from the root and returns the first node whose ident matches, or
		// null when none does.
		Enumeration nodes = ((DefaultMutableTreeNode) jNavTree.getModel().getRoot()).breadthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			SSATreeNode node = (SSATreeNode) nodes.nextElement();
			if (node.getIdent().equals(ident)) {
				return new TreePath(node.getPath());
			}
		}
		return null;
	}

	public void valueChanged(TreeSelectionEvent e) {
		// A cleared selection has no new lead path and is ignored, so the current panel stays.
		if (e.getNewLeadSelectionPath() != null) {
			showNode((SSATreeNode) e.getNewLeadSelectionPath().getLastPathComponent());
		}
	}

	void setInfoPanelWithNewNode(String className, String title, Hashtable params, String ident) {
		showNode(new SSATreeNode(ident, title, className, params));
	}

	private void showNode(SSATreeNode node) {
		if (infoPanel != null) {
			infoPanel.stopMonitoring(node.getIdent());
		}
		// A node without a class name gets a DummyInfoPanel; otherwise the class needs a public
		// constructor taking one Hashtable. A failure is only logged: no wait cursor is set and no
		// load thread starts.
		try {
			newInfoPanel = node.infoPanelClassName == null ? new DummyInfoPanel(this, node.params)
				: (SSAInfoPanel) Class.forName(node.infoPanelClassName).getConstructor(Hashtable.class)
					.newInstance(node.params);
		} catch (ReflectiveOperationException | ClassCastException e) {
			logger.severe(e.toString());
			return;
		}
		newNode = node;
		viewer.startWaiting();
		loadThread = new LoadThread(this, "LoadThread");
		loadThread.start();
	}

	void showNewInfoPanel() {
		infoPanel = newInfoPanel;
		// Relies on showNode having set newInfoPanel and newNode; refresh fills the panel before
		// it goes into the scroll pane.
		infoNode = newNode;
		infoPanel.refresh();
		jFooterPanel.jInfoScrollPane.setViewportView(infoPanel);
		viewer.stopWaiting();
	}

	/**
	 * Leaves infoPanel and infoNode untouched, so the previous panel stays on screen.
	 */
	void recoverOldInfoPanel(SSACommException e) {
		viewer.stopWaiting();
		viewer.setStatusBarText(MainProp.getString("MainSplitPane.3") + " " + e.getLocalizedMessage(),
			SSAViewer.EXCLAMATION_ICON);
	}

	void startInLoadThread(String threadName, Runnable task) {
		viewer.startWaiting();
		// Storing the task in loadThread makes the overload timer see it as a running load and
		// skip reloads until it ends.
		loadThread = new LoadTaskThread(this, threadName, task);
		loadThread.start();
	}

	static class SSATreeNode extends DefaultMutableTreeNode {

		private final String ident;
		String infoPanelClassName;
		final Hashtable params;

		SSATreeNode(String ident, String title, String infoPanelClassName, Hashtable params) {
			super(title);
			this.ident = ident;
			this.infoPanelClassName = infoPanelClassName;
			this.params = params;
		}

		String getIdent() {
			return ident;
		}

		void setInfoPanelClassName(String infoPanelClassName) {
			this.infoPanelClassName = infoPanelClassName;
		}
	}

	static class SSAInfoPanelFooter extends JPanel {

		final JScrollPane jInfoScrollPane = new JScrollPane();
		final JToggleButton jPauseButton = new JToggleButton(MainProp.getString("MainSplitPane.4"));
		final JButton jRenewButton = new JButton(MainProp.getString("MainSplitPane.5"));
		volatile boolean pauseMode;

		SSAInfoPanelFooter() {
			super(new BorderLayout());
			// pauseMode mirrors the toggle; it is volatile so threads other than the event thread
			// read its latest value.
			jPauseButton.addItemListener(e -> pauseMode = jPauseButton.isSelected());
			jRenewButton.addActionListener(new RenewActionListener(this));
			JPanel buttons = new JPanel();
			buttons.add(jPauseButton);
			buttons.add(jRenewButton);
			add(jInfoScrollPane, BorderLayout.CENTER);
			add(buttons, BorderLayout.SOUTH);
		}
	}

	/** Reloads the shown panel unless the last load is still running. */
	static class OverloadProtectionTask extends TimerTask {

		final MainSplitPane splitPane;
		boolean overload;

		OverloadProtectionTask(MainSplitPane splitPane) {
			this.splitPane = splitPane;
		}

		public void run() {
			Thread last = splitPane.loadThread;
			// A load still alive at a tick marks overload: a load started at 0 s that takes 7 s
			// blocks the 5 s reload, and the 10 s tick reloads.
			overload = last != null && last.isAlive();
			if (!overload && splitPane.infoNode != null) {
				splitPane.loadThread = new ReloadThread(splitPane, "ReloadThread", true, splitPane.infoNode);
				splitPane.loadThread.start();
			}
			SwingUtilities.invokeLater(new OverloadRunnable(this));
		}
	}

	/**
	 * Placeholder panel that only shows a fixed message, so its data and monitoring hooks do
	 * nothing; its Hashtable constructor lets showNode build it by reflection.
	 */
	public static class InfoNoLongerValid extends SSAInfoPanel {

		public InfoNoLongerValid(Hashtable params) {
			super(params);
			add(new JLabel(MainProp.getString("MainSplitPane.6")), BorderLayout.CENTER);
		}

		public void loadInitialData(boolean reload) {
		}

		public String getTitle() {
			return MainProp.getString("MainSplitPane.6");
		}

		public void stopMonitoring(String newNodeIdent) {
		}

		public void refresh() {
		}
	}
}
