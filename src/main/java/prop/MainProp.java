/*
 * Looks up main-window texts in the prop.main bundle; a missing key shows as !key!.
 */
package prop;

import java.util.ResourceBundle;

public class MainProp {

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("prop.main");

	public static String getString(String key) {
		return ViewsProp.getString(RESOURCE_BUNDLE, key);
	}
}
