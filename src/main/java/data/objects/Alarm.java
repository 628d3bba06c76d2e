/*
 * Base of every alarm. The instance initializer runs after DataObject's field setup and swaps in a
 * one-slot GenericAlarmInfo array. As a result, the inherited decodeFields creates a
 * GenericAlarmInfo for field 0 and rejects every other id.
 */
package data.objects;

import data.DataObject;

/** An alarm with its GenericAlarmInfo, embedded as field 0. */
public abstract class Alarm extends DataObject {

  private static final long serialVersionUID = 1L;

  public final static int ID_GENERIC_INFO = 0;

  {
    embeddedObjects = new GenericAlarmInfo[1];
  }

  public Alarm() {
    super();
  }

  public Alarm(int newIndex) {
    super(newIndex);
  }

  protected abstract void clearAllFields();

  public abstract String getDescriptionText();

  public GenericAlarmInfo getGenericInfo() { return (GenericAlarmInfo) embeddedObjects[ID_GENERIC_INFO]; }

  @Override
  public String toString() {
    return "Index: " + getIndex() + ", GenericInfo: (" + getGenericInfo() + ")";
  }
}
