/*
 * Decodes ids 1 to 3 into the nested ModuleInfo and passes every other id to DataObject. There,
 * the one-slot UpdownHistory array makes id 0 the embedded link history. A read failure in any of
 * these three cases becomes code 13 through formatError, so decode's own catch is not reached for
 * them.
 */
package data.objects;

import comm.SSACommException;

import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;
import data.enums.VirtualModuleTypeEnum;

import java.io.Serializable;

/** A group of ports on one module, with the up/down history of the link to that module. */
public class PortGroup extends DataObject {

  private static final long serialVersionUID = 1L;

  public final static int ID_VIRTUAL_MODULE_TYPE = 1;
  public final static int ID_MODULE_NUMBER = 2;
  public final static int ID_MODULE_NAME = 3;

  public static class ModuleInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts at code 0, so a group that never sends id 1 reports an expansion module.
     */
    protected VirtualModuleTypeEnum virtualModuleType = new VirtualModuleTypeEnum();
    protected Cardinal moduleNumber;
    protected String moduleName;

    public VirtualModuleTypeEnum getVirtualModuleType() { return virtualModuleType; }
    public Cardinal getModuleNumber() { return moduleNumber; }
  }

  {
    embeddedObjects = new UpdownHistory[1];
  }

  protected ModuleInfo module = new ModuleInfo();

  public ModuleInfo getModule() { return module; }
  public String getModuleName() { return module.moduleName; }

  @Override
  public DataObjectInterface decodeFields(SSIStream dataStream, SSIMessagesEnum message,
    Cardinal field) throws SSACommException, InterruptedException {
    try {
      switch (field.getIntValue()) {
        case ID_VIRTUAL_MODULE_TYPE :
          // Codes above 2 are kept and print as plain numbers.
          module.virtualModuleType = new VirtualModuleTypeEnum(dataStream.readCardinal());
          break;
        case ID_MODULE_NUMBER :
          module.moduleNumber = dataStream.readCardinal();
          break;
        case ID_MODULE_NAME :
          // A name length of 9 with no bytes after it hits the end of the stream and yields code
          // 13.
          module.moduleName = dataStream.readString();
          break;
        default:
          return super.decodeFields(dataStream, message, field);
      }
    } catch (MessageFormatException e) {
      throw formatError(field, e.getMessage());
    }
    return null;
  }
}
