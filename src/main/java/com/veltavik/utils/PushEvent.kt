package com.veltavik.utils

import com.veltavik.push.PushMessage.BasicPushMessage

/**
 * Only PushMessageReceived and RoutesAvailable carry data; the other events are payload-free.
 */
sealed class PushEvent {
    object Dismissed : PushEvent()
    object Empty : PushEvent()
    object Reset : PushEvent()
    object Idle : PushEvent()

    data class PushMessageReceived(val genericMessage: BasicPushMessage) : PushEvent()
    data class RoutesAvailable(val date: String, val ackFn: () -> Unit) : PushEvent()
    object ImportFailed : PushEvent()
    object UpdateRequired : PushEvent()
}
