/*
 * A SearchEvent carrying one Android string resource id; two Snacks with the same id compare
 * equal.
 */
package com.veltavik.ui.home.search

import androidx.annotation.StringRes

data class Snack(@StringRes val res: Int) : SearchEvent()
