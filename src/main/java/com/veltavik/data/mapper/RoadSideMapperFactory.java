/*
 * Builds a new RoadSideMapper per get() call. The factory holds no providers, so a single instance
 * is reused.
 */
package com.veltavik.data.mapper;

public final class RoadSideMapperFactory implements dagger.internal.Factory<RoadSideMapper> {
    @Override
    public RoadSideMapper get() {
        return newInstance();
    }

    public static RoadSideMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static RoadSideMapper newInstance() {
        return new RoadSideMapper();
    }

    /**
     * The JVM initialises INSTANCE lazily, once, when create() first refers to this class.
     */
    private static final class Holder {
        private static final RoadSideMapperFactory INSTANCE = new RoadSideMapperFactory();

        private Holder() {
        }
    }
}
