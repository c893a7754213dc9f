/*
 * An empty final class with a private constructor and no constants.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$font {
  private R$font() {}
}
