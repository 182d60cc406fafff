/*
 * Extension helpers let converters be called like functions and applied across iterables, with
 * variants that reverse, drop null results, or collect into a set while skipping failures.
 */
package com.veltavik.kit.features

operator fun <S, T> Converter<S, T>.invoke(value: S): T = convert(value)

operator fun <S, T> ReverseConverter<S, T>.invoke(value: T): S = reverse(value)

inline fun <S, T> Iterable<S>.mapAll(mapper: Converter<S, T>): List<T> = map { mapper(it) }

inline fun <T, S> Iterable<T>.reverseMapAll(mapper: ReverseConverter<S, T>): List<S> = map { mapper(it) }

// Converts every element and drops the null results.
inline fun <S, T : Any> Iterable<S>.mapNotNull(mapper: Converter<S, T?>): List<T> =
    mapNotNullTo(ArrayList<T>()) { mapper(it) }

// Elements whose conversion throws are skipped.
inline fun <S, T> Iterable<S>.mapCatchingToSet(block: (S) -> T): Set<T> {
    // Because the output is a set, elements that convert to equal results collapse into one entry.
    val output = mutableSetOf<T>()
    for (i in this) {
        try {
            output.add(block(i))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return output
}
