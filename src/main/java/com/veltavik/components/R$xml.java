/*
 * Holds XML resource ids from 2132148225 (0x7f160001) upward. image_share_filepaths at 2132148227
 * is followed by standalone_badge at 2132148231, so the three values in between have no field
 * here.
 */
package com.veltavik.components;

public final class R$xml {
  public static final int hs_beacon_activity_chat_scene = 2132148225;

  public static final int hs_beacon_file_paths = 2132148226;

  public static final int image_share_filepaths = 2132148227;

  public static final int standalone_badge = 2132148231;

  public static final int standalone_badge_gravity_bottom_end = 2132148232;

  public static final int standalone_badge_gravity_bottom_start = 2132148233;

  public static final int standalone_badge_gravity_top_start = 2132148234;

  public static final int standalone_badge_offset = 2132148235;

  private R$xml() {
  }
}
