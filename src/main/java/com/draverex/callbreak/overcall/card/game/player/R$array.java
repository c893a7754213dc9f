/*
 * Contains only a private constructor and no fields, so nothing here can be read.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$array {
  private R$array() {}
}
