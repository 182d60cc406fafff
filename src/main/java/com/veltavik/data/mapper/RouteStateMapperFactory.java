/*
 * Supplies RouteStateMapper instances for Dagger, each given an InstantMapper from the injected
 * provider.
 */
package com.veltavik.data.mapper;

public final class RouteStateMapperFactory implements dagger.internal.Factory<RouteStateMapper> {
    private final javax.inject.Provider<InstantMapper> instantMapper;

    public RouteStateMapperFactory(javax.inject.Provider<InstantMapper> instantMapper) {
        this.instantMapper = instantMapper;
    }

    /**
     * Resolves the provider again on every call and wraps the result in a new RouteStateMapper.
     * Nothing is cached here.
     */
    @Override
    public RouteStateMapper get() {
        return newInstance(instantMapper.get());
    }

    public static RouteStateMapperFactory create(javax.inject.Provider<InstantMapper> instantMapper) {
        return new RouteStateMapperFactory(instantMapper);
    }

    public static RouteStateMapper newInstance(InstantMapper instantMapper) {
        return new RouteStateMapper(instantMapper);
    }
}
