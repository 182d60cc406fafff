package com.veltavik.data.mapper;

/**
 * Needs seven mappers. RoutePlanMapperFactory takes a LocalTimeMapper and an AddressMapper, while
 * the factories for the other six take nothing.
 */
public final class SettingsValuesMapperFactory implements h.b.e_2<SettingsValuesMapper> {
    private final j.a.a<VehicleTypeMapper> vehicleTypeMapper;

    private final j.a.a<MapTypeMapper> mapTypeMapper;

    private final j.a.a<NavigationAppMapper> navigationAppMapper;

    private final j.a.a<RoadSideMapper> roadSideMapper;

    private final j.a.a<DistanceUnitMapper> distanceUnitMapper;

    private final j.a.a<AppThemeMapper> appThemeMapper;

    private final j.a.a<RoutePlanMapper> routePlanMapper;

    /**
     * Stores the seven references in parameter order without calling get() on any of them.
     */
    public SettingsValuesMapperFactory(j.a.a<VehicleTypeMapper> vehicleTypeMapper,
                                       j.a.a<MapTypeMapper> mapTypeMapper,
                                       j.a.a<NavigationAppMapper> navigationAppMapper,
                                       j.a.a<RoadSideMapper> roadSideMapper,
                                       j.a.a<DistanceUnitMapper> distanceUnitMapper,
                                       j.a.a<AppThemeMapper> appThemeMapper,
                                       j.a.a<RoutePlanMapper> routePlanMapper) {
        this.vehicleTypeMapper = vehicleTypeMapper;
        this.mapTypeMapper = mapTypeMapper;
        this.navigationAppMapper = navigationAppMapper;
        this.roadSideMapper = roadSideMapper;
        this.distanceUnitMapper = distanceUnitMapper;
        this.appThemeMapper = appThemeMapper;
        this.routePlanMapper = routePlanMapper;
    }

    @Override
    public SettingsValuesMapper get() {
        // The get() calls run top to bottom, so a throw from one leaves the later ones uncalled
        // and no mapper is returned.
        return newInstance(
                vehicleTypeMapper.get(),
                mapTypeMapper.get(),
                navigationAppMapper.get(),
                roadSideMapper.get(),
                distanceUnitMapper.get(),
                appThemeMapper.get(),
                routePlanMapper.get()
        );
    }

    /**
     * Returns a new factory on every call.
     */
    public static SettingsValuesMapperFactory create(j.a.a<VehicleTypeMapper> vehicleTypeMapper,
                                                     j.a.a<MapTypeMapper> mapTypeMapper,
                                                     j.a.a<NavigationAppMapper> navigationAppMapper,
                                                     j.a.a<RoadSideMapper> roadSideMapper,
                                                     j.a.a<DistanceUnitMapper> distanceUnitMapper,
                                                     j.a.a<AppThemeMapper> appThemeMapper,
                                                     j.a.a<RoutePlanMapper> routePlanMapper) {
        return new SettingsValuesMapperFactory(
                vehicleTypeMapper,
                mapTypeMapper,
                navigationAppMapper,
                roadSideMapper,
                distanceUnitMapper,
                appThemeMapper,
                routePlanMapper
        );
    }

    /**
     * Each parameter has a distinct type, so passing them to the constructor out of order fails to
     * compile instead of mixing up mappers.
     */
    public static SettingsValuesMapper newInstance(VehicleTypeMapper vehicleTypeMapper,
                                                   MapTypeMapper mapTypeMapper,
                                                   NavigationAppMapper navigationAppMapper,
                                                   RoadSideMapper roadSideMapper,
                                                   DistanceUnitMapper distanceUnitMapper,
                                                   AppThemeMapper appThemeMapper,
                                                   RoutePlanMapper routePlanMapper) {
        return new SettingsValuesMapper(
                vehicleTypeMapper,
                mapTypeMapper,
                navigationAppMapper,
                roadSideMapper,
                distanceUnitMapper,
                appThemeMapper,
                routePlanMapper
        );
    }
}
