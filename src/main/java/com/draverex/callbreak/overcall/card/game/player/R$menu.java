/*
 * A final class with no fields, closed to instantiation by its private constructor.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$menu {
  private R$menu() {}
}
