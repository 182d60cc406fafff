/*
 * Builds UserProfileMapper objects for Dagger from three providers: an InstantMapper, a
 * UniversalSubscriptionStateMapper and a SettingsValuesMapper. The constructor and create() only
 * store the providers. get() resolves them left to right and passes them to newInstance, which
 * calls the UserProfileMapper constructor.
 */
package com.veltavik.data.mapper;

public final class UserProfileMapperFactory implements dagger.internal.Factory<UserProfileMapper> {
    private final javax.inject.Provider<InstantMapper> instantMapper;

    private final javax.inject.Provider<UniversalSubscriptionStateMapper> subscriptionStateMapper;

    private final javax.inject.Provider<SettingsValuesMapper> settingsMapper;

    /**
     * Stores the providers without calling or null-checking them, so any failure is deferred to
     * get().
     */
    public UserProfileMapperFactory(javax.inject.Provider<InstantMapper> instantMapper,
                                    javax.inject.Provider<UniversalSubscriptionStateMapper> subscriptionStateMapper,
                                    javax.inject.Provider<SettingsValuesMapper> settingsMapper) {
        this.instantMapper = instantMapper;
        this.subscriptionStateMapper = subscriptionStateMapper;
        this.settingsMapper = settingsMapper;
    }

    /**
     * Every call yields a new UserProfileMapper. Whether its settings mapper is shared with other
     * mappers depends only on the provider supplied.
     */
    @Override
    public UserProfileMapper get() {
        return newInstance(instantMapper.get(), subscriptionStateMapper.get(), settingsMapper.get());
    }

    public static UserProfileMapperFactory create(javax.inject.Provider<InstantMapper> instantMapper,
                                                  javax.inject.Provider<UniversalSubscriptionStateMapper> subscriptionStateMapper,
                                                  javax.inject.Provider<SettingsValuesMapper> settingsMapper) {
        return new UserProfileMapperFactory(instantMapper, subscriptionStateMapper, settingsMapper);
    }

    /**
     * Direct construction for callers that already hold the three dependencies. The argument order
     * must match the UserProfileMapper constructor.
     */
    public static UserProfileMapper newInstance(InstantMapper instantMapper,
                                                UniversalSubscriptionStateMapper subscriptionStateMapper,
                                                SettingsValuesMapper settingsMapper) {
        return new UserProfileMapper(instantMapper, subscriptionStateMapper, settingsMapper);
    }
}
