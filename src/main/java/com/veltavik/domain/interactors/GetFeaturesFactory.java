package com.veltavik.domain.interactors;

import j.a.a;

/**
 * Builds GetFeatures from a scope and a GetActiveTeam. Each get() reads both holders again, so the
 * GetActiveTeam passed is whatever its holder returns at that moment.
 */
public final class GetFeaturesFactory implements h.b.e_2<GetFeatures> {
    private final a<kotlinx.coroutines.j0> scope;

    private final a<GetActiveTeam> activeTeamProvider;

    public GetFeaturesFactory(a<kotlinx.coroutines.j0> scope,
            a<GetActiveTeam> activeTeamProvider) {
        this.scope = scope;
        this.activeTeamProvider = activeTeamProvider;
    }

    @Override
    public GetFeatures get() {
        return newInstance(scope.get(), activeTeamProvider.get());
    }

    public static GetFeaturesFactory create(a<kotlinx.coroutines.j0> scope,
            a<GetActiveTeam> activeTeamProvider) {
        return new GetFeaturesFactory(scope, activeTeamProvider);
    }

    public static GetFeatures newInstance(kotlinx.coroutines.j0 scope, GetActiveTeam activeTeam) {
        return new GetFeatures(scope, activeTeam);
    }
}
