package com.veltavik.data.mapper;

public final class RouteStateMapperFactory implements h.b.e_2<RouteStateMapper> {
    private final j.a.a<InstantMapper> instantMapper;

    public RouteStateMapperFactory(j.a.a<InstantMapper> instantMapper) {
        this.instantMapper = instantMapper;
    }

    /**
     * Calls instantMapper.get() on every call and wraps the result in a new RouteStateMapper.
     */
    @Override
    public RouteStateMapper get() {
        return newInstance(instantMapper.get());
    }

    /**
     * Returns a new factory per call; there is no shared instance here.
     */
    public static RouteStateMapperFactory create(j.a.a<InstantMapper> instantMapper) {
        return new RouteStateMapperFactory(instantMapper);
    }

    public static RouteStateMapper newInstance(InstantMapper instantMapper) {
        return new RouteStateMapper(instantMapper);
    }
}
