package main;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Hashtable;

import javax.swing.tree.TreePath;

final class NavKeyAdapter extends KeyAdapter {
	
	final MainSplitPane splitPane;
	
	NavKeyAdapter(MainSplitPane splitPane) {
		this.splitPane = splitPane;
	}

	public void keyPressed(KeyEvent e) {
		TreePath selectedPath = splitPane.jNavTree.getSelectionPath();

		if (e.getKeyChar() == '+' && splitPane.jNavTree.isCollapsed(selectedPath)) {
			splitPane.jNavTree.expandPath(selectedPath);
		} else if (e.getKeyChar() == '-' && splitPane.jNavTree.isExpanded(selectedPath)) {
			splitPane.jNavTree.collapsePath(selectedPath);
		} else if (e.getKeyCode() == KeyEvent.VK_I
                    && ((e.getModifiersEx() & KeyEvent.CTRL_DOWN_MASK) > 0)) {
			splitPane.navKeyPressed = false;
			// The root is selected before the panel is switched, so the tree and the shown panel
			// match.
			splitPane.jNavTree.setSelectionPath(
				new TreePath(splitPane.jNavTree.getModel().getRoot()));
			splitPane.setInfoPanelWithNewNode(
				"views.InfoJava",
				"Java Info",
				new Hashtable(),
				"JAVA_INFO");
		} else if (e.isActionKey()) {
			splitPane.navKeyPressed = true;
		} else {
			splitPane.navKeyPressed = false;
		}
	}
}
