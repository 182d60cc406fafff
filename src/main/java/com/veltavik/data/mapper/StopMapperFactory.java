/*
 * Builds StopMapper objects for Dagger from seven providers: instant, delivery, recipient,
 * duration, local-time, address and place-in-vehicle mappers, with the duration mapper imported
 * from the core format package. The public constructor and create() only keep the providers. get()
 * resolves each one once per call, in declaration order, and passes them to newInstance, which
 * calls the StopMapper constructor. Nothing is cached, so every get() yields a fresh StopMapper
 * whose dependencies are shared or not as the providers decide.
 */
package com.veltavik.data.mapper;

import com.veltavik.core.format.DurationMapper;

public final class StopMapperFactory implements dagger.internal.Factory<StopMapper> {
    private final javax.inject.Provider<InstantMapper> instantMapper;

    /**
     * Holds a provider of DeliveryMapper, which newInstance passes into the StopMapper
     * constructor's deliveryInfoMapper parameter.
     */
    private final javax.inject.Provider<DeliveryMapper> deliveryInfoMapper;

    private final javax.inject.Provider<RecipientMapper> recipientMapper;

    private final javax.inject.Provider<DurationMapper> durationMapper;

    private final javax.inject.Provider<LocalTimeMapper> localTimeMapper;

    private final javax.inject.Provider<AddressMapper> addressMapper;

    private final javax.inject.Provider<PlaceInVehicleMapper> placeInVehicleMapper;

    /**
     * Assignment only: the providers are neither invoked nor null-checked, so faults in them
     * appear at the first get().
     */
    public StopMapperFactory(javax.inject.Provider<InstantMapper> instantMapper,
                             javax.inject.Provider<DeliveryMapper> deliveryInfoMapper,
                             javax.inject.Provider<RecipientMapper> recipientMapper,
                             javax.inject.Provider<DurationMapper> durationMapper,
                             javax.inject.Provider<LocalTimeMapper> localTimeMapper,
                             javax.inject.Provider<AddressMapper> addressMapper,
                             javax.inject.Provider<PlaceInVehicleMapper> placeInVehicleMapper) {
        this.instantMapper = instantMapper;
        this.deliveryInfoMapper = deliveryInfoMapper;
        this.recipientMapper = recipientMapper;
        this.durationMapper = durationMapper;
        this.localTimeMapper = localTimeMapper;
        this.addressMapper = addressMapper;
        this.placeInVehicleMapper = placeInVehicleMapper;
    }

    /**
     * Provider calls happen left to right. If one throws, for example the address provider, the
     * place-in-vehicle provider is not called and no StopMapper is created.
     */
    @Override
    public StopMapper get() {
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

    /**
     * Creates a new factory per call. Two factories built from the same providers differ only in
     * identity, since neither holds other state.
     */
    public static StopMapperFactory create(javax.inject.Provider<InstantMapper> instantMapper,
                                           javax.inject.Provider<DeliveryMapper> deliveryInfoMapper,
                                           javax.inject.Provider<RecipientMapper> recipientMapper,
                                           javax.inject.Provider<DurationMapper> durationMapper,
                                           javax.inject.Provider<LocalTimeMapper> localTimeMapper,
                                           javax.inject.Provider<AddressMapper> addressMapper,
                                           javax.inject.Provider<PlaceInVehicleMapper> placeInVehicleMapper) {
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
     * Direct construction path for callers holding all seven mappers. The argument order must
     * match the StopMapper constructor, and get() uses this method so both paths build mappers
     * identically.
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
