package com.melvinia.beacon.internal.data.model.form

import com.melvinia.beacon.internal.domain.model.CustomField

/** The contact form's required fields that were left empty (or, for the email, invalid). */
internal data class MissingFields(
    val isNameMissing: Boolean = false,
    val isSubjectMissing: Boolean = false,
    val isMessageMissing: Boolean = false,
    val isEmailMissing: Boolean = false,
    val customFieldsMissing: List<CustomField> = emptyList()
) {
    val isValid: Boolean
        get() = !isNameMissing && !isSubjectMissing && !isMessageMissing && !isEmailMissing &&
            customFieldsMissing.isEmpty()
}

internal object MissingFieldsDefaults {
    /** Nothing missing. */
    fun empty(): MissingFields = MissingFields()
}
