/*
 * Reads Java and OS properties and heap use on every refresh, so loadInitialData has nothing to
 * do.
 */
package views;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.swing.JTextArea;

import prop.ViewsProp;

/** The Java runtime the viewer runs in; needs no connection. */
public class InfoJava extends SSAInfoPanel {

	private static final long serialVersionUID = 1L;

	private final JTextArea jInfoText = new JTextArea();

	public InfoJava(Hashtable params) {
		super(params);
		jInfoText.setEditable(false);
		add(jInfoText, BorderLayout.CENTER);
	}

	public void loadInitialData(boolean reload) {
	}

	public String getTitle() {
		return ViewsProp.getString("InfoJava.1");
	}

	public void stopMonitoring(String newNodeIdent) {
	}

	public void refresh() {
		Runtime runtime = Runtime.getRuntime();
		// The arguments fill placeholders 0 to 4 of the InfoJava.2 pattern. Used heap is shifted
		// right by 20 to give whole MiB, so 157286400 bytes shows as 150.
		jInfoText.setText(MessageFormat.format(ViewsProp.getString("InfoJava.2"),
			System.getProperty("java.version"), System.getProperty("java.vendor"), System.getProperty("java.home"),
			System.getProperty("os.name") + " " + System.getProperty("os.version"),
			(runtime.totalMemory() - runtime.freeMemory()) >> 20));
	}
}
