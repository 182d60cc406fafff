/*
 * Supplies GetFeatures objects to Dagger. On each get() it resolves a coroutine scope and a
 * GetActiveTeam from its two providers and passes them through newInstance to the constructor.
 */
package com.veltavik.domain.interactors;

import javax.inject.Provider;

public final class GetFeaturesFactory implements dagger.internal.Factory<GetFeatures> {
    private final Provider<kotlinx.coroutines.CoroutineScope> scope;

    private final Provider<GetActiveTeam> activeTeamProvider;

    public GetFeaturesFactory(Provider<kotlinx.coroutines.CoroutineScope> scope,
            Provider<GetActiveTeam> activeTeamProvider) {
        this.scope = scope;
        this.activeTeamProvider = activeTeamProvider;
    }

    @Override
    public GetFeatures get() {
        // The scope is resolved before the active team, and each call produces a new GetFeatures.
        return newInstance(scope.get(), activeTeamProvider.get());
    }

    public static GetFeaturesFactory create(Provider<kotlinx.coroutines.CoroutineScope> scope,
            Provider<GetActiveTeam> activeTeamProvider) {
        return new GetFeaturesFactory(scope, activeTeamProvider);
    }

    public static GetFeatures newInstance(kotlinx.coroutines.CoroutineScope scope, GetActiveTeam activeTeam) {
        return new GetFeatures(scope, activeTeam);
    }
}
