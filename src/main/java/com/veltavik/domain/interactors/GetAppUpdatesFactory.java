package com.veltavik.domain.interactors;

import com.veltavik.core.repository.CollectionRepository;

import j.a.a;

public final class GetAppUpdatesFactory implements h.b.e_2<GetAppUpdates> {
    private final a<kotlinx.coroutines.j0> scope;

    private final a<CollectionRepository> coreProvider;

    /**
     * Boxed so the version can come through the same holder type as the other dependencies.
     */
    private final a<java.lang.Integer> currentVersionProvider;

    public GetAppUpdatesFactory(a<kotlinx.coroutines.j0> scope,
            a<CollectionRepository> coreProvider,
            a<java.lang.Integer> currentVersionProvider) {
        this.scope = scope;
        this.coreProvider = coreProvider;
        this.currentVersionProvider = currentVersionProvider;
    }

    @Override
    public GetAppUpdates get() {
        // intValue() unboxes the version. A holder returning null throws NullPointerException
        // here, before GetAppUpdates is built.
        return newInstance(scope.get(), coreProvider.get(), currentVersionProvider.get().intValue());
    }

    public static GetAppUpdatesFactory create(a<kotlinx.coroutines.j0> scope,
            a<CollectionRepository> coreProvider,
            a<java.lang.Integer> currentVersionProvider) {
        return new GetAppUpdatesFactory(scope, coreProvider, currentVersionProvider);
    }

    /**
     * Takes the version as a plain int, so no null can reach GetAppUpdates through this path.
     */
    public static GetAppUpdates newInstance(kotlinx.coroutines.j0 scope, CollectionRepository core,
            int currentVersion) {
        return new GetAppUpdates(scope, core, currentVersion);
    }
}
