package com.melvinia.beacon.internal.data.model.form

import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.domain.model.CustomField

/**
 * What the customer typed into the contact form. [attachments] holds the picked files' URIs until
 * the send replaces them with the uploaded attachments' ids.
 */
internal data class FormFieldValues(
    val name: String = "",
    val email: String = "",
    val subject: String = "",
    val message: String = "",
    val customFields: Map<CustomField, CustomFieldValue> = emptyMap(),
    var attachments: List<String> = emptyList()
) {
    /** The custom fields' values by field id (empty values left out). */
    val customFieldValues: Map<Int, String>
        get() = customFields
            .filterValues { it.value.isNotBlank() }
            .entries
            .associate { (field, value) -> field.id to value.value }
}
