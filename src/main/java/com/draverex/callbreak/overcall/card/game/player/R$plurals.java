/*
 * Has no fields, and its only member is a private no-argument constructor.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$plurals {
  private R$plurals() {}
}
