/*
 * Defines no constants, and being final and privately constructed, it has no usable instance.
 */
package com.draverex.callbreak.overcall.card.game.player;

public final class R$raw {
  private R$raw() {}
}
