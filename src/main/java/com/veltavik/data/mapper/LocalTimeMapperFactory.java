/*
 * Produces a new LocalTimeMapper on each get(). The factory itself holds no state or providers.
 */
package com.veltavik.data.mapper;

public final class LocalTimeMapperFactory implements dagger.internal.Factory<LocalTimeMapper> {
    @Override
    public LocalTimeMapper get() {
        return newInstance();
    }

    public static LocalTimeMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static LocalTimeMapper newInstance() {
        return new LocalTimeMapper();
    }

    /**
     * The nested holder delays creating the shared factory until create() first reads INSTANCE,
     * and class initialisation runs it once.
     */
    private static final class Holder {
        private static final LocalTimeMapperFactory INSTANCE = new LocalTimeMapperFactory();

        private Holder() {
        }
    }
}
