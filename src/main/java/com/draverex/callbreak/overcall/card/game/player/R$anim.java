/*
 * Holds two int constants, 2130771993 and 2130771994, which are consecutive values in name order.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 2130771993;

  public static final int mbridge_reward_activity_stay = 2130771994;

  private R$anim() {}
}
