package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

import j.a.a;

/**
 * Builds a new UpdateStop on every get(), pulling the StopRepository, UpdateRoute and Transaction
 * from their holders each time.
 */
public final class UpdateStopFactory implements h.b.e_2<UpdateStop> {
    private final a<StopRepository> coreProvider;

    private final a<UpdateRoute> updateRouteProvider;

    private final a<Transaction> repositoryProvider;

    public UpdateStopFactory(a<StopRepository> coreProvider,
            a<UpdateRoute> updateRouteProvider,
            a<Transaction> repositoryProvider) {
        this.coreProvider = coreProvider;
        this.updateRouteProvider = updateRouteProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UpdateStop get() {
        return newInstance(coreProvider.get(), updateRouteProvider.get(), repositoryProvider.get());
    }

    public static UpdateStopFactory create(a<StopRepository> coreProvider,
            a<UpdateRoute> updateRouteProvider,
            a<Transaction> repositoryProvider) {
        return new UpdateStopFactory(coreProvider, updateRouteProvider, repositoryProvider);
    }

    /**
     * Parameter order must stay the same as UpdateStop's constructor. Every type differs, so the
     * compiler catches a reorder.
     */
    public static UpdateStop newInstance(StopRepository core, UpdateRoute updateRoute,
            Transaction repository) {
        return new UpdateStop(core, updateRoute, repository);
    }
}
