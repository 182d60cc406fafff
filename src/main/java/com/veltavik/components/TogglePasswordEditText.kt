/*
 * A single-line text field with an eye icon at its end that switches between masked and plain text
 * when the input type is a password variation. A touch released over the icon's strip toggles the
 * transformation method and recolors the icon. Changing the input type adds or removes the icon
 * and unmasks text that isn't a password.
 */
package com.veltavik.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.veltavik.kit.ui.extensions.getColorFromAttr

@SuppressLint("AppCompatCustomView")
class TogglePasswordEditText(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

    private val eyeIcon = context.getDrawable(R.drawable.baseline_remove_red_eye_24)!!
    private var showing = false

    init {
        maxLines = 1
        hidePassword()
        setShowing(showing)
    }

    private fun hidePassword() {
        transformationMethod = PasswordTransformationMethod.getInstance()
    }

    private fun showPassword() {
        transformationMethod = null
    }

    /**
     * Saves the cursor position before switching the transformation and restores it afterwards, so
     * the caret stays where it was.
     */
    private fun togglePasswordVisibility() {
        val selectionStart = selectionStart
        if (showing) hidePassword() else showPassword()
        setSelection(selectionStart)
        setShowing(!showing)
    }

    private fun setShowing(value: Boolean) {
        showing = value
        if (value) {
            // The primary color marks plain text as visible; the tertiary text color marks it as
            // masked.
            eyeIcon.setColorFilter(context.getColorFromAttr(R.attr.colorPrimary), PorterDuff.Mode.SRC_IN)
        } else {
            eyeIcon.setColorFilter(context.getColorFromAttr(android.R.attr.textColorTertiary), PorterDuff.Mode.SRC_IN)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && isPasswordType()) {
            // The hit area spans the full height and the icon width plus end padding on the end
            // side, which is the left side in right-to-left layouts.
            val eyeBounds = if (layoutDirection != View.LAYOUT_DIRECTION_RTL) Rect(width - eyeIcon.bounds.width() - paddingEnd, 0, width, height)
                                else Rect(0, 0, eyeIcon.bounds.width() + paddingEnd, height)
            if (eyeBounds.contains(event.x.toInt(), event.y.toInt())) {
                togglePasswordVisibility()
                // Turned into a cancel so the superclass ends the gesture instead of handling the
                // tap as a normal touch-up.
                event.action = MotionEvent.ACTION_CANCEL
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setInputType(type: Int) {
        // Only a changed type is processed. A type that isn't a password is shown unmasked, with
        // the icon reset to its hidden-state color and removed.
        if (type != inputType) {
            super.setInputType(type)
            if (isPasswordType()) {
                setToggleEnabled(true)
            } else {
                showPassword()
                setShowing(false)
                setToggleEnabled(false)
            }
        }
    }

    private fun isPasswordType(): Boolean {
        // Only the password variations count as a password.
        val variation = inputType and InputType.TYPE_MASK_VARIATION
        return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
            variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
            variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
    }

    fun setToggleEnabled(enabled: Boolean) {
        if (!enabled || !isPasswordType()) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, eyeIcon, null)
        }
    }
}
