/*
 * Contains no constants and no methods besides a private constructor.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$mipmap {
  private R$mipmap() {}
}
