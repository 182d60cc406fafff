/*
 * An Epoxy Carousel whose snap helper factory is null, so it has no snapping.
 */
package com.veltavik.kit.ui.list

import android.content.Context
import com.airbnb.epoxy.Carousel

class NoSnapCarousel(
  context: Context,
) : Carousel(context) {
  override fun getSnapHelperFactory(): Nothing? = null
}
