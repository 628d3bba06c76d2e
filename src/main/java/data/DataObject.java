/*
 * Base of every decoded data object. decode reads an object body: a field count, then for each
 * field its id, which it hands to decodeFields to read the value; a non-null result gets the next
 * body decoded into it. The default decodeFields treats the id as an index into embeddedObjects. A
 * subclass declares its embedded children by replacing that array with one of the child type, and
 * overrides decodeFields for plain values. Format errors surface as code 13, failed creation as
 * code 2.
 */
package data;

import comm.SSACommException;

import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.io.Serializable;
import java.util.logging.Logger;

public abstract class DataObject implements DataObjectInterface, Serializable {

  private static final long serialVersionUID = 1L;

  public transient static Logger logger = Logger.getLogger(DataObject.class.getName());

  private final int index;
  private DataObject parent;
  protected DataObject[] embeddedObjects = {};

  public DataObject() {
    this(0);
  }

  public DataObject(int newIndex) {
    index = newIndex;
  }

  public int getIndex() { return index; }
  public DataObject getParent() { return parent; }

  public void decode(SSIStream dataStream, SSIMessagesEnum message)
    throws SSACommException, InterruptedException {
    try {
      // Masking undoes the signed int, so a count of FF FF FF FF loops 4294967295 times instead of
      // not at all.
      long count = dataStream.readCardinal().getIntValue() & 0xFFFFFFFFL;
      for (long i = 0; i < count; i++) {
        DataObjectInterface ref = decodeFields(dataStream, message, dataStream.readCardinal());
        if (ref != null) ((DataObject) ref).decode(dataStream, message);
      }
    } catch (MessageFormatException e) {
      logger.warning(e.getMessage());
      throw new SSACommException(13);
    }
  }

  protected boolean decodeBooleanField(SSIStream dataStream, SSIMessagesEnum message)
    throws MessageFormatException {
    return dataStream.readBoolean();
  }

  /** Decodes an object body into current, or into a new object of className. */
  protected DataObject decodeEmbeddedObjectField(SSIStream dataStream, SSIMessagesEnum message,
    DataObject current, String className)
    throws CreateObjectException, SSACommException, InterruptedException {
    // An existing child is decoded in place, so references to it stay valid across re-decodes;
    // only an empty slot gets a new instance, which needs an accessible no-argument constructor,
    // and an abstract class fails as code 2.
    DataObject object = current;
    if (object == null) {
      try {
        object = (DataObject) Class.forName(className).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new CreateObjectException(className + ": " + e);
      }
    }
    object.parent = this;
    object.decode(dataStream, message);
    return object;
  }

  protected DataObjectInterface decodeGetRefObjectMessage(SSIStream dataStream, DataObject ref)
    throws MessageFormatException {
    if (ref == null) throw new MessageFormatException("No object to refer to");
    return ref;
  }

  /**
   * Decodes field n as embeddedObjects[n], creating it as the array's component type. Any other
   * field is unknown (code 13); a creation failure is code 2.
   */
  public DataObjectInterface decodeFields(SSIStream dataStream, SSIMessagesEnum message,
    Cardinal field) throws SSACommException, InterruptedException {
    int id = field.getIntValue();
    // getIntValue is signed, so ids of 2^31 or more arrive negative and are rejected too; with
    // four slots, id 4 gives code 13.
    if (id < 0 || id >= embeddedObjects.length) throw formatError(field, "Unknown field");
    try {
      embeddedObjects[id] = decodeEmbeddedObjectField(dataStream, message, embeddedObjects[id],
          embeddedObjects.getClass().getComponentType().getName());
    } catch (CreateObjectException e) {
      logger.severe("Field: " + field + " " + e.getMessage());
      throw new SSACommException(2);
    }
    return null;
  }

  protected static SSACommException formatError(Cardinal field, String message) {
    logger.warning("Field: " + field + " " + message);
    return new SSACommException(13);
  }
}
