/*
 * Models a link up/down history alarm that holds an initialising flag and an optional embedded
 * DownAlarm, filled field by field from an SSIStream through decodeFields. Its generic info and
 * description are taken from the DownAlarm. The DownAlarm picks its text from the type of the
 * object that owns this history and, for some owners, from which of that owner's link infos this
 * history is. The initialising note is added only when a DownAlarm exists.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;
import data.enums.VirtualModuleTypeEnum;

import java.util.logging.Logger;

import prop.ViewsProp;

public class UpdownHistory extends Alarm {

  private static final long serialVersionUID = 1L;

  public transient static Logger logger = Logger.getLogger(UpdownHistory.class.getName());

  /**
   * Field numbers matched in decodeFields: 0 decodes the initialising flag and 1 decodes the
   * embedded DownAlarm.
   */
  public final static int ID_INITIALISING = 0;
  public final static int ID_DOWN_ALARM = 1;

  protected boolean initialising;
  /**
   * Null until it is decoded or passed to the constructor; while it is null, getGenericInfo
   * returns null and getDescriptionText returns an empty string.
   */
  protected DownAlarm downAlarm;

  public static class DownAlarm extends Alarm {

    private static final long serialVersionUID = 1L;

    public DownAlarm() {
      super();
    }

    public DownAlarm(int newIndex) {
      super(newIndex);
    }

    protected void clearAllFields() {
    }

    @Override
	public String getDescriptionText() {
      // Stays empty when there is no parent history, when that history has no parent, or when the
      // owner is none of the handled types.
      String sDescription = "";
      // Expects its parent to be an UpdownHistory; any other parent type makes this cast throw.
      UpdownHistory udh = (UpdownHistory) getParent();
      if (udh != null) {
        if (udh.getParent() != null) {
          if (udh.getParent() instanceof LicenceInfo) {
            sDescription = ViewsProp.getString("InfoAlarmService.73");
            LicenceInfo li = (LicenceInfo) udh.getParent();
            if (li.getFeatureKeyServerAddress() != null) {
            	sDescription = sDescription
				+ "\n" + ViewsProp.getString("InfoAlarmService.75") + " " + li.getFeatureKeyServerAddress().toString();
			}
          } else if (udh.getParent() instanceof VoiceMailInfo) {
			sDescription = ViewsProp.getString("InfoLinkAlarms.2");
			VoiceMailInfo vmi = (VoiceMailInfo) udh.getParent();
			// Identity check: the SMTP text replaces the default only when this history is the
			// owner's SMTP link info object itself.
			if (udh == vmi.getSMTPLinkInfo()) {
				sDescription = ViewsProp.getString("InfoLinkAlarms.13");
			}
		} else if (udh.getParent() instanceof PortGroup) {
			sDescription = ViewsProp.getString("InfoLinkAlarms.3");
			PortGroup pg = (PortGroup) udh.getParent();
			VirtualModuleTypeEnum vmt = pg.getModule().getVirtualModuleType();
			sDescription = sDescription + '\n' + vmt.toLocalizedString();
			// Type 0 appends the module number and a virtual module appends the port group's
			// module name; any other type keeps only the localized type name.
			switch (vmt.getVirtualModuleType()) {
			case 0 :
				sDescription = sDescription + ' ' + pg.getModule().getModuleNumber().toString();
				break;
			case VirtualModuleTypeEnum.VIRTUAL_MODULE :
				sDescription = sDescription + ' ' + pg.getModuleName();
				break;
			default :
				break;
			}
		} else if (udh.getParent() instanceof SystemInfo) {
			sDescription = ViewsProp.getString("InfoLinkAlarms.7");
			SystemInfo si = (SystemInfo) udh.getParent();
			// These three checks are independent, so if this history matched more than one of
			// them, the last match would decide the text.
			if (udh == si.getSBCCLinkInfo()) {
				sDescription = ViewsProp.getString("InfoLinkAlarms.8");
			}
			if (udh == si.getIPOCCLinkInfo()) {
				sDescription = ViewsProp.getString("InfoAlarmService.194");
			}
			if (udh == si.getAuthServInfo()) {
				sDescription = ViewsProp.getString("InfoAlarmService.222");
			}
		} else if (udh.getParent() instanceof OutdialerInfo) {
			sDescription = ViewsProp.getString("InfoLinkAlarms.24");
			OutdialerInfo oi = (OutdialerInfo) udh.getParent();
			if (udh == oi.getLinkInfo()) {
				sDescription = ViewsProp.getString("InfoLinkAlarms.25");
			}
		}
        }
      }
      return sDescription;
    }

  }

  public UpdownHistory() {
    super();
    // Resets both fields; the three-argument constructor sets them directly instead.
    clearAllFields();
  }

  public UpdownHistory(int newIndex) {
    super(newIndex);
    clearAllFields();
  }

  public UpdownHistory(int newIndex, boolean newInitialising, DownAlarm newDownAlarm) {
    super(newIndex);
    initialising = newInitialising;
    downAlarm = newDownAlarm;
  }

  public DownAlarm getDownAlarm() { return downAlarm; }
  public boolean isInitialising() { return initialising; }

  protected void clearAllFields() {
    initialising = false;
    downAlarm = null;
  }

  @Override
public GenericAlarmInfo getGenericInfo() {
    if (downAlarm != null) return downAlarm.getGenericInfo();
    else return null;
  }

  @Override
public String getDescriptionText() {
    String sDescription = "";
    if (downAlarm != null) {
      sDescription = downAlarm.getDescriptionText();
      if (isInitialising()) {
        // The initialising note goes on its own line after the down alarm's text.
        sDescription = sDescription + '\n' + ViewsProp.getString("InfoAlarmService.77");
      }
    }
    return sDescription;
  }


  @Override
  public String toString() {
    // The text is also logged at fine level each time it is built.
    String text = "Index: " + getIndex()
		+ ", Initialising: " + initialising;
    if (downAlarm != null)
      text = text + ", DownAlarm: (" + downAlarm + ")";

    logger.fine(text);
    return text;
  }


  @Override
public DataObjectInterface decodeFields(SSIStream dataStream, SSIMessagesEnum message,
    Cardinal field) throws SSACommException, InterruptedException {
    try {
      switch (field.getIntValue()) {
        case ID_INITIALISING :
          initialising = decodeBooleanField(dataStream, message);
        break;

      case ID_DOWN_ALARM :
		// A get-ref-object message is answered from the current downAlarm and its result is
		// returned at once, leaving the field unchanged.
		if (message.isGetRefObject()) {
            return decodeGetRefObjectMessage(dataStream, downAlarm);
		}

        // Decodes the nested object, passing in the current value and the binary name of the
        // nested class, and stores the result.
        downAlarm = (DownAlarm) decodeEmbeddedObjectField(dataStream,
            message,
            downAlarm,
            "data.objects.UpdownHistory$DownAlarm");
        break;
      
        // Unknown field numbers and malformed messages both end in SSACommException 13, while a
        // failure to create the object gives code 2.
        default:
          logger.warning("Unknwon field: " + field);
          throw new SSACommException(13);
      }
    }
    catch (MessageFormatException e) {
      logger.warning("Field: " + field.getIntValue() + " " + e.getMessage());
      throw new SSACommException(13);
    }
    catch (CreateObjectException e) {
      logger.severe("Field: " + field.getIntValue() + " " + e.getMessage());
      throw new SSACommException(2);
    }
    // Every handled field returns null here except the get-ref-object case.
    return null;
  }

}
