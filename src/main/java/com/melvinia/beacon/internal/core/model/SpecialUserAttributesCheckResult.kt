/*
 * Holds a validated company, job title and avatar URL; each may be null.
 */
package com.melvinia.beacon.internal.core.model

internal data class SpecialUserAttributesCheckResult(
    val validCompany: String?,
    val validJobTitle: String?,
    val validAvatarURL: String?
)
