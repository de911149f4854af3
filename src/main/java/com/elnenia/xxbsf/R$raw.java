/*
 * Holds two raw resource IDs, 0x7f0e0000 and 0x7f0e0001, in name order.
 */
package com.elnenia.xxbsf;

public final class R$raw {
  public static final int keep = 0x7f0e0000;

  public static final int ksad_detail_loading_amin_new = 0x7f0e0001;

  private R$raw() {}
}
