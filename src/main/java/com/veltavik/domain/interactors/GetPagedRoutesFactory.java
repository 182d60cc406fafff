/*
 * Supplies GetPagedRoutes objects to Dagger. Its four providers yield a coroutine scope, a
 * GetUser, a RouteRepository and a UserUtils, and get() resolves them in that order. newInstance
 * forwards them unchanged to the constructor. create wraps providers into a factory, while
 * newInstance lets callers that already hold the dependencies skip the providers altogether.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import com.veltavik.domain.utils.UserUtils;

import javax.inject.Provider;

public final class GetPagedRoutesFactory implements dagger.internal.Factory<GetPagedRoutes> {
    private final Provider<kotlinx.coroutines.CoroutineScope> scope;

    private final Provider<GetUser> getUserProvider;

    private final Provider<RouteRepository> coreProvider;

    private final Provider<UserUtils> userUtilsProvider;

    public GetPagedRoutesFactory(Provider<kotlinx.coroutines.CoroutineScope> scope,
            Provider<GetUser> getUserProvider,
            Provider<RouteRepository> coreProvider,
            Provider<UserUtils> userUtilsProvider) {
        this.scope = scope;
        this.getUserProvider = getUserProvider;
        this.coreProvider = coreProvider;
        this.userUtilsProvider = userUtilsProvider;
    }

    @Override
    public GetPagedRoutes get() {
        // Resolution happens on every call, so each get() returns a distinct GetPagedRoutes even
        // when the providers hand back shared dependencies.
        return newInstance(scope.get(), getUserProvider.get(), coreProvider.get(), userUtilsProvider.get());
    }

    public static GetPagedRoutesFactory create(Provider<kotlinx.coroutines.CoroutineScope> scope,
            Provider<GetUser> getUserProvider,
            Provider<RouteRepository> coreProvider,
            Provider<UserUtils> userUtilsProvider) {
        return new GetPagedRoutesFactory(scope, getUserProvider, coreProvider, userUtilsProvider);
    }

    public static GetPagedRoutes newInstance(kotlinx.coroutines.CoroutineScope scope, GetUser getUser,
            RouteRepository core, UserUtils userUtils) {
        return new GetPagedRoutes(scope, getUser, core, userUtils);
    }
}
