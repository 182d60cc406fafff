package com.veltavik.data.mapper;

/**
 * Needs an InstantMapper and a PackageStateMapper, and resolves both on every get().
 */
public final class DeliveryMapperFactory implements h.b.e_2<DeliveryMapper> {
    private final j.a.a<InstantMapper> instantMapper;

    private final j.a.a<PackageStateMapper> packageStateMapper;

    public DeliveryMapperFactory(j.a.a<InstantMapper> instantMapper,
                                 j.a.a<PackageStateMapper> packageStateMapper) {
        this.instantMapper = instantMapper;
        this.packageStateMapper = packageStateMapper;
    }

    @Override
    public DeliveryMapper get() {
        return newInstance(instantMapper.get(), packageStateMapper.get());
    }

    public static DeliveryMapperFactory create(j.a.a<InstantMapper> instantMapper,
                                               j.a.a<PackageStateMapper> packageStateMapper) {
        return new DeliveryMapperFactory(instantMapper, packageStateMapper);
    }

    /**
     * Lets callers supply mappers they have already built, bypassing the stored fields.
     */
    public static DeliveryMapper newInstance(InstantMapper instantMapper,
                                             PackageStateMapper packageStateMapper) {
        return new DeliveryMapper(instantMapper, packageStateMapper);
    }
}
