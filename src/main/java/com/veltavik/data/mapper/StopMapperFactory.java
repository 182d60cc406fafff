package com.veltavik.data.mapper;

import com.veltavik.core.format.DurationMapper;

/**
 * Needs seven mappers. deliveryInfoMapper holds a DeliveryMapper, whose factory takes
 * InstantMapper and PackageStateMapper; AddressMapperFactory takes a PlaceTypeConverter.
 */
public final class StopMapperFactory implements h.b.e_2<StopMapper> {
    private final j.a.a<InstantMapper> instantMapper;

    private final j.a.a<DeliveryMapper> deliveryInfoMapper;

    private final j.a.a<RecipientMapper> recipientMapper;

    private final j.a.a<DurationMapper> durationMapper;

    private final j.a.a<LocalTimeMapper> localTimeMapper;

    private final j.a.a<AddressMapper> addressMapper;

    private final j.a.a<PlaceInVehicleMapper> placeInVehicleMapper;

    /**
     * References are only stored; a null one surfaces as a NullPointerException at get(), not
     * here.
     */
    public StopMapperFactory(j.a.a<InstantMapper> instantMapper,
                             j.a.a<DeliveryMapper> deliveryInfoMapper,
                             j.a.a<RecipientMapper> recipientMapper,
                             j.a.a<DurationMapper> durationMapper,
                             j.a.a<LocalTimeMapper> localTimeMapper,
                             j.a.a<AddressMapper> addressMapper,
                             j.a.a<PlaceInVehicleMapper> placeInVehicleMapper) {
        this.instantMapper = instantMapper;
        this.deliveryInfoMapper = deliveryInfoMapper;
        this.recipientMapper = recipientMapper;
        this.durationMapper = durationMapper;
        this.localTimeMapper = localTimeMapper;
        this.addressMapper = addressMapper;
        this.placeInVehicleMapper = placeInVehicleMapper;
    }

    @Override
    public StopMapper get() {
        // Every call builds a new StopMapper; the seven get() calls run in argument order, left to
        // right, and a throw stops the rest.
        return newInstance(
                instantMapper.get(),
                deliveryInfoMapper.get(),
                recipientMapper.get(),
                durationMapper.get(),
                localTimeMapper.get(),
                addressMapper.get(),
                placeInVehicleMapper.get()
        );
    }

    public static StopMapperFactory create(j.a.a<InstantMapper> instantMapper,
                                           j.a.a<DeliveryMapper> deliveryInfoMapper,
                                           j.a.a<RecipientMapper> recipientMapper,
                                           j.a.a<DurationMapper> durationMapper,
                                           j.a.a<LocalTimeMapper> localTimeMapper,
                                           j.a.a<AddressMapper> addressMapper,
                                           j.a.a<PlaceInVehicleMapper> placeInVehicleMapper) {
        return new StopMapperFactory(
                instantMapper,
                deliveryInfoMapper,
                recipientMapper,
                durationMapper,
                localTimeMapper,
                addressMapper,
                placeInVehicleMapper
        );
    }

    /**
     * deliveryInfoMapper is a DeliveryMapper; all seven types differ, so the compiler checks the
     * argument order.
     */
    public static StopMapper newInstance(InstantMapper instantMapper,
                                         DeliveryMapper deliveryInfoMapper,
                                         RecipientMapper recipientMapper,
                                         DurationMapper durationMapper,
                                         LocalTimeMapper localTimeMapper,
                                         AddressMapper addressMapper,
                                         PlaceInVehicleMapper placeInVehicleMapper) {
        return new StopMapper(
                instantMapper,
                deliveryInfoMapper,
                recipientMapper,
                durationMapper,
                localTimeMapper,
                addressMapper,
                placeInVehicleMapper
        );
    }
}
