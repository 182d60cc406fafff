/*
 * Creates a new RecipientMapper for every get(). The dependency-free factory is shared through a
 * lazily initialised holder.
 */
package com.veltavik.data.mapper;

public final class RecipientMapperFactory implements dagger.internal.Factory<RecipientMapper> {
    @Override
    public RecipientMapper get() {
        return newInstance();
    }

    public static RecipientMapperFactory create() {
        return Holder.INSTANCE;
    }

    /**
     * Lets callers build a mapper directly, without going through the factory instance.
     */
    public static RecipientMapper newInstance() {
        return new RecipientMapper();
    }

    private static final class Holder {
        private static final RecipientMapperFactory INSTANCE = new RecipientMapperFactory();

        private Holder() {
        }
    }
}
