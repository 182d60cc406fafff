/*
 * Draws two concentric circles whose radii follow a volume level, with the outer circle partly
 * transparent. setVolume turns a volume into a target level and hands it to a spring animation.
 * Through ListeningVolumeProperty, the spring writes level and invalidates the view, so onDraw
 * repaints on each frame.
 */
package com.veltavik.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.veltavik.kit.ui.extensions.getColorFromAttr

class ListeningVolumeView(
  context: Context,
  attrs: AttributeSet?
) : View(context, attrs) {
  private val springAnimation = SpringAnimation(this, ListeningVolumeProperty(this)).apply {
    spring = SpringForce().setDampingRatio(DAMPING_RATIO).setStiffness(STIFFNESS)
    // The spring settles once the level changes by less than 0.002.
    minimumVisibleChange = 0.002F
  }
  private val paint: Paint = Paint().apply {
    isAntiAlias = true
    color = context.getColorFromAttr(R.attr.colorSecondary)
  }
  internal var level: Float = 0f
  private var lastUpdateTime: Long = 0

  fun setVolume(volume: Float) {
    // The volume is divided by 12 and clamped to 0..0.8, so 6 gives 0.5, and 12 or more gives 0.8.
    val newLevel = (volume / 12f).coerceIn(0f, 0.8f)
    // A call within 20 ms of the last accepted one is dropped, so the spring target changes at
    // most about 50 times a second.
    if (lastUpdateTime > System.currentTimeMillis() - 20) return
    springAnimation.animateToFinalPosition(newLevel)
    lastUpdateTime = System.currentTimeMillis()
  }

  private companion object {
    const val DAMPING_RATIO: Float = 0.5F
    const val STIFFNESS: Float = 1500F
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val middle = width / 2F
    // As level goes from 0 to 0.8, the outer radius grows from 30% to 86% of half the width, and
    // the inner radius grows from 30% to 46%.
    val firstBubbleLevel = level * 0.7F + 0.3F
    val x = width * 0.5F
    val y = height * 0.5F
    paint.alpha = 90
    canvas.drawCircle(x, y, middle * firstBubbleLevel, paint)
    val secondBubbleLevel = level * 0.2F + 0.3F
    paint.alpha = 255
    canvas.drawCircle(x, y, middle * secondBubbleLevel, paint)
  }

  private class ListeningVolumeProperty(val view: ListeningVolumeView) :
    FloatPropertyCompat<ListeningVolumeView>("level") {
    override fun setValue(view: ListeningVolumeView, value: Float) {
      view.level = value
      view.invalidate()
    }

    override fun getValue(view: ListeningVolumeView) = view.level
  }
}
