/*
 * Signals input that does not fit the expected SSI message format.
 */
package data.basictypes;

public class MessageFormatException extends Exception {

  private static final long serialVersionUID = 1L;

  public MessageFormatException(String message) {
    super(message);
  }
}
