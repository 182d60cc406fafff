/*
 * Text backed by a string resource id and looked up in the given Context on each call.
 */
package com.veltavik.kit.text

import android.content.Context
import androidx.annotation.StringRes

internal data class ResourceStringHolder(@StringRes private val res: Int) : Text {
    override fun resolve(context: Context): String = context.getString(res)
}
