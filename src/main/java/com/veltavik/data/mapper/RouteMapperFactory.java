/*
 * Builds RouteMapper objects for Dagger from four providers: route-state, instant, duration and
 * local-time mappers, with the duration mapper coming from the core format package. The public
 * constructor and create() only store the providers, so nothing is resolved until get() runs.
 * get() evaluates the providers left to right in declaration order and passes the results to
 * newInstance, which forwards them to the RouteMapper constructor.
 */
package com.veltavik.data.mapper;

import com.veltavik.core.format.DurationMapper;

public final class RouteMapperFactory implements dagger.internal.Factory<RouteMapper> {
    private final javax.inject.Provider<RouteStateMapper> routeStateMapper;

    private final javax.inject.Provider<InstantMapper> instantMapper;

    private final javax.inject.Provider<DurationMapper> durationMapper;

    private final javax.inject.Provider<LocalTimeMapper> localTimeMapper;

    public RouteMapperFactory(javax.inject.Provider<RouteStateMapper> routeStateMapper,
                              javax.inject.Provider<InstantMapper> instantMapper,
                              javax.inject.Provider<DurationMapper> durationMapper,
                              javax.inject.Provider<LocalTimeMapper> localTimeMapper) {
        this.routeStateMapper = routeStateMapper;
        this.instantMapper = instantMapper;
        this.durationMapper = durationMapper;
        this.localTimeMapper = localTimeMapper;
    }

    /**
     * Each call returns a new RouteMapper. If any provider throws, the providers after it are not
     * queried and no mapper is built.
     */
    @Override
    public RouteMapper get() {
        return newInstance(
                routeStateMapper.get(),
                instantMapper.get(),
                durationMapper.get(),
                localTimeMapper.get()
        );
    }

    /**
     * Returns a new factory each time, unlike the dependency-free factories in this package, which
     * share one instance.
     */
    public static RouteMapperFactory create(javax.inject.Provider<RouteStateMapper> routeStateMapper,
                                            javax.inject.Provider<InstantMapper> instantMapper,
                                            javax.inject.Provider<DurationMapper> durationMapper,
                                            javax.inject.Provider<LocalTimeMapper> localTimeMapper) {
        return new RouteMapperFactory(routeStateMapper, instantMapper, durationMapper, localTimeMapper);
    }

    /**
     * Argument order here must match the RouteMapper constructor's parameter order. Callers that
     * already hold the four mappers can build one without providers.
     */
    public static RouteMapper newInstance(RouteStateMapper routeStateMapper,
                                          InstantMapper instantMapper,
                                          DurationMapper durationMapper,
                                          LocalTimeMapper localTimeMapper) {
        return new RouteMapper(routeStateMapper, instantMapper, durationMapper, localTimeMapper);
    }
}
