/*
 * Inflates the hint layout into this frame and styles it from the Hint attributes, with
 * Widget_HintStyle as the defaults. One background color tints both the card and the arrow image,
 * so they appear as a single bubble. setArrowPosition then moves and rotates the arrow to a chosen
 * corner.
 */
package com.veltavik.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.getColorOrThrow
import com.veltavik.kit.ui.extensions.getResourceIdIfExists

open class HintView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
  /**
   * Each corner pairs a frame gravity with an arrow rotation, and only BottomEnd turns the arrow
   * by 180 degrees.
   */
  sealed class Corner(val gravity: Int, val rotation: Float) {
    object TopStart : Corner(Gravity.START or Gravity.TOP, 0f)
    object TopEnd : Corner(Gravity.END or Gravity.TOP, 0f)
    object BottomEnd : Corner(Gravity.END or Gravity.BOTTOM, 180f)
  }

  /**
   * How a hint row presents its arrow: each style points from one corner of the card.
   */
  enum class HintViewStyle(val corner: Corner) {
    Default(Corner.TopStart),
    Secondary(Corner.TopEnd),
    Tertiary(Corner.BottomEnd)
  }

  /**
   * These lazy lookups first resolve only after the inflate call in init has attached the layout.
   */
  private val textView: TextView by lazy { requireViewById<TextView>(R.id.text) }
  private val cardView: CardView by lazy { requireViewById<CardView>(R.id.cardView) }
  private val arrow: ImageView by lazy { requireViewById<ImageView>(R.id.arrow) }

  init {
    LayoutInflater.from(context).inflate(R.layout.component_hint_view, this, true)
    val array = context.obtainStyledAttributes(attrs, R.styleable.Hint, 0, R.style.Widget_HintStyle)
    // getColorOrThrow fails if neither the attributes nor the default style give a color.
    val backgroundColor = array.getColorOrThrow(R.styleable.Hint_backgroundColor)
    val textColor = array.getColorOrThrow(R.styleable.Hint_textColor)
    // Text is set only when a resource id is present, and it goes through the Int overload of
    // setText.
    array.getResourceIdIfExists(R.styleable.Hint_text, this::setText)
    arrow.setColorFilter(backgroundColor)
    cardView.setCardBackgroundColor(backgroundColor)
    textView.setTextColor(textColor)
    array.recycle()
  }

  fun setArrowPosition(corner: Corner) {
    arrow.rotation = corner.rotation
    // The params are FrameLayout.LayoutParams, and assigning them back requests a layout with the
    // new gravity.
    val params = arrow.layoutParams as LayoutParams
    params.gravity = corner.gravity
    arrow.layoutParams = params
  }

  fun setText(value: String) {
    textView.text = value
  }

  fun setText(res: Int) {
    textView.setText(res)
  }
}
