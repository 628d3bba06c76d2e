/*
 * Builds the main window: the split pane, a menu with the refresh-tree item, and a status bar
 * holding a label and a progress bar. main creates the session from the first argument on the
 * event thread. start shows the window, connects in a load thread and then clicks the refresh-tree
 * item. Status text is either permanent, which is stored and shown, or temporary, which is shown
 * until a 5 s timer restores the stored text.
 */
package main;

import comm.SSACommException;
import comm.SSASession;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import prop.MainProp;

/** The main window. Its argument is host:port; without one it runs offline. */
public class SSAViewer extends JFrame {

	private static final long serialVersionUID = 1L;

	static final Icon EXCLAMATION_ICON = new ImageIcon(SSAViewer.class.getResource("/images/exclamation.gif"));

	private final SSASession session;
	final MainSplitPane splitPane;
	final JMenuItem jRefreshTreeMenuItem = new JMenuItem(MainProp.getString("SSAViewer.3"));
	final JLabel jStatusLabel = new JLabel(" ");
	private final JProgressBar jStatusProgressBar = new JProgressBar();
	private String statusText = " ";
	private Icon statusIcon;
	final Timer tempTextTimer = new Timer(5000, e -> showStatusBarText(statusText, statusIcon));

	public SSAViewer(SSASession session) {
		super(MainProp.getString("SSAViewer.1"));
		this.session = session;
		// session must be set first, because MainSplitPane's constructor reads it through
		// getSession to build the tree.
		splitPane = new MainSplitPane(this);
		jRefreshTreeMenuItem.addActionListener(new RefreshTreeActionListener(splitPane));
		JMenu menu = new JMenu(MainProp.getString("SSAViewer.2"));
		menu.add(jRefreshTreeMenuItem);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		setJMenuBar(menuBar);
		JPanel statusBar = new JPanel(new BorderLayout());
		statusBar.add(jStatusLabel, BorderLayout.CENTER);
		statusBar.add(jStatusProgressBar, BorderLayout.EAST);
		add(splitPane, BorderLayout.CENTER);
		add(statusBar, BorderLayout.SOUTH);
		// One shot: each temporary text gets a single restore.
		tempTextTimer.setRepeats(false);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(800, 600);
	}

	/** Connects the session off the event thread, then fills the tree as Refresh Tree does. */
	void start() {
		setVisible(true);
		splitPane.startInLoadThread("ConnectThread", () -> {
			try {
				session.connect();
			} catch (SSACommException e) {
				SwingUtilities.invokeLater(() -> setStatusBarText(e.getLocalizedMessage(), EXCLAMATION_ICON));
			}
			// Runs even after a failed connect, so the tree is refreshed offline as well.
			SwingUtilities.invokeLater(jRefreshTreeMenuItem::doClick);
		});
	}

	public SSASession getSession() {
		return session;
	}

	public void startWaiting() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void stopWaiting() {
		setCursor(Cursor.getDefaultCursor());
	}

	public void setStatusBarText(String text, Icon icon) {
		// Stopping the timer cancels a pending restore from an earlier temporary text.
		tempTextTimer.stop();
		statusText = text;
		statusIcon = icon;
		showStatusBarText(text, icon);
	}

	public void setStatusBarTempText(String text, Icon icon) {
		showStatusBarText(text, icon);
		// restart measures the 5 s from the latest temporary text, so of two texts 3 s apart, the
		// second shows for 5 s.
		tempTextTimer.restart();
	}

	public void setStatusBarTempTextAfterWaitingMode(String text, Icon icon) {
		stopWaiting();
		setStatusBarTempText(text, icon);
	}

	private void showStatusBarText(String text, Icon icon) {
		jStatusLabel.setText(text);
		jStatusLabel.setIcon(icon);
	}

	public JProgressBar getJStatusProgressBar() {
		return jStatusProgressBar;
	}

	public static void main(final String[] args) {
		// An argument such as pbx:4000 names the system; no argument gives a null address and an
		// offline session.
		SwingUtilities.invokeLater(() -> new SSAViewer(new SSASession(args.length > 0 ? args[0] : null)).start());
	}
}
