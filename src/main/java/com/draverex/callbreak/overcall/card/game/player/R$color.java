/*
 * Maps 58 names to int values that run without a gap from 2131099780 to 2131099837, since
 * 2131099837 − 2131099780 + 1 = 58. The fields are static final ints with constant initializers,
 * so javac inlines each value into whatever class reads it. Changing a number here therefore has
 * no effect on such a class until that class is recompiled. Because they are constant expressions,
 * the values can also serve as switch case labels.
 */
package com.draverex.callbreak.overcall.card.game.player;

/**
 * Final with a private constructor, so the class is neither subclassed nor instantiated and is
 * used only through its static fields.
 */
public final class R$color {
  /**
   * Values rise with the ASCII order of the names, so mbridge_black (2131099780) comes just before
   * mbridge_black_66 (2131099781), a longer name that begins with it.
   */
  public static final int mbridge_black = 2131099780;

  public static final int mbridge_black_66 = 2131099781;

  public static final int mbridge_black_alpha_50 = 2131099782;

  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131099783;

  public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131099784;

  public static final int mbridge_color_999999 = 2131099785;

  public static final int mbridge_color_cc000000 = 2131099786;

  public static final int mbridge_common_white = 2131099787;

  /**
   * The eight cpb names take 2131099788 through 2131099795 without a gap, ordered by name rather
   * than by shade: blue, blue_dark, green, green_dark, grey, red, red_dark, white.
   */
  public static final int mbridge_cpb_blue = 2131099788;

  public static final int mbridge_cpb_blue_dark = 2131099789;

  public static final int mbridge_cpb_green = 2131099790;

  public static final int mbridge_cpb_green_dark = 2131099791;

  public static final int mbridge_cpb_grey = 2131099792;

  public static final int mbridge_cpb_red = 2131099793;

  public static final int mbridge_cpb_red_dark = 2131099794;

  public static final int mbridge_cpb_white = 2131099795;

  public static final int mbridge_dd_grey = 2131099796;

  public static final int mbridge_ee_grey = 2131099797;

  public static final int mbridge_interstitial_black = 2131099798;

  public static final int mbridge_interstitial_white = 2131099799;

  public static final int mbridge_more_offer_list_bg = 2131099800;

  public static final int mbridge_nativex_cta_txt_nor = 2131099801;

  public static final int mbridge_nativex_cta_txt_pre = 2131099802;

  public static final int mbridge_nativex_land_cta_bg_nor = 2131099803;

  public static final int mbridge_nativex_por_cta_bg_nor = 2131099804;

  public static final int mbridge_nativex_por_cta_bg_pre = 2131099805;

  public static final int mbridge_nativex_sound_bg = 2131099806;

  public static final int mbridge_purple_200 = 2131099807;

  public static final int mbridge_purple_500 = 2131099808;

  public static final int mbridge_purple_700 = 2131099809;

  /**
   * The reward names fill 2131099810 through 2131099824, fifteen values;
   * mbridge_reward_six_black_transparent1 and its 2 sibling land right after the unsuffixed name
   * because a name sorts ahead of any longer name it prefixes.
   */
  public static final int mbridge_reward_black = 2131099810;

  public static final int mbridge_reward_cta_bg = 2131099811;

  public static final int mbridge_reward_desc_textcolor = 2131099812;

  public static final int mbridge_reward_endcard_hor_bg = 2131099813;

  public static final int mbridge_reward_endcard_land_bg = 2131099814;

  public static final int mbridge_reward_endcard_line_bg = 2131099815;

  public static final int mbridge_reward_endcard_vast_bg = 2131099816;

  public static final int mbridge_reward_kiloo_background = 2131099817;

  public static final int mbridge_reward_layer_text_bg = 2131099818;

  public static final int mbridge_reward_minicard_bg = 2131099819;

  public static final int mbridge_reward_six_black_transparent = 2131099820;

  public static final int mbridge_reward_six_black_transparent1 = 2131099821;

  public static final int mbridge_reward_six_black_transparent2 = 2131099822;

  public static final int mbridge_reward_title_textcolor = 2131099823;

  public static final int mbridge_reward_white = 2131099824;

  public static final int mbridge_teal_200 = 2131099825;

  public static final int mbridge_teal_700 = 2131099826;

  /**
   * The alert view colors take 2131099827 to 2131099836, and each button's default and pressed
   * entries sit next to each other because default sorts before pressed, e.g. 2131099828 and
   * 2131099829 for cancel.
   */
  public static final int mbridge_video_common_alertview_bg = 2131099827;

  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131099828;

  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131099829;

  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131099830;

  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131099831;

  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131099832;

  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131099833;

  public static final int mbridge_video_common_alertview_content_textcolor = 2131099834;

  public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131099835;

  public static final int mbridge_video_common_alertview_title_textcolor = 2131099836;

  /**
   * mbridge_white is last at 2131099837 because its first letter after the shared prefix, w, sorts
   * after every other such letter in this class.
   */
  public static final int mbridge_white = 2131099837;

  private R$color() {}
}
