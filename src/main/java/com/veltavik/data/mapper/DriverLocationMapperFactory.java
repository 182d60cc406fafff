package com.veltavik.data.mapper;

public final class DriverLocationMapperFactory implements h.b.e_2<DriverLocationMapper> {
    private final j.a.a<InstantMapper> instantMapper;

    /**
     * Stores the reference only; its get() is not called until this factory's own get().
     */
    public DriverLocationMapperFactory(j.a.a<InstantMapper> instantMapper) {
        this.instantMapper = instantMapper;
    }

    @Override
    public DriverLocationMapper get() {
        return newInstance(instantMapper.get());
    }

    public static DriverLocationMapperFactory create(j.a.a<InstantMapper> instantMapper) {
        return new DriverLocationMapperFactory(instantMapper);
    }

    /**
     * Returns a new DriverLocationMapper on every call.
     */
    public static DriverLocationMapper newInstance(InstantMapper instantMapper) {
        return new DriverLocationMapper(instantMapper);
    }
}
