/*
 * Supplies a new AppThemeMapper on each get(). The mapper has no dependencies, so the factory
 * carries no state.
 */
package com.veltavik.data.mapper;

public final class AppThemeMapperFactory implements dagger.internal.Factory<AppThemeMapper> {
    @Override
    public AppThemeMapper get() {
        return newInstance();
    }

    public static AppThemeMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static AppThemeMapper newInstance() {
        return new AppThemeMapper();
    }

    /**
     * Holds the one shared factory, which the JVM creates lazily and once, when create() first
     * touches this class.
     */
    private static final class Holder {
        private static final AppThemeMapperFactory INSTANCE = new AppThemeMapperFactory();

        private Holder() {
        }
    }
}
