/*
 * Creates a new RoleMapper on every get(). There are no dependencies, so the factory is a shared
 * singleton.
 */
package com.veltavik.data.mapper;

public final class RoleMapperFactory implements dagger.internal.Factory<RoleMapper> {
    @Override
    public RoleMapper get() {
        return newInstance();
    }

    /**
     * Always returns the one Holder instance rather than allocating a factory.
     */
    public static RoleMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static RoleMapper newInstance() {
        return new RoleMapper();
    }

    private static final class Holder {
        private static final RoleMapperFactory INSTANCE = new RoleMapperFactory();

        private Holder() {
        }
    }
}
