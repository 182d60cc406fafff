package com.veltavik.kit.ui.color

import android.content.Context

import androidx.annotation.AttrRes

import com.veltavik.kit.ui.extensions.getColorFromAttr

/* A color resource specification that is resolved from the Context theme attribute [attrRes]. */
class AttrColorProvider(@AttrRes private val attrRes: Int) :
    ColorProvider {

    /**
     * Nothing is cached; each call resolves again using the context passed in.
     */
    override fun resolve(context: Context): Int = context.getColorFromAttr(attrRes)
}
