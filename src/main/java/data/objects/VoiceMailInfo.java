package data.objects;

import data.DataObject;

/** The voicemail server's own up/down history and that of its SMTP link. */
public class VoiceMailInfo extends DataObject {

  private static final long serialVersionUID = 1L;

  public final static int ID_SMTP_LINK_INFO = 1;

  {
    // Field 0 is the server's own history, field 1 its SMTP link.
    embeddedObjects = new UpdownHistory[2];
  }

  public UpdownHistory getSMTPLinkInfo() { return (UpdownHistory) embeddedObjects[ID_SMTP_LINK_INFO]; }
}
