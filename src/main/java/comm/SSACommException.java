package comm;

/**
 * A failure talking to the telephone system; the code says what failed (1 the connection,
 * 2 creating a data object, 13 the message format).
 */
public class SSACommException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message holds only the code, e.g. code 13 gives "SSA communication error 13".
	 */
	public SSACommException(int code) {
		super("SSA communication error " + code);
	}
}
