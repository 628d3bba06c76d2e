/*
 * Drives the viewer's main window against a local socket server, covering startup, tree refresh,
 * info-panel loading, overload-protection reruns, pause and renew, and tree key handling. Each
 * test gets its session from session(), whose server answers one request and then closes the
 * connection, so any later request finds it gone. Work off the event thread is awaited with
 * waitFor. TestPanel.fail is static, so once a test sets it, every TestPanel load throws until it
 * is cleared.
 */
package main;

import static org.junit.Assert.*;

import comm.SSACommException;
import comm.SSASession;

import data.basictypes.Cardinal;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.Hashtable;
import java.util.concurrent.Callable;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

import prop.MainProp;
import views.SSAInfoPanel;

public class MainWindowTest {

	/**
	 * Info panel whose load throws when fail is set and which counts refresh calls, so tests can
	 * observe reloads.
	 */
	public static class TestPanel extends SSAInfoPanel {
		static volatile boolean fail;
		volatile int refreshes;
		public TestPanel(Hashtable params) { super(params); }
		public void loadInitialData(boolean reload) throws SSACommException {
			if (fail) throw new SSACommException(1);
		}
		public String getTitle() { return "Test"; }
		public void stopMonitoring(String newNodeIdent) { }
		public void refresh() { refreshes++; }
	}

	/** Its socket answers one request with the given Cardinals. */
	static SSASession session(int... answer) throws Exception {
		// Port 0 lets the system pick a free port, read back for the session address.
		ServerSocket server = new ServerSocket(0);
		new Thread(() -> {
			try (Socket socket = server.accept()) {
				// Reads up to four bytes of the request before answering.
				socket.getInputStream().read(new byte[4]);
				// Each value goes out as a four-byte int: session(1, 7) writes 1 then 7, and the
				// first test expects node TRUNK_7 afterwards.
				for (int value : answer) new DataOutputStream(socket.getOutputStream()).writeInt(value);
			} catch (Exception e) {
				// the session went away
			}
		}).start();
		return new SSASession("localhost:" + server.getLocalPort());
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls at most 99 times, 50 ms apart (about five seconds), then the final assert decides.
		for (int i = 0; i < 99 && !condition.call(); i++) {
			Thread.sleep(50);
			// An empty invokeAndWait returns only after the events queued before it have run, so
			// state set on the event thread is seen.
			SwingUtilities.invokeAndWait(() -> { });
		}
		assertTrue(condition.call());
	}

	/**
	 * With no answers, the session's server closes after the first request; selecting row 0 on the
	 * event thread makes the root's panel class load, and null leaves it unset.
	 */
	static MainSplitPane show(String className) throws Exception {
		SSASession session = session();
		session.connect();
		MainSplitPane sp = new SSAViewer(session).splitPane;
		((MainSplitPane.SSATreeNode) sp.jNavTree.getModel().getRoot()).setInfoPanelClassName(className);
		SwingUtilities.invokeAndWait(() -> sp.jNavTree.setSelectionRow(0));
		return sp;
	}

	static boolean status(SSAViewer viewer, String key) {
		return viewer.jStatusLabel.getText().startsWith(MainProp.getString(key));
	}

	@Test
	public void startReadsTheTrunksAndRefreshTreeFailureGoesOffline() throws Exception {
		// A refresh after startup finds the connection closed, so the viewer has to go offline.
		SSAViewer viewer = new SSAViewer(session(1, 7));
		SwingUtilities.invokeAndWait(viewer::start);
		waitFor(() -> status(viewer, "MainSplitPane.166"));
		assertNotNull(viewer.splitPane.getTreePathForIdent("TRUNK_7"));
		SwingUtilities.invokeAndWait(viewer.jRefreshTreeMenuItem::doClick);
		waitFor(() -> status(viewer, "MainSplitPane.155") && viewer.jStatusLabel.getIcon() != null);
		assertFalse(viewer.getSession().isOnline());
	}

	@Test
	public void selectReloadAndRenewWithTheirFailures() throws Exception {
		MainSplitPane sp = show(TestPanel.class.getName());
		waitFor(() -> sp.infoPanel instanceof TestPanel && !sp.loadThread.isAlive());
		TestPanel panel = (TestPanel) sp.infoPanel;
		new MainSplitPane.OverloadProtectionTask(sp).run();
		waitFor(() -> panel.refreshes == 2);
		// While paused, the task run must not refresh; renew then adds exactly one, giving 3.
		SwingUtilities.invokeAndWait(sp.jFooterPanel.jPauseButton::doClick);
		new MainSplitPane.OverloadProtectionTask(sp).run();
		waitFor(() -> !sp.loadThread.isAlive());
		SwingUtilities.invokeAndWait(sp.jFooterPanel.jRenewButton::doClick);
		assertEquals(3, panel.refreshes);
		// A live loadThread makes a load look still running, so the task must leave loadThread as
		// it is.
		sp.loadThread = Thread.currentThread();
		new MainSplitPane.OverloadProtectionTask(sp).run();
		waitFor(() -> panel.getComponent(0).isVisible() && sp.loadThread == Thread.currentThread());
		sp.loadThread = null;
		// The new node's load now throws, so the previous panel has to stay.
		TestPanel.fail = true;
		sp.setInfoPanelWithNewNode(TestPanel.class.getName(), "Test", new Hashtable(), "TEST");
		waitFor(() -> status(sp.viewer, "MainSplitPane.3") && sp.infoPanel == panel);
		// Asserts that tree selection changes from the next task run happen on the event thread.
		sp.jNavTree.addTreeSelectionListener(e -> assertTrue(SwingUtilities.isEventDispatchThread()));
		new MainSplitPane.OverloadProtectionTask(sp).run();
		waitFor(() -> sp.infoPanel instanceof MainSplitPane.InfoNoLongerValid);
	}

	static void press(MainSplitPane sp, int modifiers, int keyCode, char keyChar) {
		// Calls the second registered key listener directly rather than dispatching the event.
		sp.jNavTree.getKeyListeners()[1].keyPressed(new KeyEvent(sp, KeyEvent.KEY_PRESSED, 0, modifiers, keyCode, keyChar));
	}

	@Test
	public void keysExpandCollapseAndShowJavaInfo() throws Exception {
		MainSplitPane sp = show(null);
		waitFor(() -> sp.infoPanel instanceof DummyInfoPanel);
		SwingUtilities.invokeAndWait(() -> {
			// Gives the root a child so collapse and expand change its row.
			sp.refreshTree(null, Collections.singletonList(new Cardinal(5)));
			sp.jNavTree.setSelectionRow(0);
			press(sp, 0, 0, '-');
			assertTrue(sp.jNavTree.isCollapsed(0));
			press(sp, 0, 0, '+');
			assertTrue(sp.jNavTree.isExpanded(0));
			press(sp, 0, KeyEvent.VK_DOWN, '?');
			assertTrue(sp.navKeyPressed);
			sp.jNavTree.dispatchEvent(new MouseEvent(sp, MouseEvent.MOUSE_PRESSED, 0, 0, 9, 9, 1, false));
			assertFalse(sp.navKeyPressed);
			press(sp, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_I, 'i');
		});
		waitFor(() -> sp.infoPanel.getComponentCount() > 1
			&& ((JTextArea) sp.infoPanel.getComponent(1)).getText().contains(System.getProperty("java.version")));
	}
}
