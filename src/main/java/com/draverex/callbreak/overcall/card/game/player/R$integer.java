/*
 * Declares no values, only a private constructor that prevents instances.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$integer {
  private R$integer() {}
}
