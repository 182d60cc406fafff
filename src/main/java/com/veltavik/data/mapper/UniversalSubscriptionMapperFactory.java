package com.veltavik.data.mapper;

/**
 * Takes an InstantMapper and a UniversalSubscriptionStateMapper; the state mapper's own factory
 * needs no other mapper.
 */
public final class UniversalSubscriptionMapperFactory implements h.b.e_2<UniversalSubscriptionMapper> {
    private final j.a.a<InstantMapper> instantMapper;

    private final j.a.a<UniversalSubscriptionStateMapper> subscriptionStateMapper;

    public UniversalSubscriptionMapperFactory(j.a.a<InstantMapper> instantMapper,
                                              j.a.a<UniversalSubscriptionStateMapper> subscriptionStateMapper) {
        this.instantMapper = instantMapper;
        this.subscriptionStateMapper = subscriptionStateMapper;
    }

    @Override
    public UniversalSubscriptionMapper get() {
        // instantMapper.get() runs before subscriptionStateMapper.get(); if either throws, no
        // mapper is returned.
        return newInstance(instantMapper.get(), subscriptionStateMapper.get());
    }

    public static UniversalSubscriptionMapperFactory create(j.a.a<InstantMapper> instantMapper,
                                                            j.a.a<UniversalSubscriptionStateMapper> subscriptionStateMapper) {
        return new UniversalSubscriptionMapperFactory(instantMapper, subscriptionStateMapper);
    }

    /**
     * Builds from mappers that are already resolved, skipping the stored fields.
     */
    public static UniversalSubscriptionMapper newInstance(InstantMapper instantMapper,
                                                          UniversalSubscriptionStateMapper subscriptionStateMapper) {
        return new UniversalSubscriptionMapper(instantMapper, subscriptionStateMapper);
    }
}
