package com.veltavik.domain.interactors;

import com.veltavik.core.repository.ProfileRepository;

import j.a.a;

/**
 * Builds GetActiveTeam from three holders. Each get() call asks every holder again and constructs
 * a new GetActiveTeam, so no instance is kept here.
 */
public final class GetActiveTeamFactory implements h.b.e_2<GetActiveTeam> {
    private final a<kotlinx.coroutines.j0> scope;

    private final a<GetUser> getUserProvider;

    private final a<ProfileRepository> coreProvider;

    /**
     * Holders are stored without null checks; a null one fails only when get() dereferences it.
     */
    public GetActiveTeamFactory(a<kotlinx.coroutines.j0> scope,
            a<GetUser> getUserProvider,
            a<ProfileRepository> coreProvider) {
        this.scope = scope;
        this.getUserProvider = getUserProvider;
        this.coreProvider = coreProvider;
    }

    @Override
    public GetActiveTeam get() {
        return newInstance(scope.get(), getUserProvider.get(), coreProvider.get());
    }

    public static GetActiveTeamFactory create(a<kotlinx.coroutines.j0> scope,
            a<GetUser> getUserProvider,
            a<ProfileRepository> coreProvider) {
        return new GetActiveTeamFactory(scope, getUserProvider, coreProvider);
    }

    public static GetActiveTeam newInstance(kotlinx.coroutines.j0 scope, GetUser getUser,
            ProfileRepository core) {
        return new GetActiveTeam(scope, getUser, core);
    }
}
