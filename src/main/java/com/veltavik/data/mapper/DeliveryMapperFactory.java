/*
 * Builds DeliveryMapper objects for Dagger from an InstantMapper provider and a PackageStateMapper
 * provider. get() draws one value from each, in that order, and hands both to newInstance.
 * create() just wraps the two providers in a new factory.
 */
package com.veltavik.data.mapper;

public final class DeliveryMapperFactory implements dagger.internal.Factory<DeliveryMapper> {
    private final javax.inject.Provider<InstantMapper> instantMapper;

    private final javax.inject.Provider<PackageStateMapper> packageStateMapper;

    public DeliveryMapperFactory(javax.inject.Provider<InstantMapper> instantMapper,
                                 javax.inject.Provider<PackageStateMapper> packageStateMapper) {
        this.instantMapper = instantMapper;
        this.packageStateMapper = packageStateMapper;
    }

    @Override
    public DeliveryMapper get() {
        return newInstance(instantMapper.get(), packageStateMapper.get());
    }

    public static DeliveryMapperFactory create(javax.inject.Provider<InstantMapper> instantMapper,
                                               javax.inject.Provider<PackageStateMapper> packageStateMapper) {
        return new DeliveryMapperFactory(instantMapper, packageStateMapper);
    }

    /**
     * Builds a mapper directly from dependencies the caller already holds, bypassing the
     * providers. get() also routes through here, so both paths construct the mapper the same way.
     */
    public static DeliveryMapper newInstance(InstantMapper instantMapper,
                                             PackageStateMapper packageStateMapper) {
        return new DeliveryMapper(instantMapper, packageStateMapper);
    }
}
