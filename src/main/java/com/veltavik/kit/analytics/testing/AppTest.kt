/*
 * Describes an A/B test: its candidate values, a parallel array of variation keys, per-value
 * weights (1 each by default) and a fallback value.
 */
package com.veltavik.kit.analytics.testing

public abstract class AppTest<T : Any>(public val key: String) {
	public open val triggerMode: TriggerMode = TriggerMode.IMMEDIATE
	public open val weights: IntArray by lazy { IntArray(values.size) { 1 } }
	public abstract val values: Array<T>
	public abstract val variationKeys: Array<String>
	public abstract val defaultValue: T

	public fun toVariationKey(value: T): String {
		val index = values.indexOf(value)
		// A value missing from values gives index -1, so the key is an empty string.
		return variationKeys.getOrNull(index).orEmpty()
	}
}
