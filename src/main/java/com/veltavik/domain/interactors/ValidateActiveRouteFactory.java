/*
 * Supplies ValidateActiveRoute objects to Dagger through seven providers. They yield GetUser,
 * GetPagedRoutes, RouteRefresher, CreateRoute, RouteRepository, LogDispatcher and the Android
 * Application. get() resolves all seven in that order and forwards them through newInstance to the
 * constructor. The fields, create, the factory constructor and newInstance all follow the
 * constructor's argument order, so any change to that constructor must be made in each of them.
 */
package com.veltavik.domain.interactors;

import android.app.Application;
import com.veltavik.core.repository.RouteRepository;
import com.veltavik.kit.logging.LogDispatcher;

import javax.inject.Provider;

public final class ValidateActiveRouteFactory implements dagger.internal.Factory<ValidateActiveRoute> {
    private final Provider<GetUser> getUserProvider;

    private final Provider<GetPagedRoutes> getPagedRoutesProvider;

    private final Provider<RouteRefresher> routeRefresherProvider;

    private final Provider<CreateRoute> createRouteProvider;

    private final Provider<RouteRepository> coreProvider;

    /**
     * Yields the LogDispatcher passed as the constructor's kit argument.
     */
    private final Provider<LogDispatcher> kitProvider;

    /**
     * Holds the Android Application object, which is resolved last and passed as the final
     * constructor argument.
     */
    private final Provider<Application> applicationProvider;

    public ValidateActiveRouteFactory(Provider<GetUser> getUserProvider,
            Provider<GetPagedRoutes> getPagedRoutesProvider,
            Provider<RouteRefresher> routeRefresherProvider,
            Provider<CreateRoute> createRouteProvider,
            Provider<RouteRepository> coreProvider,
            Provider<LogDispatcher> kitProvider,
            Provider<Application> applicationProvider) {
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
        // Every call resolves all seven providers. If any provider throws, its exception
        // propagates out of get() and no object is returned.
        return newInstance(getUserProvider.get(), getPagedRoutesProvider.get(), routeRefresherProvider.get(), createRouteProvider.get(), coreProvider.get(), kitProvider.get(), applicationProvider.get());
    }

    public static ValidateActiveRouteFactory create(Provider<GetUser> getUserProvider,
            Provider<GetPagedRoutes> getPagedRoutesProvider,
            Provider<RouteRefresher> routeRefresherProvider,
            Provider<CreateRoute> createRouteProvider,
            Provider<RouteRepository> coreProvider,
            Provider<LogDispatcher> kitProvider,
            Provider<Application> applicationProvider) {
        // Stores the providers without resolving any of them; resolution waits until get().
        return new ValidateActiveRouteFactory(getUserProvider, getPagedRoutesProvider, routeRefresherProvider, createRouteProvider, coreProvider, kitProvider, applicationProvider);
    }

    public static ValidateActiveRoute newInstance(GetUser getUser, GetPagedRoutes getPagedRoutes,
            RouteRefresher routeRefresher, CreateRoute createRoute, RouteRepository core,
            LogDispatcher kit, Application application) {
        return new ValidateActiveRoute(getUser, getPagedRoutes, routeRefresher, createRoute, core, kit, application);
    }
}
