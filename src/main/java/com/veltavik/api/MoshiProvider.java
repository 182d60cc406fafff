/*
 * Supplies Moshi, built by ApiFactory.createMoshi from no inputs, so the factory keeps no state
 * and one shared factory object serves every create call.
 */
package com.veltavik.api;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiProvider implements Factory<Moshi> {
  public static MoshiProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    Moshi moshi = ApiFactory.Companion.createMoshi();
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }

  @Override
  public Moshi get() {
    return provideMoshi();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE on the first create call, and class
   * initialization makes that happen once even across threads.
   */
  private static final class SingletonHolder {
    private static final MoshiProvider INSTANCE = new MoshiProvider();
  }
}
