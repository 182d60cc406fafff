/*
 * Hands out a new DistanceUnitMapper per get() from a stateless factory that needs no providers.
 */
package com.veltavik.data.mapper;

public final class DistanceUnitMapperFactory implements dagger.internal.Factory<DistanceUnitMapper> {
    @Override
    public DistanceUnitMapper get() {
        return newInstance();
    }

    public static DistanceUnitMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static DistanceUnitMapper newInstance() {
        return new DistanceUnitMapper();
    }

    /**
     * Lazily created singleton holder. Every create() call returns this same factory instead of
     * allocating another.
     */
    private static final class Holder {
        private static final DistanceUnitMapperFactory INSTANCE = new DistanceUnitMapperFactory();

        private Holder() {
        }
    }
}
