/*
 * Decodes each field id straight into values by reading one Cardinal, instead of embedding child
 * objects. Ids other than 0 and 1, and truncated values, both give code 13 via formatError. Until
 * a field is decoded, toString shows null for it.
 */
package data.objects;

import comm.SSACommException;

import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

/** When an alarm last occurred (seconds since 1970) and how often: two Cardinal fields. */
public class GenericAlarmInfo extends DataObject {

  private static final long serialVersionUID = 1L;

  public final static int ID_LAST_OCCURRENCE = 0;
  public final static int ID_COUNT = 1;

  protected Cardinal[] values = new Cardinal[2];

  @Override
  public String toString() {
    return "Last occurrence: " + values[ID_LAST_OCCURRENCE] + ", Count: " + values[ID_COUNT];
  }

  @Override
  public DataObjectInterface decodeFields(SSIStream dataStream, SSIMessagesEnum message,
    Cardinal field) throws SSACommException, InterruptedException {
    int id = field.getIntValue();
    if (id < 0 || id >= values.length) throw formatError(field, "Unknown field");
    try {
      // A field sent twice simply overwrites the earlier value.
      values[id] = dataStream.readCardinal();
    } catch (MessageFormatException e) {
      throw formatError(field, e.getMessage());
    }
    return null;
  }
}
