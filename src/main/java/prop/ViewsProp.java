/*
 * Looks up view texts in the prop.views bundle and provides the lookup that MainProp uses for its
 * own bundle.
 */
package prop;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ViewsProp {

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("prop.views");

	public static String getString(String key) {
		return getString(RESOURCE_BUNDLE, key);
	}

	/** A missing key gives !key!. */
	static String getString(ResourceBundle bundle, String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			// A char plus a String concatenates, so a missing InfoJava.1 yields !InfoJava.1!.
			return '!' + key + '!';
		}
	}
}
