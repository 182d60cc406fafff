/*
 * Creates a new UniversalSubscriptionStateMapper on every get(). The factory holds no dependencies
 * and is shared as a single instance.
 */
package com.veltavik.data.mapper;

public final class UniversalSubscriptionStateMapperFactory implements dagger.internal.Factory<UniversalSubscriptionStateMapper> {
    @Override
    public UniversalSubscriptionStateMapper get() {
        return newInstance();
    }

    public static UniversalSubscriptionStateMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static UniversalSubscriptionStateMapper newInstance() {
        return new UniversalSubscriptionStateMapper();
    }

    /**
     * The shared factory is built lazily, once, when create() first accesses this holder class.
     */
    private static final class Holder {
        private static final UniversalSubscriptionStateMapperFactory INSTANCE = new UniversalSubscriptionStateMapperFactory();

        private Holder() {
        }
    }
}
