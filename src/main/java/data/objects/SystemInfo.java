package data.objects;

import data.DataObject;

/** The system's own up/down history and those of its SBCC, IPOCC and auth-server links. */
public class SystemInfo extends DataObject {

  private static final long serialVersionUID = 1L;

  public final static int ID_SBCC_LINK_INFO = 1;
  public final static int ID_IPOCC_LINK_INFO = 2;
  public final static int ID_AUTH_SERV_INFO = 3;

  {
    // Field 0 is the system's own history and fields 1 to 3 the links, so four slots are needed.
    embeddedObjects = new UpdownHistory[4];
  }

  public UpdownHistory getSBCCLinkInfo() { return (UpdownHistory) embeddedObjects[ID_SBCC_LINK_INFO]; }
  public UpdownHistory getIPOCCLinkInfo() { return (UpdownHistory) embeddedObjects[ID_IPOCC_LINK_INFO]; }
  public UpdownHistory getAuthServInfo() { return (UpdownHistory) embeddedObjects[ID_AUTH_SERV_INFO]; }
}
