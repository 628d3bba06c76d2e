package data;

import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the SSI wire format. A Cardinal is 4 bytes big-endian unsigned, a boolean 1 byte, 0 or 1,
 * a String a Cardinal byte length and UTF-8. An object body is a Cardinal count of fields, then
 * for each field its Cardinal id and its value; an embedded object's value is an object body.
 * Running out of bytes is a format error.
 */
public class SSIStream {

  private final DataInputStream in;

  public SSIStream(InputStream newIn) {
    in = new DataInputStream(newIn);
  }

  public Cardinal readCardinal() throws MessageFormatException {
    return new Cardinal(read(4));
  }

  public boolean readBoolean() throws MessageFormatException {
    long b = read(1);
    // Any byte other than 0 or 1 is rejected, e.g. 2.
    if (b > 1) throw new MessageFormatException("boolean: " + b);
    return b == 1;
  }

  public String readString() throws MessageFormatException {
    byte[] bytes = new byte[readCardinal().getIntValue()];
    // Decoding waits until every byte has arrived, so a multi-byte UTF-8 character is never split.
    for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) read(1);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  /**
   * Big-endian: each new byte shifts the earlier ones up, e.g. 00 00 01 02 gives 258. An end of
   * stream becomes a MessageFormatException.
   */
  private long read(int count) throws MessageFormatException {
    long value = 0;
    try {
      for (int i = 0; i < count; i++) value = value << 8 | in.readUnsignedByte();
    } catch (IOException e) {
      throw new MessageFormatException(e.toString());
    }
    return value;
  }
}
