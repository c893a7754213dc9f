/*
 * Lists 135 constants numbered without gaps from 2131230995 to 2131231129, since 2131231129 −
 * 2131230995 + 1 = 135, and assigns them in the ASCII order of the names. Every value is a
 * constant expression that javac inlines at each use site, so code that reads one keeps its old
 * number until that code is itself recompiled. None of these values falls inside the ranges held
 * by the color, id, layout or other classes here, so a single int never stands for two entries
 * across them.
 */
package com.draverex.callbreak.overcall.card.game.player;

/**
 * No instance can be made from outside, so the static fields are the only way to use this class.
 */
public final class R$drawable {
  public static final int mbridge_banner_close = 2131230995;

  public static final int mbridge_bottom_media_control = 2131230996;

  /**
   * The alert view background entries occupy 2131230997 to 2131231003, and the plain cancel and
   * confirm names each precede their _nor and _pressed variants because a name sorts before any
   * longer name it prefixes.
   */
  public static final int mbridge_cm_alertview_bg = 2131230997;

  public static final int mbridge_cm_alertview_cancel_bg = 2131230998;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 2131230999;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231000;

  public static final int mbridge_cm_alertview_confirm_bg = 2131231001;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231002;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231003;

  /**
   * mbridge_cm_backward and its disabled, nor and selected variants take four consecutive values,
   * 2131231004 to 2131231007, in that alphabetical order.
   */
  public static final int mbridge_cm_backward = 2131231004;

  public static final int mbridge_cm_backward_disabled = 2131231005;

  public static final int mbridge_cm_backward_nor = 2131231006;

  public static final int mbridge_cm_backward_selected = 2131231007;

  public static final int mbridge_cm_btn_shake = 2131231008;

  public static final int mbridge_cm_circle_50black = 2131231009;

  public static final int mbridge_cm_end_animation = 2131231010;

  /**
   * The exits entry and its nor and selected variants take three consecutive values, 2131231011 to
   * 2131231013.
   */
  public static final int mbridge_cm_exits = 2131231011;

  public static final int mbridge_cm_exits_nor = 2131231012;

  public static final int mbridge_cm_exits_selected = 2131231013;

  public static final int mbridge_cm_feedback_btn_bg = 2131231014;

  public static final int mbridge_cm_feedback_choice_btn_bg = 2131231015;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231016;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231017;

  public static final int mbridge_cm_feedback_dialog_view_bg = 2131231018;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231019;

  /**
   * The forward group mirrors the backward group: four values, 2131231020 to 2131231023, in the
   * same suffix order.
   */
  public static final int mbridge_cm_forward = 2131231020;

  public static final int mbridge_cm_forward_disabled = 2131231021;

  public static final int mbridge_cm_forward_nor = 2131231022;

  public static final int mbridge_cm_forward_selected = 2131231023;

  public static final int mbridge_cm_head = 2131231024;

  public static final int mbridge_cm_highlight = 2131231025;

  public static final int mbridge_cm_progress = 2131231026;

  public static final int mbridge_cm_progress_drawable = 2131231027;

  public static final int mbridge_cm_progress_icon = 2131231028;

  /**
   * The refresh entry and its two variants fill 2131231029 to 2131231031.
   */
  public static final int mbridge_cm_refresh = 2131231029;

  public static final int mbridge_cm_refresh_nor = 2131231030;

  public static final int mbridge_cm_refresh_selected = 2131231031;

  public static final int mbridge_cm_tail = 2131231032;

  public static final int mbridge_demo_star_nor = 2131231033;

  public static final int mbridge_demo_star_sel = 2131231034;

  /**
   * mbridge_download_message_dialog_star_sel (2131231035) is numbered before
   * mbridge_download_message_dilaog_star_nor (2131231036) because the names first differ at a
   * versus l, not because of their sel and nor endings.
   */
  public static final int mbridge_download_message_dialog_star_sel = 2131231035;

  public static final int mbridge_download_message_dilaog_star_nor = 2131231036;

  public static final int mbridge_finger_media_control = 2131231037;

  public static final int mbridge_icon_click_circle = 2131231038;

  public static final int mbridge_icon_click_hand = 2131231039;

  public static final int mbridge_icon_play_bg = 2131231040;

  public static final int mbridge_interstitial_close = 2131231041;

  public static final int mbridge_interstitial_over = 2131231042;

  public static final int mbridge_native_bg_loading_camera = 2131231043;

  public static final int mbridge_nativex_close = 2131231044;

  public static final int mbridge_nativex_cta_land_nor = 2131231045;

  public static final int mbridge_nativex_cta_land_pre = 2131231046;

  public static final int mbridge_nativex_cta_por_nor = 2131231047;

  public static final int mbridge_nativex_cta_por_pre = 2131231048;

  public static final int mbridge_nativex_full_land_close = 2131231049;

  public static final int mbridge_nativex_full_protial_close = 2131231050;

  public static final int mbridge_nativex_fullview_background = 2131231051;

  public static final int mbridge_nativex_pause = 2131231052;

  public static final int mbridge_nativex_play = 2131231053;

  public static final int mbridge_nativex_play_bg = 2131231054;

  public static final int mbridge_nativex_play_progress = 2131231055;

  /**
   * The eight numbered sound names take 2131231056 through 2131231063, so for each n from 1 to 8
   * the value of mbridge_nativex_sound followed by n is 2131231055 + n; for n = 5 that gives
   * 2131231060.
   */
  public static final int mbridge_nativex_sound1 = 2131231056;

  public static final int mbridge_nativex_sound2 = 2131231057;

  public static final int mbridge_nativex_sound3 = 2131231058;

  public static final int mbridge_nativex_sound4 = 2131231059;

  public static final int mbridge_nativex_sound5 = 2131231060;

  public static final int mbridge_nativex_sound6 = 2131231061;

  public static final int mbridge_nativex_sound7 = 2131231062;

  public static final int mbridge_nativex_sound8 = 2131231063;

  /**
   * sound_animation, sound_bg, sound_close and sound_open follow the numbered sounds at 2131231064
   * to 2131231067, since digits sort before letters in ASCII.
   */
  public static final int mbridge_nativex_sound_animation = 2131231064;

  public static final int mbridge_nativex_sound_bg = 2131231065;

  public static final int mbridge_nativex_sound_close = 2131231066;

  public static final int mbridge_nativex_sound_open = 2131231067;

  public static final int mbridge_order_layout_list_bg = 2131231068;

  /**
   * The reward names span 2131231069 to 2131231115, 47 consecutive values, starting with this one
   * because activity is the lowest-sorting part after mbridge_reward_.
   */
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231069;

  public static final int mbridge_reward_close = 2131231070;

  public static final int mbridge_reward_close_ec = 2131231071;

  public static final int mbridge_reward_end_close_shape_oval = 2131231072;

  public static final int mbridge_reward_end_land_shape = 2131231073;

  public static final int mbridge_reward_end_pager_logo = 2131231074;

  public static final int mbridge_reward_end_shape_oval = 2131231075;

  public static final int mbridge_reward_flag_cn = 2131231076;

  public static final int mbridge_reward_flag_en = 2131231077;

  public static final int mbridge_reward_more_offer_default_bg = 2131231078;

  public static final int mbridge_reward_notice = 2131231079;

  public static final int mbridge_reward_popview_close = 2131231080;

  public static final int mbridge_reward_shape_choice = 2131231081;

  public static final int mbridge_reward_shape_choice_rl = 2131231082;

  public static final int mbridge_reward_shape_end_pager = 2131231083;

  public static final int mbridge_reward_shape_mf_selector = 2131231084;

  public static final int mbridge_reward_shape_mof_like_normal = 2131231085;

  public static final int mbridge_reward_shape_mof_like_pressed = 2131231086;

  public static final int mbridge_reward_shape_order = 2131231087;

  public static final int mbridge_reward_shape_order_history = 2131231088;

  public static final int mbridge_reward_shape_progress = 2131231089;

  public static final int mbridge_reward_shape_videoend_buttonbg = 2131231090;

  public static final int mbridge_reward_sound_close = 2131231091;

  public static final int mbridge_reward_sound_open = 2131231092;

  /**
   * The two_title group pairs each middle part (arabia, en, france, germany, japan, korea,
   * russian) with _land and _por, so each pair holds consecutive values, such as 2131231095 and
   * 2131231096 for the en pair.
   */
  public static final int mbridge_reward_two_title_arabia_land = 2131231093;

  public static final int mbridge_reward_two_title_arabia_por = 2131231094;

  public static final int mbridge_reward_two_title_en_land = 2131231095;

  public static final int mbridge_reward_two_title_en_por = 2131231096;

  public static final int mbridge_reward_two_title_france_land = 2131231097;

  public static final int mbridge_reward_two_title_france_por = 2131231098;

  public static final int mbridge_reward_two_title_germany_land = 2131231099;

  public static final int mbridge_reward_two_title_germany_por = 2131231100;

  public static final int mbridge_reward_two_title_japan_land = 2131231101;

  public static final int mbridge_reward_two_title_japan_por = 2131231102;

  public static final int mbridge_reward_two_title_korea_land = 2131231103;

  public static final int mbridge_reward_two_title_korea_por = 2131231104;

  public static final int mbridge_reward_two_title_russian_land = 2131231105;

  public static final int mbridge_reward_two_title_russian_por = 2131231106;

  /**
   * mbridge_reward_two_title_zh (2131231107) precedes mbridge_reward_two_title_zh_trad
   * (2131231108) because a name sorts ahead of any longer name that begins with it.
   */
  public static final int mbridge_reward_two_title_zh = 2131231107;

  public static final int mbridge_reward_two_title_zh_trad = 2131231108;

  public static final int mbridge_reward_user = 2131231109;

  public static final int mbridge_reward_vast_end_close = 2131231110;

  public static final int mbridge_reward_vast_end_ok = 2131231111;

  public static final int mbridge_reward_video_icon = 2131231112;

  public static final int mbridge_reward_video_progress_bg = 2131231113;

  public static final int mbridge_reward_video_progressbar_bg = 2131231114;

  public static final int mbridge_reward_video_time_count_num_bg = 2131231115;

  /**
   * The shape_ entries, 2131231116 to 2131231118, come before the slide_ ones because h sorts
   * before l.
   */
  public static final int mbridge_shape_btn = 2131231116;

  public static final int mbridge_shape_line = 2131231117;

  public static final int mbridge_shape_splash_corners_14 = 2131231118;

  public static final int mbridge_slide_hand = 2131231119;

  public static final int mbridge_slide_rightarrow = 2131231120;

  /**
   * The splash names take 2131231121 to 2131231126, and button_bg_gray (2131231122) precedes
   * button_bg_gray_55 (2131231123) because it is that name's prefix.
   */
  public static final int mbridge_splash_adchoice = 2131231121;

  public static final int mbridge_splash_button_bg_gray = 2131231122;

  public static final int mbridge_splash_button_bg_gray_55 = 2131231123;

  public static final int mbridge_splash_button_bg_green = 2131231124;

  public static final int mbridge_splash_close_bg = 2131231125;

  public static final int mbridge_splash_notice = 2131231126;

  /**
   * full_star, full_while_star and half_star end the range at 2131231127 to 2131231129, in that
   * order because f sorts before h, and full_star precedes full_while_star because s sorts before
   * w.
   */
  public static final int mbridge_video_common_full_star = 2131231127;

  public static final int mbridge_video_common_full_while_star = 2131231128;

  public static final int mbridge_video_common_half_star = 2131231129;

  /**
   * The private constructor leaves the class useful only as a holder of constants.
   */
  private R$drawable() {}
}
