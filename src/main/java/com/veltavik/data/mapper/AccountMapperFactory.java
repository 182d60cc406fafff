/*
 * Builds AccountMapper objects for Dagger from three providers: a subscription mapper, a role
 * mapper and a settings-values mapper. get() takes one value from each provider, left to right,
 * and passes them to newInstance, which calls the AccountMapper constructor. create() only wraps
 * the providers in a new factory. Nothing is cached here, so each get() yields a fresh
 * AccountMapper, and whether its dependencies are shared is up to the providers.
 */
package com.veltavik.data.mapper;

public final class AccountMapperFactory implements dagger.internal.Factory<AccountMapper> {
    private final javax.inject.Provider<UniversalSubscriptionMapper> subscriptionMapper;

    private final javax.inject.Provider<RoleMapper> roleMapper;

    private final javax.inject.Provider<SettingsValuesMapper> platformSettingsMapper;

    /**
     * Stores the providers without calling them or checking them for null. A null provider fails
     * with a NullPointerException only when get() runs.
     */
    public AccountMapperFactory(javax.inject.Provider<UniversalSubscriptionMapper> subscriptionMapper,
                                javax.inject.Provider<RoleMapper> roleMapper,
                                javax.inject.Provider<SettingsValuesMapper> platformSettingsMapper) {
        this.subscriptionMapper = subscriptionMapper;
        this.roleMapper = roleMapper;
        this.platformSettingsMapper = platformSettingsMapper;
    }

    @Override
    public AccountMapper get() {
        return newInstance(subscriptionMapper.get(), roleMapper.get(), platformSettingsMapper.get());
    }

    public static AccountMapperFactory create(javax.inject.Provider<UniversalSubscriptionMapper> subscriptionMapper,
                                              javax.inject.Provider<RoleMapper> roleMapper,
                                              javax.inject.Provider<SettingsValuesMapper> platformSettingsMapper) {
        return new AccountMapperFactory(subscriptionMapper, roleMapper, platformSettingsMapper);
    }

    public static AccountMapper newInstance(UniversalSubscriptionMapper subscriptionMapper,
                                            RoleMapper roleMapper,
                                            SettingsValuesMapper platformSettingsMapper) {
        return new AccountMapper(subscriptionMapper, roleMapper, platformSettingsMapper);
    }
}
