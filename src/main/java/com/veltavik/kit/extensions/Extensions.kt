/*
 * Standalone extension helpers that share no state. They peek at HTTP bodies, launch or pair flow
 * collection, read typed values from loosely typed maps, and convert dp and sp using system
 * display metrics. Others log failed Results, sample lists at a stride and hash strings.
 */
package com.veltavik.kit.extensions

import android.content.res.Resources
import com.veltavik.kit.logging.LogDispatcher
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import java.math.BigInteger
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.threeten.bp.Instant

public fun ResponseBody.cloneString(): String {
  source().run {
    // Buffers the whole body, then reads a clone of the buffer, so the original source stays
    // unconsumed for later readers.
    request(Long.MAX_VALUE)
    return buffer.clone().readString(Charset.defaultCharset())
  }
}

/**
 * combine waits until both flows have emitted, then re-pairs the latest values whenever either one
 * emits.
 */
public suspend inline fun <S, T> Flow<S>.collect(
  other: Flow<T>,
  crossinline action: suspend (S, T) -> Unit
): Unit = combine(other) { s, t -> s to t }.collect { (s, t) ->
    action(s, t)
}

public fun <T> Flow<T>.collectIn(
  scope: CoroutineScope,
  next: suspend (T) -> Unit
) {
  scope.launch {
    collect { next(it) }
  }
}

public fun <T> Flow<T>.collectLatest(
  scope: CoroutineScope,
  next: suspend (T) -> Unit
) {
  scope.launch {
    // A new value cancels a still-running next call for the previous value.
    collectLatest(next)
  }
}

/**
 * Any Number is truncated, so 2.9 becomes 2. Missing keys and non-numbers give null.
 */
public fun Map<String, *>.getAsLongOrNull(key: String): Long? {
  return this[key].let {
    when (it) {
      is Number -> it.toLong()
      else -> null
    }
  }
}

public fun Map<String, *>.getAsStringOrNull(key: String): String? {
  return this[key].let {
    when (it) {
      is String -> it
      else -> null
    }
  }
}

/**
 * getCompleted throws IllegalStateException while the Deferred is still active, and that becomes
 * null.
 */
public fun <T> Deferred<T>.getCompletedOrNull(): T? = try {
  getCompleted()
} catch (_: IllegalStateException) {
  null
}

/**
 * For example, at density 2.75, 10.dpToPx() gives 27 after truncation.
 */
public fun Int.dpToPx(): Int =
  (this * Resources.getSystem().displayMetrics.density).toInt()

public fun Int.spToPx(): Int =
  (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()

public fun <V, E : Throwable> Result<V, E>.logFailure(
    logger: LogDispatcher
): Result<V, E> {
  if (this is Err) {
    logger.logException(error)
  }
  return this
}

public fun minInstant(
  instant1: Instant,
  instant2: Instant,
): Instant =
  when {
    instant1 > instant2 -> instant2
    else -> instant1
  }

public fun String.nullIfBlank(): String? =
  takeIf { it.isNotBlank() }

/**
 * Calls @param block with a sample of up to @param maxSamples of @receiver.
 */
public fun <T> List<T>.sampleAtMost(maxSamples: Int, block: (T) -> Unit) {
  // For example, 10 items with maxSamples 3 gives ceil(3.33) = 4, visiting indices 0, 4 and 8. An
  // empty list gives 0 and calls nothing.
  val frequency = ceil(size.toFloat() / maxSamples).toInt()
  if (frequency == 0) return
  sampleEvery(frequency, block)
}

/**
 * Calls @param block with every @param frequency-nth item of @receiver
 */
public fun <T> List<T>.sampleEvery(frequency: Int, block: (T) -> Unit) {
  if (frequency == 0) return
  for (index in (indices step frequency)) {
    block(this[index])
  }
}

/**
 * Returns a [String] hash of the receiver [String] using the [MessageDigest] algorithm "SHA-256".
 * The returned hex string is zero-padded to 64 characters.
 */
public fun String.sha256(): String {
  val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
  val hash: ByteArray = digest.digest(toByteArray(StandardCharsets.UTF_8))
  // Signum 1 reads the digest as positive. toString(16) drops leading zeros, so the loop pads back
  // to 64 digits.
  val bigInt = BigInteger(1, hash)
  return bigInt.toString(16)
    .let {
      val builder = StringBuilder(it)
      while (builder.length < 64) {
        builder.insert(0, '0')
      }
      builder.toString()
    }
}

public infix fun Int.bitwiseOr(other: Int): Int = this or other
/**
 * Clears in this the bits set in other, so 0b1110 bitwiseAndNot 0b0100 gives 0b1010.
 */
public infix fun Int.bitwiseAndNot(other: Int): Int = this and other.inv()
