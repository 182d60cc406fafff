package com.veltavik.api;

import com.squareup.moshi.Moshi;

import h.b.e_2;
import h.b.h_2;

/**
 * create always returns one shared provider, yet each get call invokes ApiFactory.createMoshi
 * again.
 */
public final class MoshiProvider implements e_2<Moshi> {
  public static MoshiProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    Moshi moshi = ApiFactory.Companion.createMoshi();
    h_2.c(moshi);
    return moshi;
  }

  @Override
  public Moshi get() {
    return provideMoshi();
  }

  private static final class SingletonHolder {
    private static final MoshiProvider INSTANCE = new MoshiProvider();
  }
}
