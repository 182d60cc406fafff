/*
 * Supplies a new PlaceInVehicleMapper per get() call. No dependencies are involved, so no provider
 * fields exist.
 */
package com.veltavik.data.mapper;

public final class PlaceInVehicleMapperFactory implements dagger.internal.Factory<PlaceInVehicleMapper> {
    @Override
    public PlaceInVehicleMapper get() {
        return newInstance();
    }

    /**
     * Hands back the single factory kept in Holder. Repeated calls return the identical object, so
     * no extra factories are allocated.
     */
    public static PlaceInVehicleMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static PlaceInVehicleMapper newInstance() {
        return new PlaceInVehicleMapper();
    }

    private static final class Holder {
        private static final PlaceInVehicleMapperFactory INSTANCE = new PlaceInVehicleMapperFactory();

        private Holder() {
        }
    }
}
