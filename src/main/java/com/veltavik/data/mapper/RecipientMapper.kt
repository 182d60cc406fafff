/*
 * Builds a Recipient from a stored map of contact fields, in one direction only.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.Recipient
import com.veltavik.kit.features.Converter
import com.google.firebase.firestore.DocumentReference

class RecipientMapper : Converter<Map<String, Any?>, Recipient> {

    override fun convert(input: Map<String, Any?>): Recipient {
        // Safe casts turn missing or wrongly typed fields into null, and the id is the document id
        // of the reference.
        val name = input["name"] as? String
        val email = input["email"] as? String
        val phoneNumber = input["phone"] as? String
        val reference = input["reference"] as? DocumentReference
        return Recipient(reference?.id, name, email, phoneNumber)
    }
}
