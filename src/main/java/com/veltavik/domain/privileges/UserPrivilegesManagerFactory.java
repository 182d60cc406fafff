/*
 * Supplies UserPrivilegesManager objects to Dagger. On each get() it resolves a GetPagedRoutes and
 * a LogDispatcher and passes them through newInstance to the constructor.
 */
package com.veltavik.domain.privileges;

import com.veltavik.domain.interactors.GetPagedRoutes;
import com.veltavik.kit.logging.LogDispatcher;

import javax.inject.Provider;

public final class UserPrivilegesManagerFactory implements dagger.internal.Factory<UserPrivilegesManager> {
    private final Provider<GetPagedRoutes> getPagedRoutesProvider;

    /**
     * Yields the LogDispatcher handed over as the kit argument.
     */
    private final Provider<LogDispatcher> kitProvider;

    public UserPrivilegesManagerFactory(Provider<GetPagedRoutes> getPagedRoutesProvider,
            Provider<LogDispatcher> kitProvider) {
        this.getPagedRoutesProvider = getPagedRoutesProvider;
        this.kitProvider = kitProvider;
    }

    @Override
    public UserPrivilegesManager get() {
        // GetPagedRoutes is resolved before the LogDispatcher, and each call builds a new manager.
        return newInstance(getPagedRoutesProvider.get(), kitProvider.get());
    }

    public static UserPrivilegesManagerFactory create(Provider<GetPagedRoutes> getPagedRoutesProvider,
            Provider<LogDispatcher> kitProvider) {
        // Only stores the providers; none of them is called until get().
        return new UserPrivilegesManagerFactory(getPagedRoutesProvider, kitProvider);
    }

    public static UserPrivilegesManager newInstance(GetPagedRoutes getPagedRoutes,
            LogDispatcher kit) {
        return new UserPrivilegesManager(getPagedRoutes, kit);
    }
}
