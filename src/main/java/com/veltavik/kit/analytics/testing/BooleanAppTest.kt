/*
 * Two-way test where true maps to key "yes" and false to "no", weighted by yesWeight and noWeight
 * (both 1 by default).
 */
package com.veltavik.kit.analytics.testing

public abstract class BooleanAppTest(
	key: String,
	yesWeight: Int = 1,
	noWeight: Int = 1
) : AppTest<Boolean>(key) {
	final override val values: Array<Boolean> = arrayOf(true, false)
	final override val variationKeys: Array<String> = arrayOf("yes", "no")
	final override val weights: IntArray = intArrayOf(yesWeight, noWeight)
}
