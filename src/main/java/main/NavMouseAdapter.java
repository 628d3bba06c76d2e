/*
 * Clears the split pane's navKeyPressed flag on every mouse press in the navigation tree, undoing
 * the flag that NavKeyAdapter sets for action keys.
 */
package main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NavMouseAdapter extends MouseAdapter {
	
	final MainSplitPane splitPane;
	
	NavMouseAdapter(MainSplitPane splitPane) {
		this.splitPane = splitPane;
	}

	public void mousePressed(MouseEvent e) {
		splitPane.navKeyPressed = false;

		if (e.getPoint().getX() < 5.0
			&& e.getPoint().getY() < 5.0) {
			e.getModifiers();
		}

	}
}
