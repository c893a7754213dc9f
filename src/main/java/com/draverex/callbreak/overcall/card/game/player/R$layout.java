/*
 * Holds 38 constants from 2131558467 to 2131558504 with no gaps (2131558504 − 2131558467 + 1 =
 * 38), ordered by ASCII name. Like the other constants here, javac inlines them at each use, so a
 * class that reads one must be recompiled to see a change.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$layout {
  public static final int mbridge_bt_container = 2131558467;

  public static final int mbridge_cm_alertview = 2131558468;

  public static final int mbridge_cm_feedback_notice_layout = 2131558469;

  public static final int mbridge_cm_feedbackview = 2131558470;

  public static final int mbridge_cm_loading_layout = 2131558471;

  public static final int mbridge_interstitial_activity = 2131558472;

  public static final int mbridge_more_offer_activity = 2131558473;

  public static final int mbridge_nativex_fullbasescreen = 2131558474;

  public static final int mbridge_nativex_fullscreen_top = 2131558475;

  public static final int mbridge_nativex_mbmediaview = 2131558476;

  public static final int mbridge_nativex_playerview = 2131558477;

  public static final int mbridge_order_layout_item = 2131558478;

  /**
   * The order_layout_list pair puts landscape (2131558479) before portrait (2131558480) because l
   * sorts before p; the same rule orders the end_card and choice_one pairs.
   */
  public static final int mbridge_order_layout_list_landscape = 2131558479;

  public static final int mbridge_order_layout_list_portrait = 2131558480;

  public static final int mbridge_playercommon_player_view = 2131558481;

  /**
   * mbridge_reward_activity_video_templete (2131558482) comes right before its _transparent
   * variant (2131558483) because it is that name's prefix.
   */
  public static final int mbridge_reward_activity_video_templete = 2131558482;

  public static final int mbridge_reward_activity_video_templete_transparent = 2131558483;

  public static final int mbridge_reward_clickable_cta = 2131558484;

  public static final int mbridge_reward_end_card_layout_landscape = 2131558485;

  public static final int mbridge_reward_end_card_layout_portrait = 2131558486;

  public static final int mbridge_reward_end_card_more_offer_item = 2131558487;

  public static final int mbridge_reward_endcard_h5 = 2131558488;

  public static final int mbridge_reward_endcard_native_half_landscape = 2131558489;

  public static final int mbridge_reward_endcard_native_half_portrait = 2131558490;

  public static final int mbridge_reward_endcard_native_hor = 2131558491;

  public static final int mbridge_reward_endcard_native_land = 2131558492;

  public static final int mbridge_reward_endcard_vast = 2131558493;

  /**
   * mbridge_reward_layer_floor (2131558494) precedes its _302, _802 and _904 variants, which take
   * 2131558495 to 2131558497 in digit order, and mbridge_reward_layer_floor_bottom (2131558498)
   * follows them because digits sort before letters.
   */
  public static final int mbridge_reward_layer_floor = 2131558494;

  public static final int mbridge_reward_layer_floor_302 = 2131558495;

  public static final int mbridge_reward_layer_floor_802 = 2131558496;

  public static final int mbridge_reward_layer_floor_904 = 2131558497;

  public static final int mbridge_reward_layer_floor_bottom = 2131558498;

  public static final int mbridge_reward_more_offer_view = 2131558499;

  public static final int mbridge_reward_videoend_cover = 2131558500;

  public static final int mbridge_reward_videoview_item = 2131558501;

  public static final int mbridge_reward_view_tag_item = 2131558502;

  public static final int mbridge_same_choice_one_layout_landscape = 2131558503;

  public static final int mbridge_same_choice_one_layout_portrait = 2131558504;

  private R$layout() {}
}
