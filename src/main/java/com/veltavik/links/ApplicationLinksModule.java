/*
 * Dagger factory for the FirebaseDynamicLinks instance returned by FirebaseAccess.
 * provideFirebaseDynamicLinks fails through checkNotNullFromProvides if that call yields null.
 */
package com.veltavik.links;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Preconditions;

public final class ApplicationLinksModule implements dagger.internal.Factory<FirebaseDynamicLinks> {
  public static ApplicationLinksModule create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseDynamicLinks provideFirebaseDynamicLinks() {
    FirebaseDynamicLinks instance = FirebaseAccess.Companion.firebaseInstance();
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  @Override
  public FirebaseDynamicLinks get() {
    return provideFirebaseDynamicLinks();
  }

  /**
   * The JVM creates the single factory when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final ApplicationLinksModule INSTANCE = new ApplicationLinksModule();
  }
}
