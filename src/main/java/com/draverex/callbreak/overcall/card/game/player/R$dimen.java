/*
 * Holds eleven constants, 2131165337 through 2131165347, that all share the
 * mbridge_video_common_alertview_ prefix and are ordered by the rest of the name.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 2131165337;

  public static final int mbridge_video_common_alertview_button_height = 2131165338;

  public static final int mbridge_video_common_alertview_button_margintop = 2131165339;

  public static final int mbridge_video_common_alertview_button_radius = 2131165340;

  public static final int mbridge_video_common_alertview_button_textsize = 2131165341;

  public static final int mbridge_video_common_alertview_button_width = 2131165342;

  public static final int mbridge_video_common_alertview_content_margintop = 2131165343;

  public static final int mbridge_video_common_alertview_content_size = 2131165344;

  /**
   * contentview_maxwidth (2131165345) precedes contentview_minwidth (2131165346) because a sorts
   * before i at the first character where the names differ.
   */
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165345;

  public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165346;

  public static final int mbridge_video_common_alertview_title_size = 2131165347;

  private R$dimen() {}
}
