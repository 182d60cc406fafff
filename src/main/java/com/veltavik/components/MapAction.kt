/*
 * Image view with the map action default style that always measures exactly 44 by 48 dp, whatever
 * size the parent offers.
 */
package com.veltavik.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.veltavik.kit.extensions.dpToPx

class MapAction(context: Context, attrs: AttributeSet) : AppCompatImageView(
  context,
  attrs,
  R.attr.mapActionStyle
) {
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
    super.onMeasure(
      MeasureSpec.makeMeasureSpec(44.dpToPx(), MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec(48.dpToPx(), MeasureSpec.EXACTLY)
    )
}
