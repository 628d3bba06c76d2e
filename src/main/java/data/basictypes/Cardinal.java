/*
 * Holds the low 32 bits of a long; getIntValue gives them as a signed int, so 4294967295 reads as
 * -1 while toString prints 4294967295.
 */
package data.basictypes;

import java.io.Serializable;

/** Unsigned 32-bit value. */
public class Cardinal implements Serializable {

  private static final long serialVersionUID = 1L;

  private final long value;

  public Cardinal(long newValue) {
    value = newValue & 0xFFFFFFFFL;
  }

  public int getIntValue() { return (int) value; }

  @Override
  public String toString() { return Long.toString(value); }
}
