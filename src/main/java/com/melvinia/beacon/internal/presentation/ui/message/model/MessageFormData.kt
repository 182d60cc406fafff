package com.melvinia.beacon.internal.presentation.ui.message.model

import com.melvinia.beacon.internal.data.model.form.FormFieldValues

/** The contact form as the customer submits it. */
internal data class MessageFormData(
    val formValues: FormFieldValues
)
