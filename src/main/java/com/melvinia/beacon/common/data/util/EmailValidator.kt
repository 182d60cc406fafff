package com.melvinia.beacon.common.data.util

/**
 * Checks the form of an email address: one '@', a local part and a dotted domain, no spaces.
 */
internal object EmailValidator {
    private val EMAIL = Regex("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    fun isValid(email: String): Boolean = EMAIL.matches(email.trim())
}
