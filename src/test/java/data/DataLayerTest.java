/*
 * Tests decoding by feeding hand-built byte streams through the decode helper. The tests cover
 * enum text fallback, nested and reused embedded objects, description texts that depend on the
 * parent object, and the error codes. Each test lists its stream parts in wire order: a field
 * count, then field ids, values and nested bodies.
 */
package data;

import static org.junit.Assert.*;

import comm.SSACommException;

import data.basictypes.Cardinal;
import data.enums.SSIMessagesEnum;
import data.enums.TrunkGroupAlarmTypeEnum;
import data.objects.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import prop.ViewsProp;

public class DataLayerTest {

  static final SSIMessagesEnum OBJECT = new SSIMessagesEnum();

  static <T extends DataObject> T decode(T object, SSIMessagesEnum message, Object... parts) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    for (Object part : parts) {
      if (part instanceof Byte) out.writeByte((Byte) part);
      else out.writeInt(part instanceof Integer ? (Integer) part : part.toString().length());
      // writeBytes keeps only each char's low byte, so these strings must be ASCII.
      if (part instanceof String) out.writeBytes((String) part);
    }
    object.decode(new SSIStream(new ByteArrayInputStream(bytes.toByteArray())), message);
    return object;
  }

  static String text(DataObject parent, int i) {
    return ((Alarm) parent.embeddedObjects[i]).getDescriptionText();
  }

  @Test
  public void trunkGroupAlarmText() {
    assertEquals("No Free Outgoing Channels", new TrunkGroupAlarmTypeEnum(new Cardinal(10)).toString());
    assertEquals("17", new TrunkGroupAlarmTypeEnum(new Cardinal(17)).toString());
  }

  @Test
  public void decodesHistoryWithItsDownAlarm() throws Exception {
    VoiceMailInfo voiceMail = decode(new VoiceMailInfo(), OBJECT, 1, 1, 2, 0, (byte) 1, 1, 1, 0, 2, 0, 1000, 1, 2);
    UpdownHistory history = voiceMail.getSMTPLinkInfo();
    Alarm downAlarm = history.getDownAlarm();
    assertEquals(ViewsProp.getString("InfoLinkAlarms.13") + "\n" + ViewsProp.getString("InfoAlarmService.77"),
        history.getDescriptionText());
    decode(history, OBJECT, 2, 0, (byte) 0, 1, 0);
    // Re-decoding into the existing history must reuse its embedded objects, which the assertSame
    // below checks.
    decode(history, new SSIMessagesEnum(new Cardinal(SSIMessagesEnum.GET_REF_OBJECT)), 1, 1, 1, 0, 1, 1, 5);
    assertSame(downAlarm, history.getDownAlarm());
    assertTrue(history.toString().endsWith("DownAlarm: (Index: 0, GenericInfo: (Last occurrence: 1000, Count: 5))"));
  }

  @Test
  public void descriptionTextFollowsTheParent() throws Exception {
    SystemInfo system = decode(new SystemInfo(), OBJECT, 4, 0, 1, 1, 0, 1, 1, 1, 0, 2, 1, 1, 0, 3, 1, 1, 0);
    String[] keys = {"InfoLinkAlarms.7", "InfoLinkAlarms.8", "InfoAlarmService.194", "InfoAlarmService.222"};
    for (int i = 0; i < 4; i++) assertEquals(ViewsProp.getString(keys[i]), text(system, i));
    LicenceInfo licence = decode(new LicenceInfo(), OBJECT, 2, 0, 1, 1, 0, 1, "lic.local");
    assertTrue(text(licence, 0).endsWith("\n" + ViewsProp.getString("InfoAlarmService.75") + " lic.local"));
    // Count 4: field 0 is a history body with one field, field 1 sets module type 0, field 2 sets
    // module number 3 and field 3 sets the name M1.
    PortGroup portGroup = decode(new PortGroup(), OBJECT, 4, 0, 1, 1, 0, 1, 0, 2, 3, 3, "M1");
    assertTrue(text(portGroup, 0).endsWith("\nExpansion Module 3"));
    // Re-decoding only field 1 with code 2 switches the type and keeps the name M1 from before.
    assertTrue(text(decode(portGroup, OBJECT, 1, 1, 2), 0).endsWith("\nVirtual Module M1"));
  }

  @Test
  public void malformedStreamsRaiseCode13AndFailedCreationCode2() throws Exception {
    SystemInfo abstractChildren = new SystemInfo();
    // An abstract component type makes reflective creation fail, which is the only case expecting
    // code 2.
    abstractChildren.embeddedObjects = new Alarm[1];
    // The PortGroup case declares a 9-byte name with no bytes and runs out of input; the
    // SystemInfo case names field 4, past its four slots.
    Object[][] cases = {{new UpdownHistory(), 1, 7}, {new UpdownHistory(), 1, 0, (byte) 2},
        {new PortGroup(), 1, 3, 9}, {new SystemInfo(), 1, 4}, {abstractChildren, 1, 0, 0}};
    for (Object[] parts : cases) {
      try {
        decode((DataObject) parts[0], OBJECT, java.util.Arrays.copyOfRange(parts, 1, parts.length));
        fail();
      } catch (SSACommException e) {
        assertEquals("SSA communication error " + (parts[0] == abstractChildren ? 2 : 13), e.getMessage());
      }
    }
  }
}
