package com.veltavik.domain.privileges;

import com.veltavik.domain.interactors.GetPagedRoutes;
import com.veltavik.kit.logging.LogDispatcher;

import j.a.a;

/**
 * Builds UserPrivilegesManager from GetPagedRoutes and a LogDispatcher. No instance is cached
 * here, so every get() yields a new manager.
 */
public final class UserPrivilegesManagerFactory implements h.b.e_2<UserPrivilegesManager> {
    private final a<GetPagedRoutes> getPagedRoutesProvider;

    private final a<LogDispatcher> kitProvider;

    public UserPrivilegesManagerFactory(a<GetPagedRoutes> getPagedRoutesProvider,
            a<LogDispatcher> kitProvider) {
        this.getPagedRoutesProvider = getPagedRoutesProvider;
        this.kitProvider = kitProvider;
    }

    @Override
    public UserPrivilegesManager get() {
        return newInstance(getPagedRoutesProvider.get(), kitProvider.get());
    }

    public static UserPrivilegesManagerFactory create(a<GetPagedRoutes> getPagedRoutesProvider,
            a<LogDispatcher> kitProvider) {
        return new UserPrivilegesManagerFactory(getPagedRoutesProvider, kitProvider);
    }

    /**
     * Order matches UserPrivilegesManager's constructor.
     */
    public static UserPrivilegesManager newInstance(GetPagedRoutes getPagedRoutes,
            LogDispatcher kit) {
        return new UserPrivilegesManager(getPagedRoutes, kit);
    }
}
