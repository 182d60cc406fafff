/*
 * Creates NavigationAppMapper instances for Dagger with no dependencies. Each get() constructs a
 * new mapper.
 */
package com.veltavik.data.mapper;

public final class NavigationAppMapperFactory implements dagger.internal.Factory<NavigationAppMapper> {
    @Override
    public NavigationAppMapper get() {
        return newInstance();
    }

    public static NavigationAppMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static NavigationAppMapper newInstance() {
        return new NavigationAppMapper();
    }

    /**
     * Holds the single factory instance, initialised lazily by the JVM the first time create()
     * accesses this class.
     */
    private static final class Holder {
        private static final NavigationAppMapperFactory INSTANCE = new NavigationAppMapperFactory();

        private Holder() {
        }
    }
}
