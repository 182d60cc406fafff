package com.veltavik.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The non-empty texts a user sees in [view], in layout order (an icon-only button shows no text). */
internal fun shownTexts(view: View): List<String> = when {
  !view.isShown -> emptyList()
  view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
  view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
  else -> emptyList()
}
