package com.veltavik.links;

import com.google.firebase.k.g_2;

import dagger.internal.Preconditions;

public final class ApplicationLinksModule implements dagger.internal.Factory<g_2> {
  /**
   * Always returns the one shared instance, created when InstanceHolder is first loaded.
   */
  public static ApplicationLinksModule create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call goes through FirebaseAccess.Companion, and nothing is cached here.
   */
  public static g_2 provideFirebaseDynamicLinks() {
    g_2 instance = FirebaseAccess.Companion.provideDynamicLinks();
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  @Override
  public g_2 get() {
    return provideFirebaseDynamicLinks();
  }

  private static final class InstanceHolder {
    private static final ApplicationLinksModule INSTANCE = new ApplicationLinksModule();
  }
}
