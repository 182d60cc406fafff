package com.melvinia.beacon.internal.core.model

/**
 * A dotted version number ("2.3.2"), compared part by part as numbers; compareTo gives -1, 0 or 1.
 */
internal data class SdkVersion(val value: String) : Comparable<SdkVersion> {

    override fun compareTo(other: SdkVersion): Int {
        val mine = parts()
        val theirs = other.parts()
        for (i in 0 until maxOf(mine.size, theirs.size)) {
            val diff = mine.getOrElse(i) { 0 }.compareTo(theirs.getOrElse(i) { 0 })
            if (diff != 0) return if (diff > 0) 1 else -1
        }
        return 0
    }

    private fun parts(): List<Int> = value.split(".").map { it.toIntOrNull() ?: 0 }

    companion object {
        /** The version assumed when none is stored. */
        val DEFAULT = SdkVersion("0.0.0")
    }
}
