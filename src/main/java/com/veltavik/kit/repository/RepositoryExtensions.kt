package com.veltavik.kit.repository

/**
 * Run a callback in a scope of a transaction.
 *
 * If [session] is not nil, no transaction will be created and you will be using
 * the session of your choice.
 */
suspend inline fun <T> Transaction.commit(session: Session? = null, block: suspend (session: Session) -> T): T {
    // When a session is given, begin and finish are skipped and the caller stays responsible for
    // it.
    session?.let {
        return block(it)
    }
    val activeSession = begin()
    val result = block(activeSession)
    // finish is reached only if block returns normally.
    finish(activeSession)
    return result
}
