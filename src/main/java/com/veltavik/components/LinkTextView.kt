/*
 * Keeps auto-linking for all link kinds and the highlighting movement method in force on this text
 * view. It applies them in init and again from two text watchers, one on onTextChanged and one on
 * afterTextChanged, so each text change applies them twice.
 */
package com.veltavik.components

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textview.MaterialTextView

/**
 * Text view that refreshes / applies the link settings after every text change.
 */
class LinkTextView(
  context: Context,
  attrs: AttributeSet?
) : MaterialTextView(context, attrs) {
  init {
    linksClickable = true
    applyLinkSettings()
    addTextChangedListener(object : TextWatcher {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        applyLinkSettings()
      }

      override fun afterTextChanged(s: Editable?) {}
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    })
    addTextChangedListener(object : TextWatcher {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun afterTextChanged(s: Editable?) {
        applyLinkSettings()
      }
    })
  }

  private fun applyLinkSettings() {
    // A NoSuchMethodError from either setter is swallowed, which leaves the earlier settings in
    // place.
    try {
      autoLinkMask = Linkify.ALL
      movementMethod = HighlightLinkMovementMethod
    } catch (e: NoSuchMethodError) { }
  }

  /**
   * Hands touches on spannable text to the movement method.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Text that is not spannable gets normal handling. Spannable text goes only to the movement
    // method, and if there is none the touch counts as not consumed.
    val link = (text as? Spannable)
      ?: return super.onTouchEvent(event)
    return movementMethod?.onTouchEvent(this, link, event) ?: false
  }
}
