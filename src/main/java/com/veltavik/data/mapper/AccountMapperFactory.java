package com.veltavik.data.mapper;

/**
 * platformSettingsMapper holds a SettingsValuesMapper, the same type UserProfileMapperFactory
 * takes as settingsMapper.
 */
public final class AccountMapperFactory implements h.b.e_2<AccountMapper> {
    private final j.a.a<UniversalSubscriptionMapper> subscriptionMapper;

    private final j.a.a<RoleMapper> roleMapper;

    private final j.a.a<SettingsValuesMapper> platformSettingsMapper;

    public AccountMapperFactory(j.a.a<UniversalSubscriptionMapper> subscriptionMapper,
                                j.a.a<RoleMapper> roleMapper,
                                j.a.a<SettingsValuesMapper> platformSettingsMapper) {
        this.subscriptionMapper = subscriptionMapper;
        this.roleMapper = roleMapper;
        this.platformSettingsMapper = platformSettingsMapper;
    }

    @Override
    public AccountMapper get() {
        // Each call resolves the subscription, role and settings mappers in that order and returns
        // a new AccountMapper.
        return newInstance(subscriptionMapper.get(), roleMapper.get(), platformSettingsMapper.get());
    }

    public static AccountMapperFactory create(j.a.a<UniversalSubscriptionMapper> subscriptionMapper,
                                              j.a.a<RoleMapper> roleMapper,
                                              j.a.a<SettingsValuesMapper> platformSettingsMapper) {
        return new AccountMapperFactory(subscriptionMapper, roleMapper, platformSettingsMapper);
    }

    /**
     * Distinct parameter types keep the argument order checked at compile time.
     */
    public static AccountMapper newInstance(UniversalSubscriptionMapper subscriptionMapper,
                                            RoleMapper roleMapper,
                                            SettingsValuesMapper platformSettingsMapper) {
        return new AccountMapper(subscriptionMapper, roleMapper, platformSettingsMapper);
    }
}
