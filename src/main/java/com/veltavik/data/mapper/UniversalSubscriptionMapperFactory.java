/*
 * Builds UniversalSubscriptionMapper objects for Dagger from an InstantMapper provider and a
 * UniversalSubscriptionStateMapper provider. get() resolves both, instant first, and passes them
 * to newInstance. create() only wraps the providers.
 */
package com.veltavik.data.mapper;

public final class UniversalSubscriptionMapperFactory implements dagger.internal.Factory<UniversalSubscriptionMapper> {
    private final javax.inject.Provider<InstantMapper> instantMapper;

    private final javax.inject.Provider<UniversalSubscriptionStateMapper> subscriptionStateMapper;

    public UniversalSubscriptionMapperFactory(javax.inject.Provider<InstantMapper> instantMapper,
                                              javax.inject.Provider<UniversalSubscriptionStateMapper> subscriptionStateMapper) {
        this.instantMapper = instantMapper;
        this.subscriptionStateMapper = subscriptionStateMapper;
    }

    /**
     * Returns a new mapper per call. If the instant provider throws, the state provider is never
     * queried.
     */
    @Override
    public UniversalSubscriptionMapper get() {
        return newInstance(instantMapper.get(), subscriptionStateMapper.get());
    }

    public static UniversalSubscriptionMapperFactory create(javax.inject.Provider<InstantMapper> instantMapper,
                                                            javax.inject.Provider<UniversalSubscriptionStateMapper> subscriptionStateMapper) {
        return new UniversalSubscriptionMapperFactory(instantMapper, subscriptionStateMapper);
    }

    /**
     * Builds a mapper from dependencies the caller already holds, skipping the providers. get()
     * delegates here.
     */
    public static UniversalSubscriptionMapper newInstance(InstantMapper instantMapper,
                                                          UniversalSubscriptionStateMapper subscriptionStateMapper) {
        return new UniversalSubscriptionMapper(instantMapper, subscriptionStateMapper);
    }
}
