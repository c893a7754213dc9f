/*
 * Has no fields, and being final with a private constructor, it cannot be instantiated.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$bool {
  private R$bool() {}
}
