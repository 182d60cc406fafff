/*
 * Numeric test whose variation keys are each value's toString, so 2.5 gives "2.5".
 */
package com.veltavik.kit.analytics.testing

public abstract class NumberAppTest<T : Number>(key: String) : AppTest<T>(key) {
	override val variationKeys: Array<String> by lazy {
		values.map { it.toString() }.toTypedArray()
	}
}
