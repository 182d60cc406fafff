package com.veltavik.components

import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Lets callers write dismiss() instead of hiding the sheet through its behavior.
 */
fun BottomSheetDialog.dismiss() {
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
}

/**
 * Opens the sheet fully expanded; skipping the collapsed state makes a downward drag hide it
 * instead of leaving it half open. The window resizes above the keyboard, so a sheet with text
 * inputs can scroll its focused field into view.
 */
fun BottomSheetDialog.setUpBottomSheet() {
    behavior.skipCollapsed = true
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
