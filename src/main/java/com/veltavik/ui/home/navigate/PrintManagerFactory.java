/*
 * Supplies a PrintManager for an Activity by delegating the lookup to
 * PrintSupport.Companion.getPrintManager. get() resolves the Activity provider on each call and
 * passes the result through newInstance unchanged.
 */
package com.veltavik.ui.home.navigate;

import android.app.Activity;
import android.print.PrintManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrintManagerFactory implements Factory<PrintManager> {
  private final Provider<Activity> activityProvider;

  public PrintManagerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static PrintManagerFactory create(Provider<Activity> activityProvider) {
    return new PrintManagerFactory(activityProvider);
  }

  public static PrintManager newInstance(Activity activity) {
    return PrintSupport.Companion.getPrintManager(activity);
  }

  @Override
  public PrintManager get() {
    return newInstance(activityProvider.get());
  }
}
