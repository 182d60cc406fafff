package com.veltavik.kit.ui.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.veltavik.kit.ui.R
import com.google.android.material.button.MaterialButton

class LoadingMaterialButton(context: Context, attrs: AttributeSet?) :
    MaterialButton(context, attrs) {

    private var loading = false
    private var savedIcon: Drawable? = null
    private var savedText: String? = null
    private var savedIconPadding = 0
    private var savedIconGravity = 0
    private val progressDrawable =
        AnimatedVectorDrawableCompat.create(
            getContext(),
            R.drawable.progress_bar_avd
        )!!

    /**
     * Returning false while loading leaves touches unhandled, so no click or press state fires
     * during the spinner.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = if (loading) false else super.onTouchEvent(event)

    fun setLoading(isLoading: Boolean) {
        // A repeated call would overwrite the saved icon and text with the spinner and empty
        // label.
        if (isLoading == loading) return
        if (isLoading) {
            savedIconGravity = iconGravity
            savedIcon = icon
            // Captured before the text is cleared below.
            savedText = text.toString()
            savedIconPadding = iconPadding
            iconGravity = ICON_GRAVITY_TEXT_START
            icon = progressDrawable
            text = ""
            iconPadding = 0
            progressDrawable.start()

        } else {
            // Cleared first, so setText below shows the saved label instead of keeping it aside.
            loading = false
            iconGravity = savedIconGravity
            icon = savedIcon
            text = savedText
            iconPadding = savedIconPadding
            progressDrawable.stop()
        }
        // On entry, set only after the swap, so the cleared text reaches the view instead of
        // savedText.
        loading = isLoading
    }

    // While loading, text changes are kept aside and restored when loading ends.
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (loading) savedText = text?.toString() else super.setText(text, type)
    }
}
