/*
 * Creates a new MapTypeMapper on every get() call. No dependencies are needed, so one factory
 * instance is shared.
 */
package com.veltavik.data.mapper;

public final class MapTypeMapperFactory implements dagger.internal.Factory<MapTypeMapper> {
    @Override
    public MapTypeMapper get() {
        return newInstance();
    }

    /**
     * Every caller gets the same factory object, which is enough since get() just calls the
     * no-argument constructor.
     */
    public static MapTypeMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static MapTypeMapper newInstance() {
        return new MapTypeMapper();
    }

    private static final class Holder {
        private static final MapTypeMapperFactory INSTANCE = new MapTypeMapperFactory();

        private Holder() {
        }
    }
}
