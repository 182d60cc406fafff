/*
 * Builds RoutePlanMapper objects for Dagger from a LocalTimeMapper provider and an AddressMapper
 * provider. Both are resolved on every get() and passed to newInstance.
 */
package com.veltavik.data.mapper;

public final class RoutePlanMapperFactory implements dagger.internal.Factory<RoutePlanMapper> {
    private final javax.inject.Provider<LocalTimeMapper> localTimeMapper;

    private final javax.inject.Provider<AddressMapper> addressMapper;

    /**
     * Stores the providers without resolving them, so an error inside either provider surfaces at
     * get() rather than at construction.
     */
    public RoutePlanMapperFactory(javax.inject.Provider<LocalTimeMapper> localTimeMapper,
                                  javax.inject.Provider<AddressMapper> addressMapper) {
        this.localTimeMapper = localTimeMapper;
        this.addressMapper = addressMapper;
    }

    /**
     * The local-time provider is queried before the address provider. A new RoutePlanMapper is
     * returned each time.
     */
    @Override
    public RoutePlanMapper get() {
        return newInstance(localTimeMapper.get(), addressMapper.get());
    }

    public static RoutePlanMapperFactory create(javax.inject.Provider<LocalTimeMapper> localTimeMapper,
                                                javax.inject.Provider<AddressMapper> addressMapper) {
        return new RoutePlanMapperFactory(localTimeMapper, addressMapper);
    }

    public static RoutePlanMapper newInstance(LocalTimeMapper localTimeMapper, AddressMapper addressMapper) {
        return new RoutePlanMapper(localTimeMapper, addressMapper);
    }
}
