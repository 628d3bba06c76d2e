/*
 * Signals that a data object could not be built by reflection.
 */
package data;

public class CreateObjectException extends Exception {

  private static final long serialVersionUID = 1L;

  public CreateObjectException(String message) {
    super(message);
  }
}
