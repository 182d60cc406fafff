package com.melvinia.beacon.push.handler

/** Handles one push data payload; true when it was the handler's and got handled. */
interface PushHandler {
    fun handle(data: Map<String, String>): Boolean
}
