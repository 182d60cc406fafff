/*
 * Maps stored road side strings such as "left_only" to RoadSide values and back through a fixed
 * two-way table.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.RoadSide
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiMapAdapter

class RoadSideMapper : BiMapAdapter<String, RoadSide>(
    biMap = ImmutableBiMap(
        "any" to RoadSide.ANY,
        "left_only" to RoadSide.LEFT_ONLY,
        "right_only" to RoadSide.RIGHT_ONLY
    )
)
