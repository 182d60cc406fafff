/*
 * Returns a new PackageStateMapper from each get(). The factory needs no providers and is handed
 * out as one shared instance.
 */
package com.veltavik.data.mapper;

public final class PackageStateMapperFactory implements dagger.internal.Factory<PackageStateMapper> {
    @Override
    public PackageStateMapper get() {
        return newInstance();
    }

    public static PackageStateMapperFactory create() {
        return Holder.INSTANCE;
    }

    public static PackageStateMapper newInstance() {
        return new PackageStateMapper();
    }

    /**
     * The instance is created on first access to Holder, which happens only inside create().
     */
    private static final class Holder {
        private static final PackageStateMapperFactory INSTANCE = new PackageStateMapperFactory();

        private Holder() {
        }
    }
}
