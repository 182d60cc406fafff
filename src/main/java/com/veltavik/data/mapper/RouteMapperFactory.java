package com.veltavik.data.mapper;

import com.veltavik.core.format.DurationMapper;

/**
 * Builds a RouteMapper from four mappers; no field is read before get().
 */
public final class RouteMapperFactory implements h.b.e_2<RouteMapper> {
    private final j.a.a<RouteStateMapper> routeStateMapper;

    private final j.a.a<InstantMapper> instantMapper;

    private final j.a.a<DurationMapper> durationMapper;

    private final j.a.a<LocalTimeMapper> localTimeMapper;

    public RouteMapperFactory(j.a.a<RouteStateMapper> routeStateMapper,
                              j.a.a<InstantMapper> instantMapper,
                              j.a.a<DurationMapper> durationMapper,
                              j.a.a<LocalTimeMapper> localTimeMapper) {
        this.routeStateMapper = routeStateMapper;
        this.instantMapper = instantMapper;
        this.durationMapper = durationMapper;
        this.localTimeMapper = localTimeMapper;
    }

    @Override
    public RouteMapper get() {
        // Arguments are evaluated left to right; if one get() throws, the ones before it have
        // already run and no RouteMapper is returned.
        return newInstance(
                routeStateMapper.get(),
                instantMapper.get(),
                durationMapper.get(),
                localTimeMapper.get()
        );
    }

    public static RouteMapperFactory create(j.a.a<RouteStateMapper> routeStateMapper,
                                            j.a.a<InstantMapper> instantMapper,
                                            j.a.a<DurationMapper> durationMapper,
                                            j.a.a<LocalTimeMapper> localTimeMapper) {
        return new RouteMapperFactory(routeStateMapper, instantMapper, durationMapper, localTimeMapper);
    }

    /**
     * The parameter order must match the RouteMapper constructor; all four types differ, so a swap
     * does not compile.
     */
    public static RouteMapper newInstance(RouteStateMapper routeStateMapper,
                                          InstantMapper instantMapper,
                                          DurationMapper durationMapper,
                                          LocalTimeMapper localTimeMapper) {
        return new RouteMapper(routeStateMapper, instantMapper, durationMapper, localTimeMapper);
    }
}
