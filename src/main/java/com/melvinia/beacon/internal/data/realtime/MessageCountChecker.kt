package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.chat.realtime.MessageCountCheckerUseCase
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Sync data using a pre-defined polling rate
 *
 * Runs the message count check every [waitPeriodInMilli] and refreshes the Pusher
 * connection after each successful check.
 *
 * @param messageCountCheckerUseCase performs the message count check
 * @param chatErrorHandler decides whether a failed check stops the polling
 **/
internal class MessageCountChecker(
    private val messageCountCheckerUseCase: MessageCountCheckerUseCase,
    private val chatErrorHandler: ChatErrorHandler,
    ioContext: CoroutineContext = Dispatchers.IO,
    private var timer: Job = Job(),
    private val waitPeriodInMilli: Long = 30000L
) {

    private val logExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable, "MessageCountChecker Coroutine ExceptionHandler Caught $throwable")
    }
    private val backgroundScope = CoroutineScope(ioContext + logExceptionHandler)

    private var pusherRefreshCallback: () -> Unit = {}

    private suspend fun recursiveMessageCountCheck() {
        // Catching Throwable also catches cancellation; the delay that follows rethrows it, so the
        // loop still ends.
        try {
            messageCountCheckerUseCase.invoke()
            pusherRefreshCallback()
        } catch (e: Throwable) {
            // a missing chat stops the polling, any other error waits for the next round
            if (chatErrorHandler.handleChatMissingOrIgnore(e)) {
                // This cancels the running job itself; the delay below then throws and ends the
                // loop.
                stop()
            } else {
                Timber.i("Ignoring Error checking the message count as we'll try again in soon. ${e.message}")
            }
        }
        // The first check runs at once; later ones start 30000 ms (30 s by default) after the
        // previous one ends.
        delay(waitPeriodInMilli)
        recursiveMessageCountCheck()
    }

    fun start(pusherRefresh: () -> Unit) {
        pusherRefreshCallback = pusherRefresh
        // Cancels any earlier loop first, so repeated starts do not leave an older loop polling.
        timer.cancel()
        timer = backgroundScope.launch {
            recursiveMessageCountCheck()
        }
    }

    fun stop() {
        if (timer.isActive) {
            timer.cancel()
        }
    }
}
