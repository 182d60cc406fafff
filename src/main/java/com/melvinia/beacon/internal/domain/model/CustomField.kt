package com.melvinia.beacon.internal.domain.model

import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.squareup.moshi.Json

/**
 * A custom field of the contact form, as GET v1/beacons/{beaconId}/custom-fields lists it.
 * [hidden] is the form's own state (a valid prefilled value hides the field); it is not part of
 * equals, so a field stays the same map key when hidden.
 */
internal data class CustomField(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String = "",
    @Json(name = "type") val type: CustomFieldType = CustomFieldType.SINGLE_LINE,
    @Json(name = "required") val required: Boolean = false,
    @Json(name = "order") val order: Int = 0,
    @Json(name = "options") val options: List<CustomFieldOption> = emptyList()
) {
    @Transient
    var hidden: Boolean = false

    /** True when [customFieldValues] holds a value for this field that the field accepts. */
    fun isValidPrefilledValue(customFieldValues: Map<Int, String>): Boolean {
        val value = customFieldValues[id]?.trim() ?: return false
        if (value.isEmpty()) return false
        return when (type) {
            CustomFieldType.SINGLE_LINE, CustomFieldType.MULTI_LINE -> true
            CustomFieldType.NUMBER -> value.toBigDecimalOrNull() != null
            CustomFieldType.DATE -> DATE.matches(value)
            CustomFieldType.DROPDOWN -> options.any { it.id.toString() == value }
        }
    }

    /** The value to send for [value] typed into this field. */
    fun valueOf(value: String): CustomFieldValue = CustomFieldValue(id, value)

    enum class CustomFieldType {
        @Json(name = "text") SINGLE_LINE,
        @Json(name = "multiline") MULTI_LINE,
        @Json(name = "number") NUMBER,
        @Json(name = "date") DATE,
        @Json(name = "dropdown") DROPDOWN
    }

    private companion object {
        val DATE = Regex("^\\d{4}-\\d{2}-\\d{2}$")
    }
}

/** One choice of a dropdown custom field. */
internal data class CustomFieldOption(
    @Json(name = "id") val id: Int,
    @Json(name = "label") val label: String = ""
)

/** The value of a field left empty. */
internal val emptyCustomFieldValue: CustomFieldValue = CustomFieldValue(null, "")
