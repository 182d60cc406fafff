package com.veltavik.data.mapper;

/**
 * Needs InstantMapper, UniversalSubscriptionStateMapper and SettingsValuesMapper; the last comes
 * from the widest factory here, which takes seven mappers.
 */
public final class UserProfileMapperFactory implements h.b.e_2<UserProfileMapper> {
    private final j.a.a<InstantMapper> instantMapper;

    private final j.a.a<UniversalSubscriptionStateMapper> subscriptionStateMapper;

    private final j.a.a<SettingsValuesMapper> settingsMapper;

    public UserProfileMapperFactory(j.a.a<InstantMapper> instantMapper,
                                    j.a.a<UniversalSubscriptionStateMapper> subscriptionStateMapper,
                                    j.a.a<SettingsValuesMapper> settingsMapper) {
        this.instantMapper = instantMapper;
        this.subscriptionStateMapper = subscriptionStateMapper;
        this.settingsMapper = settingsMapper;
    }

    @Override
    public UserProfileMapper get() {
        // Resolves all three in order on each call; settingsMapper.get() runs only after the other
        // two have returned.
        return newInstance(instantMapper.get(), subscriptionStateMapper.get(), settingsMapper.get());
    }

    public static UserProfileMapperFactory create(j.a.a<InstantMapper> instantMapper,
                                                  j.a.a<UniversalSubscriptionStateMapper> subscriptionStateMapper,
                                                  j.a.a<SettingsValuesMapper> settingsMapper) {
        return new UserProfileMapperFactory(instantMapper, subscriptionStateMapper, settingsMapper);
    }

    /**
     * All three parameter types differ, so the compiler rejects a reordered call.
     */
    public static UserProfileMapper newInstance(InstantMapper instantMapper,
                                                UniversalSubscriptionStateMapper subscriptionStateMapper,
                                                SettingsValuesMapper settingsMapper) {
        return new UserProfileMapper(instantMapper, subscriptionStateMapper, settingsMapper);
    }
}
