/*
 * Draws one horizontal dashed line inside its bounds, using a paint built once from the context's
 * colorControlNormal and reused on every draw.
 */
package com.veltavik.components.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.veltavik.components.R
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.extensions.getColorFromAttr

class DashedLineDrawable(
  context: Context,
) : Drawable() {
  private val paint = Paint().apply {
    isAntiAlias = true
    color = context.getColorFromAttr(R.attr.colorControlNormal)
    strokeWidth = 2.dpToPx().toFloat()
    // Dashes are 3dp long with 16dp gaps, starting at phase zero.
    pathEffect =
      DashPathEffect(
        floatArrayOf(3.dpToPx().toFloat(), 16.dpToPx().toFloat()),
        0f,
      )
  }

  override fun draw(canvas: Canvas) {
    // The line is inset by a tenth of the width on each side and sits two thirds down; bounds 100
    // wide and 30 tall at the origin give x 10 to 90 at y 19.8.
    val margin = bounds.width() * 0.1f
    val left = bounds.left + margin
    val right = bounds.right - margin
    val y = bounds.top + bounds.height() * 0.66f
    canvas.drawLine(left, y, right, y, paint)
  }

  /**
   * Alpha and color filter requests are ignored, so the line keeps the theme color.
   */
  override fun setAlpha(alpha: Int) {}

  override fun setColorFilter(colorFilter: ColorFilter?) {}

  override fun getOpacity() = PixelFormat.TRANSLUCENT
}
