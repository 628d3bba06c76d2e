/*
 * Maps a code to display text. toString indexes the subclass's string array when the code lies
 * between 0 and getLastValue; otherwise it prints the code as an unsigned number, so a Cardinal of
 * 4294967295 shows as 4294967295.
 */
package data.enums;

import data.basictypes.Cardinal;

import java.io.Serializable;

/** A code with a display string for each value up to getLastValue(). */
public abstract class SSIEnum implements Serializable {

	private static final long serialVersionUID = 1L;

	protected final int value;

	public SSIEnum() { value = 0; }

	public SSIEnum(Cardinal newValue) { value = newValue.getIntValue(); }

	protected abstract int getLastValue();

	protected abstract String[] getStringRepresentations();

	public String toString() {
		if (value < 0 || value > getLastValue()) return Integer.toUnsignedString(value);
		return getStringRepresentations()[value];
	}

	public String toLocalizedString() { return toString(); }
}
