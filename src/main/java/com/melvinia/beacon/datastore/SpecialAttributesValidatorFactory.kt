/*
 * Hands out a new SpecialAttributesValidator on each call to create.
 */
package com.melvinia.beacon.datastore

import attributes.validation.user.special.SpecialAttributesValidator

internal object SpecialAttributesValidatorFactory {
    fun create(): SpecialAttributesValidator = SpecialAttributesValidator()
}
