package com.veltavik.components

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
 * instead of leaving it half open.
 */
fun BottomSheetDialog.setUpBottomSheet() {
    behavior.skipCollapsed = true
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}
