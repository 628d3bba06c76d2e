package data;

import comm.SSACommException;

import data.basictypes.Cardinal;
import data.enums.SSIMessagesEnum;

/**
 * Implemented by every decoded object; decodeFields is called once for each field id read.
 */
public interface DataObjectInterface {

  /** A non-null result is the object that the next object body is decoded into. */
  DataObjectInterface decodeFields(SSIStream dataStream, SSIMessagesEnum message, Cardinal field)
    throws SSACommException, InterruptedException;

  DataObjectInterface getParent();
}
