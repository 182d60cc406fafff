package com.melvinia.beacon.internal.core.util

/**
 * Frames a log message between arrow lines so it stands out in logcat; one entry a line.
 */
internal class ArrowLogMessageWrapper {
    fun wrap(message: String): List<String> =
        listOf(ARROWS) + message.lines().map { "$ARROW $it" } + listOf(ARROWS)

    private companion object {
        const val ARROW = ">>>"
        const val ARROWS = ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"
    }
}
