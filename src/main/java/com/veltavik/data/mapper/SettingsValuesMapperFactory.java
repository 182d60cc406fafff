/*
 * Builds SettingsValuesMapper objects for Dagger from seven providers: vehicle type, map type,
 * navigation app, road side, distance unit, app theme and route plan mappers. The public
 * constructor and create() only store the providers. get() resolves all seven, left to right in
 * declaration order, and hands them to newInstance, which forwards them unchanged to the
 * SettingsValuesMapper constructor. The factory's only state is the seven final provider
 * references, set once at construction.
 */
package com.veltavik.data.mapper;

public final class SettingsValuesMapperFactory implements dagger.internal.Factory<SettingsValuesMapper> {
    private final javax.inject.Provider<VehicleTypeMapper> vehicleTypeMapper;

    private final javax.inject.Provider<MapTypeMapper> mapTypeMapper;

    private final javax.inject.Provider<NavigationAppMapper> navigationAppMapper;

    private final javax.inject.Provider<RoadSideMapper> roadSideMapper;

    private final javax.inject.Provider<DistanceUnitMapper> distanceUnitMapper;

    private final javax.inject.Provider<AppThemeMapper> appThemeMapper;

    private final javax.inject.Provider<RoutePlanMapper> routePlanMapper;

    /**
     * No provider is called here and none is checked for null. A null provider shows up as a
     * NullPointerException only when get() dereferences it.
     */
    public SettingsValuesMapperFactory(javax.inject.Provider<VehicleTypeMapper> vehicleTypeMapper,
                                       javax.inject.Provider<MapTypeMapper> mapTypeMapper,
                                       javax.inject.Provider<NavigationAppMapper> navigationAppMapper,
                                       javax.inject.Provider<RoadSideMapper> roadSideMapper,
                                       javax.inject.Provider<DistanceUnitMapper> distanceUnitMapper,
                                       javax.inject.Provider<AppThemeMapper> appThemeMapper,
                                       javax.inject.Provider<RoutePlanMapper> routePlanMapper) {
        this.vehicleTypeMapper = vehicleTypeMapper;
        this.mapTypeMapper = mapTypeMapper;
        this.navigationAppMapper = navigationAppMapper;
        this.roadSideMapper = roadSideMapper;
        this.distanceUnitMapper = distanceUnitMapper;
        this.appThemeMapper = appThemeMapper;
        this.routePlanMapper = routePlanMapper;
    }

    /**
     * The seven provider calls run in argument order. If, say, the road-side provider throws, the
     * distance-unit, app-theme and route-plan providers are never queried and no mapper is
     * returned.
     */
    @Override
    public SettingsValuesMapper get() {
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
     * Returns a new factory on each call, unlike the dependency-free factories in this package,
     * which hand out one shared instance.
     */
    public static SettingsValuesMapperFactory create(javax.inject.Provider<VehicleTypeMapper> vehicleTypeMapper,
                                                     javax.inject.Provider<MapTypeMapper> mapTypeMapper,
                                                     javax.inject.Provider<NavigationAppMapper> navigationAppMapper,
                                                     javax.inject.Provider<RoadSideMapper> roadSideMapper,
                                                     javax.inject.Provider<DistanceUnitMapper> distanceUnitMapper,
                                                     javax.inject.Provider<AppThemeMapper> appThemeMapper,
                                                     javax.inject.Provider<RoutePlanMapper> routePlanMapper) {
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
     * Builds a mapper directly from seven ready dependencies, bypassing the providers. The
     * argument order must match the SettingsValuesMapper constructor's parameter order, and get()
     * relies on this method, so both paths stay in step.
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
