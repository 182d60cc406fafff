/*
 * Supplies AddressMapper instances for Dagger, each built around a PlaceTypeConverter taken from
 * the injected provider.
 */
package com.veltavik.data.mapper;

import com.veltavik.api.search.PlaceTypeConverter;

public final class AddressMapperFactory implements dagger.internal.Factory<AddressMapper> {
    private final javax.inject.Provider<PlaceTypeConverter> placeTypeConverter;

    public AddressMapperFactory(javax.inject.Provider<PlaceTypeConverter> placeTypeConverter) {
        this.placeTypeConverter = placeTypeConverter;
    }

    /**
     * Queries the provider on every call. Each new AddressMapper receives whatever converter the
     * provider returns at that moment, shared or fresh.
     */
    @Override
    public AddressMapper get() {
        return newInstance(placeTypeConverter.get());
    }

    public static AddressMapperFactory create(javax.inject.Provider<PlaceTypeConverter> placeTypeConverter) {
        return new AddressMapperFactory(placeTypeConverter);
    }

    public static AddressMapper newInstance(PlaceTypeConverter placeTypeConverter) {
        return new AddressMapper(placeTypeConverter);
    }
}
