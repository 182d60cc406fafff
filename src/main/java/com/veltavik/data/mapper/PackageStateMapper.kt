/*
 * Translates package delivery states between their stored string form and the PackageState enum,
 * using one fixed two-way table so both directions share the same spellings.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.PackageState
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiConverter

class PackageStateMapper : BiConverter<String?, PackageState> {

    private val stateMap = ImmutableBiMap<String, PackageState>(
        "delivered_to_recipient" to PackageState.DELIVERED_TO_RECIPIENT,
        "delivered_to_third_party" to PackageState.DELIVERED_TO_THIRD_PARTY,
        "delivered_to_mailbox" to PackageState.DELIVERED_TO_MAILBOX,
        "delivered_to_safe_place" to PackageState.DELIVERED_TO_SAFE_PLACE,
        "delivered_other" to PackageState.DELIVERED_OTHER,
        "failed_not_home" to PackageState.FAILED_NOT_HOME,
        "failed_cant_find_address" to PackageState.FAILED_CANT_FIND_ADDRESS,
        "failed_no_parking" to PackageState.FAILED_NO_PARKING,
        "failed_no_time" to PackageState.FAILED_NO_TIME,
        "failed_other" to PackageState.FAILED_OTHER,
        "unattempted" to PackageState.UNATTEMPTED
    )

    /**
     * A value with no entry in the table, such as an unrecognised string, gives null from the
     * lookup and falls back to UNATTEMPTED.
     */
    override fun convert(value: String?): PackageState =
        stateMap[value] ?: PackageState.UNATTEMPTED

    /**
     * Returns whatever keyOf gives for the state, so the declared result is nullable.
     */
    override fun reverse(output: PackageState): String? =
        stateMap.keyOf(output)
}
