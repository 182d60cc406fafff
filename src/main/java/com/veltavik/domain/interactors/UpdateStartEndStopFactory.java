/*
 * Supplies UpdateStartEndStop objects to Dagger from four providers: a StopRepository, a
 * DeleteStop, a CreateWaypoint and a Transaction. get() resolves them in that order and passes
 * them to newInstance, which calls the constructor in the same order. The two lists must therefore
 * stay aligned when the constructor changes.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;
import com.veltavik.kit.repository.Transaction;

import javax.inject.Provider;

public final class UpdateStartEndStopFactory implements dagger.internal.Factory<UpdateStartEndStop> {
    private final Provider<StopRepository> coreProvider;

    private final Provider<DeleteStop> deleteStopProvider;

    private final Provider<CreateWaypoint> createWaypointProvider;

    /**
     * Supplies the Transaction that reaches the constructor as its repository argument, the last
     * of the four.
     */
    private final Provider<Transaction> repositoryProvider;

    public UpdateStartEndStopFactory(Provider<StopRepository> coreProvider,
            Provider<DeleteStop> deleteStopProvider,
            Provider<CreateWaypoint> createWaypointProvider,
            Provider<Transaction> repositoryProvider) {
        this.coreProvider = coreProvider;
        this.deleteStopProvider = deleteStopProvider;
        this.createWaypointProvider = createWaypointProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UpdateStartEndStop get() {
        // Nothing is stored between calls: each get() resolves all four providers and builds a new
        // object.
        return newInstance(coreProvider.get(), deleteStopProvider.get(), createWaypointProvider.get(), repositoryProvider.get());
    }

    public static UpdateStartEndStopFactory create(Provider<StopRepository> coreProvider,
            Provider<DeleteStop> deleteStopProvider,
            Provider<CreateWaypoint> createWaypointProvider,
            Provider<Transaction> repositoryProvider) {
        return new UpdateStartEndStopFactory(coreProvider, deleteStopProvider, createWaypointProvider, repositoryProvider);
    }

    public static UpdateStartEndStop newInstance(StopRepository core, DeleteStop deleteStop,
            CreateWaypoint createWaypoint, Transaction repository) {
        return new UpdateStartEndStop(core, deleteStop, createWaypoint, repository);
    }
}
