/*
 * Sets the two injected fields of an IntentHandlerActivity by direct assignment. Each method
 * writes one field, can be called independently and overwrites any earlier value.
 */
package com.veltavik.ui.intent;

import com.veltavik.core.DeepLink;
import com.veltavik.kit.EventQueue;
import com.veltavik.utils.AppIntentProvider;

/**
 * Injector class for {@link IntentHandlerActivity}.
 */
public final class IntentHandlerInjector {
  public static void injectIntentProvider(IntentHandlerActivity target,
      AppIntentProvider intentProvider) {
    target.appIntentProvider = intentProvider;
  }

  public static void injectEventQueue(IntentHandlerActivity target,
      EventQueue<DeepLink> eventQueue) {
    target.eventQueue = eventQueue;
  }
}
