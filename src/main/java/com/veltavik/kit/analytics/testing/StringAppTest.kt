/*
 * String-valued test whose variation keys are the values themselves, unchanged.
 */
package com.veltavik.kit.analytics.testing

public abstract class StringAppTest(
	key: String
) : AppTest<String>(key) {
	override val variationKeys: Array<String> by lazy { values }
}
