package com.veltavik.domain.interactors;

import android.app.Application;
import com.veltavik.core.repository.RouteRepository;
import com.veltavik.kit.logging.LogDispatcher;

import j.a.a;

/**
 * Builds ValidateActiveRoute from seven dependencies, including GetPagedRoutes and the Android
 * Application. None is fetched until get() runs.
 */
public final class ValidateActiveRouteFactory implements h.b.e_2<ValidateActiveRoute> {
    private final a<GetUser> getUserProvider;

    private final a<GetPagedRoutes> getPagedRoutesProvider;

    private final a<RouteRefresher> routeRefresherProvider;

    private final a<CreateRoute> createRouteProvider;

    private final a<RouteRepository> coreProvider;

    private final a<LogDispatcher> kitProvider;

    private final a<Application> applicationProvider;

    /**
     * Holders are stored without null checks; a null one throws only when get() dereferences it.
     */
    public ValidateActiveRouteFactory(a<GetUser> getUserProvider,
            a<GetPagedRoutes> getPagedRoutesProvider,
            a<RouteRefresher> routeRefresherProvider,
            a<CreateRoute> createRouteProvider,
            a<RouteRepository> coreProvider,
            a<LogDispatcher> kitProvider,
            a<Application> applicationProvider) {
        this.getUserProvider = getUserProvider;
        this.getPagedRoutesProvider = getPagedRoutesProvider;
        this.routeRefresherProvider = routeRefresherProvider;
        this.createRouteProvider = createRouteProvider;
        this.coreProvider = coreProvider;
        this.kitProvider = kitProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ValidateActiveRoute get() {
        // All seven holders are read in the exact order of newInstance's parameters. The types are
        // distinct, so a misordering fails to compile.
        return newInstance(getUserProvider.get(), getPagedRoutesProvider.get(), routeRefresherProvider.get(), createRouteProvider.get(), coreProvider.get(), kitProvider.get(), applicationProvider.get());
    }

    public static ValidateActiveRouteFactory create(a<GetUser> getUserProvider,
            a<GetPagedRoutes> getPagedRoutesProvider,
            a<RouteRefresher> routeRefresherProvider,
            a<CreateRoute> createRouteProvider,
            a<RouteRepository> coreProvider,
            a<LogDispatcher> kitProvider,
            a<Application> applicationProvider) {
        return new ValidateActiveRouteFactory(getUserProvider, getPagedRoutesProvider, routeRefresherProvider, createRouteProvider, coreProvider, kitProvider, applicationProvider);
    }

    /**
     * Kept separate from get() so the same construction can be done with dependencies already in
     * hand.
     */
    public static ValidateActiveRoute newInstance(GetUser getUser, GetPagedRoutes getPagedRoutes,
            RouteRefresher routeRefresher, CreateRoute createRoute, RouteRepository core,
            LogDispatcher kit, Application application) {
        return new ValidateActiveRoute(getUser, getPagedRoutes, routeRefresher, createRoute, core, kit, application);
    }
}
