/*
 * Names the module kinds, with VIRTUAL_MODULE as the highest known code; the default constructor
 * gives 0, shown as Expansion Module. getVirtualModuleType returns the raw code even when it has
 * no text, such as 5.
 */
package data.enums;

import data.basictypes.Cardinal;

public class VirtualModuleTypeEnum extends SSIEnum {

	private static final long serialVersionUID = 1L;

	/** 0 a numbered expansion module, 1 an internal one, 2 a named virtual module. */
	public final static int VIRTUAL_MODULE = 2;

	private static final String[] stringRepresentation = new String[] {
		"Expansion Module",
		"Internal Module",
		"Virtual Module",
	};

	public VirtualModuleTypeEnum() { super(); }

	public VirtualModuleTypeEnum(Cardinal value) { super(value); }

	public int getVirtualModuleType() { return value; }

	protected int getLastValue() { return VIRTUAL_MODULE; }

	protected String[] getStringRepresentations() { return stringRepresentation; }
}
