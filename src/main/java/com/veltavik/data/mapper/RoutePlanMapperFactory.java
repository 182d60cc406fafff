package com.veltavik.data.mapper;

public final class RoutePlanMapperFactory implements h.b.e_2<RoutePlanMapper> {
    private final j.a.a<LocalTimeMapper> localTimeMapper;

    private final j.a.a<AddressMapper> addressMapper;

    public RoutePlanMapperFactory(j.a.a<LocalTimeMapper> localTimeMapper,
                                  j.a.a<AddressMapper> addressMapper) {
        this.localTimeMapper = localTimeMapper;
        this.addressMapper = addressMapper;
    }

    /**
     * Each call resolves both dependencies again and returns a new RoutePlanMapper; arguments run
     * left to right, so localTimeMapper.get() comes first.
     */
    @Override
    public RoutePlanMapper get() {
        return newInstance(localTimeMapper.get(), addressMapper.get());
    }

    public static RoutePlanMapperFactory create(j.a.a<LocalTimeMapper> localTimeMapper,
                                                j.a.a<AddressMapper> addressMapper) {
        return new RoutePlanMapperFactory(localTimeMapper, addressMapper);
    }

    /**
     * For callers that already hold both mappers.
     */
    public static RoutePlanMapper newInstance(LocalTimeMapper localTimeMapper, AddressMapper addressMapper) {
        return new RoutePlanMapper(localTimeMapper, addressMapper);
    }
}
