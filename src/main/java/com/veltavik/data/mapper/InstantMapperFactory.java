/*
 * Produces a new InstantMapper on each get(). No dependencies are needed, so no providers are
 * held.
 */
package com.veltavik.data.mapper;

public final class InstantMapperFactory implements dagger.internal.Factory<InstantMapper> {
    @Override
    public InstantMapper get() {
        return newInstance();
    }

    /**
     * Returns the shared factory from Holder rather than a new one, because this factory has no
     * fields to differ between copies.
     */
    public static InstantMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static InstantMapper newInstance() {
        return new InstantMapper();
    }

    private static final class Holder {
        private static final InstantMapperFactory INSTANCE = new InstantMapperFactory();

        private Holder() {
        }
    }
}
