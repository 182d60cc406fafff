/*
 * Holds only a static method that maps an AppPushHandler to a PushMessageHandler via
 * BindingsModule. It offers no get() or create().
 */
package com.veltavik.di;

import com.veltavik.push.PushMessageHandler;
import com.veltavik.utils.AppPushHandler;

import dagger.internal.Preconditions;

public final class PushHandlerFactory {
  public static PushMessageHandler providePushHandler(AppPushHandler handler) {
    return Preconditions.checkNotNullFromProvides(BindingsModule.INSTANCE.providePushHandler(handler));
  }
}
