/*
 * Holds one plurals resource ID, entry zero under the upper half 0x7f0d.
 */
package com.elnenia.xxbsf;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0d0000;

  private R$plurals() {}
}
