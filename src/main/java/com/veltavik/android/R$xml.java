/*
 * Holds int IDs of XML resources, which Resources.getXml opens as an XmlResourceParser. The values
 * start at entry 0, which is 0x7f160000 or 2132148224 in decimal.
 */
package com.veltavik.android;

public final class R$xml {
  public static final int file_paths = 0x7f160000;
  
  public static final int hs_beacon_activity_chat_scene = 0x7f160001;
  
  public static final int hs_beacon_file_paths = 0x7f160002;
  
  public static final int image_share_filepaths = 0x7f160003;
  
  /**
   * The low halves jump from 0x0003 to 0x0007, so entries 4 to 6 are unassigned in this class.
   */
  public static final int standalone_badge = 0x7f160007;
  
  public static final int standalone_badge_gravity_bottom_end = 0x7f160008;
  
  public static final int standalone_badge_gravity_bottom_start = 0x7f160009;
  
  public static final int standalone_badge_gravity_top_start = 0x7f16000a;
  
  public static final int standalone_badge_offset = 0x7f16000b;
  
  private R$xml() {}
}
