/*
 * Two-way mapping between stored theme names and AppTheme values, backed by a fixed bidirectional
 * map.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.AppTheme
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiMapAdapter

class AppThemeMapper : BiMapAdapter<String, AppTheme>(
	ImmutableBiMap(
		"light" to AppTheme.LIGHT,
		"dark" to AppTheme.DARK,
		"system" to AppTheme.SYSTEM
	)
)
