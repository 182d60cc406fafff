/*
 * Returns a new SignInMethodMapper on every get(). The factory has no state, so one lazily created
 * instance in the holder class serves all callers.
 */
package com.veltavik.auth;

import dagger.internal.Factory;

public final class LoginStateFactory implements Factory<SignInMethodMapper> {
  @Override
  public SignInMethodMapper get() {
    return provideLoginState();
  }

  public static LoginStateFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SignInMethodMapper provideLoginState() {
    return new SignInMethodMapper();
  }

  private static final class InstanceHolder {
    private static final LoginStateFactory INSTANCE = new LoginStateFactory();
  }
}
