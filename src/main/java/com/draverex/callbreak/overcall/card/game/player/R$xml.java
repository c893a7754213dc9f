/*
 * Holds nothing but a private constructor, so it offers no values to read.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$xml {
  private R$xml() {}
}
