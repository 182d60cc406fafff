package com.melvinia.beacon.internal.presentation.extensions.views

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.melvinia.beacon.internal.presentation.common.BeaconSharedComponent
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity

/** Hides the view: GONE, or INVISIBLE (keeping its space) when [invisible] is set. */
internal fun View.hide(invisible: Boolean = false) {
    visibility = if (invisible) View.INVISIBLE else View.GONE
}

/** Drops the focus from the field (the cursor disappears). */
internal fun View.removeFocus() {
    clearFocus()
}

/** Gives the button the beacon's colour, with a readable text colour on it. */
internal fun Button.applyStyle(style: BeaconSharedComponent) {
    backgroundTintList = ColorStateList.valueOf(style.primaryColor)
    setTextColor(style.textColorOnPrimary)
}

/**
 * Gives every text field under this view (or the view itself) the typeface of its text also for
 * its hint: a field with an input type (password, multi-line) otherwise falls back to the default
 * typeface once it is edited.
 */
internal fun View.applyFontToAllFields() {
    when (this) {
        is EditText -> typeface = Typeface.create(typeface ?: Typeface.DEFAULT, typeface?.style ?: Typeface.NORMAL)
        is ViewGroup -> for (index in 0 until childCount) getChildAt(index).applyFontToAllFields()
        else -> Unit
    }
}

/** Calls [onChanged] with the new text after each change. */
internal fun TextView.addTextChangeListener(onChanged: (CharSequence) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            onChanged(s ?: "")
        }
    }
    addTextChangedListener(watcher)
    return watcher
}

/** True when this is the SDK's chat screen. */
internal fun Activity.isChatActivity(): Boolean = this is ChatActivity
