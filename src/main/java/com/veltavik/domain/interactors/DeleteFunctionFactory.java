package com.veltavik.domain.interactors;

import com.veltavik.core.repository.PushRepository;

/**
 * Wraps PushRepository in a new DeleteFunction on each get(). The factory keeps only the provider
 * and never a built instance.
 */
public final class DeleteFunctionFactory implements h.b.e_2<DeleteFunction> {
  private final j.a.a<PushRepository> pushRepositoryProvider;
  
  public DeleteFunctionFactory(j.a.a<PushRepository> pushRepository) {
    this.pushRepositoryProvider = pushRepository;
  }
  
  public static DeleteFunctionFactory create(j.a.a<PushRepository> pushRepository) {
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
