/*
 * Supplies the kit Dispatchers object from AppModule.provideDispatcherProvider.
 * CoreDispatcherFactory and CoroutineScopeFactory both take a Provider of this type.
 */
package com.veltavik.di;

import com.veltavik.kit.coroutines.Dispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KitServiceFactory implements Factory<Dispatchers> {
  public static KitServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Dispatchers provideKitService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatcherProvider());
  }

  @Override
  public Dispatchers get() {
    return provideKitService();
  }

  /**
   * The holder class is initialized on the first create(), giving one shared stateless factory.
   */
  private static final class InstanceHolder {
    private static final KitServiceFactory INSTANCE = new KitServiceFactory();
  }
}
