/*
 * Supplies DriverLocationMapper instances for Dagger, each wired to an InstantMapper drawn from
 * the injected provider.
 */
package com.veltavik.data.mapper;

public final class DriverLocationMapperFactory implements dagger.internal.Factory<DriverLocationMapper> {
    private final javax.inject.Provider<InstantMapper> instantMapper;

    public DriverLocationMapperFactory(javax.inject.Provider<InstantMapper> instantMapper) {
        this.instantMapper = instantMapper;
    }

    /**
     * No mapper is cached: every call builds a new DriverLocationMapper and asks the provider
     * again for its InstantMapper.
     */
    @Override
    public DriverLocationMapper get() {
        return newInstance(instantMapper.get());
    }

    public static DriverLocationMapperFactory create(javax.inject.Provider<InstantMapper> instantMapper) {
        return new DriverLocationMapperFactory(instantMapper);
    }

    public static DriverLocationMapper newInstance(InstantMapper instantMapper) {
        return new DriverLocationMapper(instantMapper);
    }
}
