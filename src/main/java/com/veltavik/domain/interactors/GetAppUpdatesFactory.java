/*
 * Supplies GetAppUpdates objects to Dagger. get() resolves a coroutine scope, a
 * CollectionRepository and a boxed Integer version from providers and passes them through
 * newInstance to the constructor. Nothing is cached, so each get() yields a separate object.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.CollectionRepository;

import javax.inject.Provider;

public final class GetAppUpdatesFactory implements dagger.internal.Factory<GetAppUpdates> {
    private final Provider<kotlinx.coroutines.CoroutineScope> scope;

    private final Provider<CollectionRepository> coreProvider;

    /**
     * The version is boxed here because Provider needs a reference type. get() unboxes it, so a
     * provider that returns null makes get() throw NullPointerException.
     */
    private final Provider<java.lang.Integer> currentVersionProvider;

    public GetAppUpdatesFactory(Provider<kotlinx.coroutines.CoroutineScope> scope,
            Provider<CollectionRepository> coreProvider,
            Provider<java.lang.Integer> currentVersionProvider) {
        this.scope = scope;
        this.coreProvider = coreProvider;
        this.currentVersionProvider = currentVersionProvider;
    }

    @Override
    public GetAppUpdates get() {
        // For example, a provider yielding Integer 57 reaches the constructor as the int 57.
        return newInstance(scope.get(), coreProvider.get(), currentVersionProvider.get().intValue());
    }

    public static GetAppUpdatesFactory create(Provider<kotlinx.coroutines.CoroutineScope> scope,
            Provider<CollectionRepository> coreProvider,
            Provider<java.lang.Integer> currentVersionProvider) {
        return new GetAppUpdatesFactory(scope, coreProvider, currentVersionProvider);
    }

    public static GetAppUpdates newInstance(kotlinx.coroutines.CoroutineScope scope, CollectionRepository core,
            int currentVersion) {
        return new GetAppUpdates(scope, core, currentVersion);
    }
}
