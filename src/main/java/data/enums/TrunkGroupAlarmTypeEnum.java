package data.enums;

import data.basictypes.Cardinal;

/**
 * Alarm type codes for a trunk group, each an int constant with a display string in
 * stringRepresentation at the same index.
 */
public class TrunkGroupAlarmTypeEnum extends SSIEnum {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Values run 0 to 16 without gaps; a new code needs the next number and a string appended at
	 * the matching array position.
	 */
	public final static int TYPE_INVALID                         =  0;
	public final static int LOS                                  =  1;
    public final static int OOS                                  =  2;
    public final static int RED_ALARM                            =  3;
    public final static int BLUE_ALARM                           =  4;
    public final static int YELLOW_ALARM                         =  5;
    public final static int IP_CONNECT_FAIL                      =  6;
    public final static int PRI_NO_LICENCE_AVAILABLE             =  7;
    public final static int SCN_INVALID_CONNECTION               =  8;
    
    /**
     * Codes 9 and 10 are shown as "No Free Incoming/Outgoing Channels", not by their constant
     * names.
     */
    public final static int NO_INCOMING_VOIP_CHANNEL			 =  9;
    public final static int NO_OUTGOING_VOIP_CHANNEL		 	 = 10;
    
    public final static int SM_CONNECT_AS_SIP					 = 11;  /* Session Manager is connected through a
																		   trunk configured as public SIP		 */
    public final static int SIP_CONNECT_AS_SM					 = 12;  /* non-SM device is connected through a
																		   trunk configured as SM line		 */
    
    public final static int SIP_DNS_INVALID_CONFIG				 = 13;  /* ITSP Proxy Address should be domain name, if
																		   Protocol type is Auto trunk				     */

    public final static int SIP_DNS_TRANSPORT_ERROR     		 = 14;  /* DNS NAPTR Query result fetched different
																		   transport type then the local settings		 */
    
	public final static int SCN_INCOMPATIBLE_SUBOPER_MODES       = 15;  /* To warn user that select systems are not supported on 
                                                                           coexisting networks	         */
	public final static int MEDIA_SECURITY_SETTINGS_INCOMPATIBLE = 16;  /* To warn user that media security
																		   settings are incompatible */
	    
    private static final String[] stringRepresentation = new String[] {
		"Invalid", 
		"LOS", 
		"OOS", 
		"Red Alarm",
		"Blue Alarm",
		"Yellow Alarm",
		"IP Connect Fail",
		"PRI No Licence Available",
		"SCN Invalid Connection",
		"No Free Incoming Channels",
		"No Free Outgoing Channels",
		"Connection to Avaya Aura Session Manager configured as public SIP trunk",
		"Attempt to connect to non-SM device through trunk configured as SM Line",
		"ITSP Proxy Address should be domain name, if Layer 4 Protocol type is Auto. Please restart the trunk",
		"DNS NAPTR Query result fetched different transport type. Please restart the trunk",
		"SCN Line between Select and Non-Select systems is not supported",
		"Incompatible media settings detected. Media path may not be operational",
    };
    
    public TrunkGroupAlarmTypeEnum() { super(); }
    
    public TrunkGroupAlarmTypeEnum(Cardinal value) { super(value); }
    
    /**
     * Must name the highest constant; raise it when a code is added after
     * MEDIA_SECURITY_SETTINGS_INCOMPATIBLE.
     */
    protected int getLastValue() { return MEDIA_SECURITY_SETTINGS_INCOMPATIBLE; }

    /**
     * The array is indexed by code, so entry n must describe the constant whose value is n; 17
     * entries cover codes 0 to 16.
     */
    protected String[] getStringRepresentations() { return stringRepresentation; }   
}
