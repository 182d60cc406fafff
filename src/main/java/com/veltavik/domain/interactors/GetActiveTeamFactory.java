/*
 * Builds GetActiveTeam objects for Dagger injection from three providers. get() takes a coroutine
 * scope, a GetUser and a ProfileRepository from its providers and hands them to newInstance, which
 * calls the constructor. create builds the factory from providers, and newInstance lets a caller
 * that already holds the three values skip the providers.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.ProfileRepository;

import javax.inject.Provider;

public final class GetActiveTeamFactory implements dagger.internal.Factory<GetActiveTeam> {
    private final Provider<kotlinx.coroutines.CoroutineScope> scope;

    private final Provider<GetUser> getUserProvider;

    private final Provider<ProfileRepository> coreProvider;

    public GetActiveTeamFactory(Provider<kotlinx.coroutines.CoroutineScope> scope,
            Provider<GetUser> getUserProvider,
            Provider<ProfileRepository> coreProvider) {
        this.scope = scope;
        this.getUserProvider = getUserProvider;
        this.coreProvider = coreProvider;
    }

    @Override
    public GetActiveTeam get() {
        // Every call resolves all three providers again and constructs a new GetActiveTeam,
        // because nothing is cached here.
        return newInstance(scope.get(), getUserProvider.get(), coreProvider.get());
    }

    public static GetActiveTeamFactory create(Provider<kotlinx.coroutines.CoroutineScope> scope,
            Provider<GetUser> getUserProvider,
            Provider<ProfileRepository> coreProvider) {
        return new GetActiveTeamFactory(scope, getUserProvider, coreProvider);
    }

    public static GetActiveTeam newInstance(kotlinx.coroutines.CoroutineScope scope, GetUser getUser,
            ProfileRepository core) {
        return new GetActiveTeam(scope, getUser, core);
    }
}
