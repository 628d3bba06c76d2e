/*
 * Names the message kinds. Each constant is also the index of its text, so the constants and the
 * string array must stay in the same order. The default constructor gives OBJECT, and a Cardinal
 * of 1 prints as Get Ref Object while 3 prints as 3.
 */
package data.enums;

import data.basictypes.Cardinal;

/**
 * The kinds of SSI message. A message starts with its kind as a Cardinal.
 */
public class SSIMessagesEnum extends SSIEnum {

	private static final long serialVersionUID = 1L;

	public final static int OBJECT            = 0;
	public final static int GET_REF_OBJECT    = 1;
	public final static int GET_TRUNK_NUMBERS = 2;

	private static final String[] stringRepresentation = new String[] {
		"Object",
		"Get Ref Object",
		"Get Trunk Numbers",
	};

	public SSIMessagesEnum() { super(); }

	public SSIMessagesEnum(Cardinal value) { super(value); }

	public boolean isGetRefObject() { return value == GET_REF_OBJECT; }

	protected int getLastValue() { return GET_TRUNK_NUMBERS; }

	protected String[] getStringRepresentations() { return stringRepresentation; }
}
