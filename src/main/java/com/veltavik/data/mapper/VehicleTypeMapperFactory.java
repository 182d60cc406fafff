/*
 * Produces a new VehicleTypeMapper per get() from a factory with no dependencies and no state.
 */
package com.veltavik.data.mapper;

public final class VehicleTypeMapperFactory implements dagger.internal.Factory<VehicleTypeMapper> {
    @Override
    public VehicleTypeMapper get() {
        return newInstance();
    }

    public static VehicleTypeMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static VehicleTypeMapper newInstance() {
        return new VehicleTypeMapper();
    }

    /**
     * Lazily initialised holder, so the single factory is created only when create() is first
     * called.
     */
    private static final class Holder {
        private static final VehicleTypeMapperFactory INSTANCE = new VehicleTypeMapperFactory();

        private Holder() {
        }
    }
}
