/*
 * Holds no constants, and the private constructor keeps it from being instantiated.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$interpolator {
  private R$interpolator() {}
}
