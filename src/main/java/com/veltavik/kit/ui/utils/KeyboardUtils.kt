/*
 * Shows or hides the soft keyboard through InputMethodManager, picking the target view as the
 * given view, else the activity's focused view, else a new View; it also attaches the shared focus
 * touch listener to an EditText.
 */
package com.veltavik.kit.ui.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {

    /**
     * Hide the soft keyboard, if any
     *
     * @param activity the activity
     * @param view any view in the current focus
     */
    fun hideKeyboard(activity: Activity, view: View? = null) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentView = view ?: activity.currentFocus
        // With no view and no focus, a new View created here keeps the call from receiving null.
        imm.hideSoftInputFromWindow((currentView ?: View(activity)).windowToken, 0)
    }

    fun showOrHideKeyboard(
        activity: Activity,
        shouldShow: Boolean,
        view: View?
    ) {
        if (shouldShow) {
            // Showing targets the activity's current focus; the view argument only matters when
            // hiding.
            showKeyboard(activity)
        } else {
            hideKeyboard(activity, view)
        }
    }

    /**
     * @param view view to focus
     */
    fun showKeyboard(activity: Activity, view: View? = null) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentView = view ?: activity.currentFocus
        imm.showSoftInput((currentView ?: View(activity)), 0)
    }

    fun attachFocusTouchListener(editText: EditText) {
        // The listener object holds no state, so every EditText can share it.
        editText.setOnTouchListener(FocusTouchListener)
    }
}
