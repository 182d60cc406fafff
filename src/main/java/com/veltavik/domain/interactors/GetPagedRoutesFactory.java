package com.veltavik.domain.interactors;

import com.veltavik.core.repository.RouteRepository;
import com.veltavik.domain.utils.UserUtils;

import j.a.a;

/**
 * Builds GetPagedRoutes, which ValidateActiveRouteFactory and UserPrivilegesManagerFactory take as
 * a dependency through their own holders.
 */
public final class GetPagedRoutesFactory implements h.b.e_2<GetPagedRoutes> {
    private final a<kotlinx.coroutines.j0> scope;

    private final a<GetUser> getUserProvider;

    private final a<RouteRepository> coreProvider;

    private final a<UserUtils> userUtilsProvider;

    public GetPagedRoutesFactory(a<kotlinx.coroutines.j0> scope,
            a<GetUser> getUserProvider,
            a<RouteRepository> coreProvider,
            a<UserUtils> userUtilsProvider) {
        this.scope = scope;
        this.getUserProvider = getUserProvider;
        this.coreProvider = coreProvider;
        this.userUtilsProvider = userUtilsProvider;
    }

    @Override
    public GetPagedRoutes get() {
        // Each call reads all four holders and returns a new GetPagedRoutes. The order matches
        // newInstance's parameters.
        return newInstance(scope.get(), getUserProvider.get(), coreProvider.get(), userUtilsProvider.get());
    }

    public static GetPagedRoutesFactory create(a<kotlinx.coroutines.j0> scope,
            a<GetUser> getUserProvider,
            a<RouteRepository> coreProvider,
            a<UserUtils> userUtilsProvider) {
        return new GetPagedRoutesFactory(scope, getUserProvider, coreProvider, userUtilsProvider);
    }

    public static GetPagedRoutes newInstance(kotlinx.coroutines.j0 scope, GetUser getUser,
            RouteRepository core, UserUtils userUtils) {
        return new GetPagedRoutes(scope, getUser, core, userUtils);
    }
}
