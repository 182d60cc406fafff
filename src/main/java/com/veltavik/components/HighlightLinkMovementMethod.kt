package com.veltavik.components

import android.graphics.RectF
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/** A [LinkMovementMethod] that adds a background highlight style to links. */
object HighlightLinkMovementMethod : LinkMovementMethod() {
  private val linkBounds = RectF()

  private var pressedSpan: ClickableSpan? = null

  private fun reset(view: TextView) {
    pressedSpan = null
    removeHighlight(view)
  }

  override fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
    // Locate the clickable span under the touch point, adjusted for padding and scroll
    val span =
      findClickableSpan(textView, text, event)

    if (event.action == MotionEvent.ACTION_DOWN) {
      // The span is recorded only on DOWN. Later events compare against it, so a click needs DOWN
      // and UP on the same link.
      pressedSpan = span
    }
    // Read before the UP branch resets pressedSpan to null, so the return value still reflects the
    // press.
    val consumed = pressedSpan != null

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        if (span != null) {
          applyHighlight(textView, span, text)
        }
      }

      MotionEvent.ACTION_MOVE -> {
        if (span != null) {
          applyHighlight(textView, span, text)
        } else {
          removeHighlight(textView)
        }
      }

      MotionEvent.ACTION_CANCEL -> {
        reset(textView)
        return false
      }

      MotionEvent.ACTION_UP -> {
        // span!! cannot fail here: consumed means pressedSpan is non-null, and span equals it.
        if (consumed && span == pressedSpan) {
          span!!.onClick(textView)
        }
        reset(textView)
      }

      else -> return false
    }

    return consumed
  }

  private fun findClickableSpan(
    textView: TextView,
    text: Spannable,
    event: MotionEvent,
  ): ClickableSpan? {
    // Converts view coordinates to layout coordinates. For example, x=50 with 16px left padding
    // and scrollX 0 gives 34.
    val x =
      event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
    val y =
      event.y.toInt() - textView.totalPaddingTop + textView.scrollY

    val layout = textView.layout
    val line = layout.getLineForVertical(y)
    val off = layout.getOffsetForHorizontal(line, x.toFloat())

    // Check whether click was inside the line's bounding rect. This is necessary as the
    // Layout returns the closest character to the click location, not whether the click
    // is actually over the character.
    linkBounds.apply {
      left = layout.getLineLeft(line)
      top = layout.getLineTop(line).toFloat()
      // The rectangle spans only the drawn text, so a touch past the end of a short line is
      // rejected.
      right = left + layout.getLineWidth(line)
      bottom = layout.getLineBottom(line).toFloat()
    }

    if (linkBounds.contains(x.toFloat(), y.toFloat())) {
      return text.getSpans(off, off, ClickableSpan::class.java).filterIsInstance<ClickableSpan>().firstOrNull()
    }
    return null
  }

  private fun applyHighlight(
    textView: TextView,
    clickedSpan: ClickableSpan,
    text: Spannable,
  ) {
    // Only one highlight exists at a time. Moving onto a different link keeps the first link
    // highlighted.
    // The view's own tag keeps a second background span from being stacked.
    if (textView.getTag(R.id.link_background_tag) != null) return

    val spanStart = text.getSpanStart(clickedSpan)
    val spanEnd = text.getSpanEnd(clickedSpan)
    val bgSpan =
      BackgroundColorSpan(textView.highlightColor).also {
        text.setSpan(it, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
      }
    // Stored on the view so removeHighlight can find the exact span instance to remove.
    textView.setTag(R.id.link_background_tag, bgSpan)
    Selection.setSelection(text, spanStart, spanEnd)
  }

  private fun removeHighlight(textView: TextView) {
    val bgSpan = textView.getTag(R.id.link_background_tag) as? BackgroundColorSpan ?: return

    val buffer = textView.text as Spannable
    buffer.removeSpan(bgSpan)
    textView.setTag(R.id.link_background_tag, null)
    Selection.removeSelection(buffer)
  }
}
