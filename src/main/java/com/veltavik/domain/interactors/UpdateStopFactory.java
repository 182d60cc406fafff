/*
 * Supplies UpdateStop objects to Dagger. get() resolves a StopRepository, an UpdateRoute and a
 * Transaction from providers and passes them through newInstance to the constructor. UploadProof
 * takes an UpdateStop as one of its constructor arguments, so this object feeds into that one.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

import javax.inject.Provider;

public final class UpdateStopFactory implements dagger.internal.Factory<UpdateStop> {
    private final Provider<StopRepository> coreProvider;

    private final Provider<UpdateRoute> updateRouteProvider;

    /**
     * Supplies the Transaction handed over as the constructor's repository argument.
     */
    private final Provider<Transaction> repositoryProvider;

    public UpdateStopFactory(Provider<StopRepository> coreProvider,
            Provider<UpdateRoute> updateRouteProvider,
            Provider<Transaction> repositoryProvider) {
        this.coreProvider = coreProvider;
        this.updateRouteProvider = updateRouteProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UpdateStop get() {
        // Each call builds a new UpdateStop from freshly resolved dependencies.
        return newInstance(coreProvider.get(), updateRouteProvider.get(), repositoryProvider.get());
    }

    public static UpdateStopFactory create(Provider<StopRepository> coreProvider,
            Provider<UpdateRoute> updateRouteProvider,
            Provider<Transaction> repositoryProvider) {
        return new UpdateStopFactory(coreProvider, updateRouteProvider, repositoryProvider);
    }

    public static UpdateStop newInstance(StopRepository core, UpdateRoute updateRoute,
            Transaction repository) {
        return new UpdateStop(core, updateRoute, repository);
    }
}
