/*
 * Defines a transaction contract where begin yields a Session that is later passed to finish.
 */
package com.veltavik.kit.repository

interface Transaction {

    suspend fun prepare()

    fun begin(): Session

    suspend fun finish(session: Session?)
}
