/*
 * Produces a new DeleteFunction around a PushRepository each time get() is called, resolving the
 * repository through its provider at that moment.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.PushRepository;

public final class DeleteFunctionFactory implements dagger.internal.Factory<DeleteFunction> {
  private final javax.inject.Provider<PushRepository> pushRepositoryProvider;
  
  /**
   * The provider is stored without a check, so a null provider fails only when get() dereferences
   * it.
   */
  public DeleteFunctionFactory(javax.inject.Provider<PushRepository> pushRepository) {
    this.pushRepositoryProvider = pushRepository;
  }
  
  public static DeleteFunctionFactory create(javax.inject.Provider<PushRepository> pushRepository) {
    return new DeleteFunctionFactory(pushRepository);
  }
  
  public static DeleteFunction newInstance(PushRepository pushRepository) {
    return new DeleteFunction(pushRepository);
  }

  @Override
  public DeleteFunction get() {
    return newInstance(pushRepositoryProvider.get());
  }
}
