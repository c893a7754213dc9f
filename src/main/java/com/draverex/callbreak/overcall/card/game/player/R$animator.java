/*
 * Declares no constants, and its private constructor blocks instantiation, so it holds nothing.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$animator {
  private R$animator() {}
}
