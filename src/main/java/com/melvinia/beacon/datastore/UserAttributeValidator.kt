/*
 * Takes a SpecialAttributesValidator at construction and declares no members of its own.
 */
package com.melvinia.beacon.datastore

import attributes.validation.user.special.SpecialAttributesValidator

internal class UserAttributeValidator(
    specialAttributesValidator: SpecialAttributesValidator
)
