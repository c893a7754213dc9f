/*
 * Holds four constants, 2131952045 to 2131952048, ordered by name, so
 * mbridge_common_activity_style takes the lowest.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$style {
  public static final int mbridge_common_activity_style = 2131952045;

  public static final int mbridge_reward_theme = 2131952046;

  public static final int mbridge_transparent_common_activity_style = 2131952047;

  public static final int mbridge_transparent_theme = 2131952048;

  private R$style() {}
}
