/*
 * Abstraction for a string that is resolved later against an Android Context.
 */
package com.veltavik.kit.text

import android.content.Context

interface Text {
    fun resolve(context: Context): String
}
