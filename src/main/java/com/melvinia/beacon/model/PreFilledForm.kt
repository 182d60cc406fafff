package com.melvinia.beacon.model

/**
 * Values the contact form opens with: name, subject, message, custom field values by field id,
 * attachment URIs and email.
 */
data class PreFilledForm(
    val name: String? = null,
    val subject: String = "",
    val message: String? = null,
    val customFieldValues: Map<Int, String> = emptyMap(),
    val attachments: List<String> = emptyList(),
    val email: String? = null
)

val EMPTY_PREFILLED_FORM: PreFilledForm = PreFilledForm()
