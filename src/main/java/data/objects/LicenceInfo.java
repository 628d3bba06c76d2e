/*
 * Reads field 1 as a string and leaves every other id to DataObject. There, the one-slot
 * UpdownHistory array makes field 0 an embedded history and makes ids 2 and above code 13.
 */
package data.objects;

import comm.SSACommException;

import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

/** The up/down history of the link to the licence server, and its address. */
public class LicenceInfo extends DataObject {

  private static final long serialVersionUID = 1L;

  public final static int ID_FEATURE_KEY_SERVER_ADDRESS = 1;

  {
    embeddedObjects = new UpdownHistory[1];
  }

  protected String featureKeyServerAddress;

  public String getFeatureKeyServerAddress() { return featureKeyServerAddress; }

  @Override
  public DataObjectInterface decodeFields(SSIStream dataStream, SSIMessagesEnum message,
    Cardinal field) throws SSACommException, InterruptedException {
    if (field.getIntValue() != ID_FEATURE_KEY_SERVER_ADDRESS) {
      return super.decodeFields(dataStream, message, field);
    }
    try {
      // A string whose declared length exceeds the remaining bytes fails here and becomes code 13.
      featureKeyServerAddress = dataStream.readString();
    } catch (MessageFormatException e) {
      throw formatError(field, e.getMessage());
    }
    return null;
  }
}
