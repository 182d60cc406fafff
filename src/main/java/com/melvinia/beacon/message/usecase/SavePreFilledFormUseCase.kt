/*
 * Copies submitted form values into a PreFilledForm and stores it as the data store's
 * preFilledForm. It writes only when the new form differs by equality from the stored one. The
 * form loader falls back to this value when no user prefilled form is set.
 */
package com.melvinia.beacon.message.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.data.model.form.FormFieldValues
import com.melvinia.beacon.model.PreFilledForm

internal class SavePreFilledFormUseCase(
    private val dataStore: BeaconDataStore
) {

    fun save(formData: FormFieldValues) {
        val preForm = PreFilledForm(
            name = formData.name,
            subject = formData.subject,
            message = formData.message,
            customFieldValues = formData.customFieldValues,
            attachments = formData.attachments,
            email = formData.email
        )

        if (preForm != dataStore.preFilledForm) {
            dataStore.preFilledForm = preForm
        }
    }
}
