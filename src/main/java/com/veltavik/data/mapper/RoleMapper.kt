/*
 * Two-way mapping between stored role strings and Role, with "driver" as its sole entry.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.Role
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiMapAdapter

class RoleMapper : BiMapAdapter<String, Role>(
	ImmutableBiMap(
		"driver" to Role.DRIVER
	)
)
