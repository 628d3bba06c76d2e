package data.objects;

import data.DataObject;

/** The outdialer's own up/down history and that of its link. */
public class OutdialerInfo extends DataObject {

  private static final long serialVersionUID = 1L;

  public final static int ID_LINK_INFO = 1;

  {
    // Field 0 is the outdialer's own history, field 1 its link.
    embeddedObjects = new UpdownHistory[2];
  }

  public UpdownHistory getLinkInfo() { return (UpdownHistory) embeddedObjects[ID_LINK_INFO]; }
}
