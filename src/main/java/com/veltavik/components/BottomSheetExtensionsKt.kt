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
 * Lets the sheet's window resize above the keyboard, so a sheet with text inputs can scroll its
 * focused field into view.
 */
fun BottomSheetDialog.setUpBottomSheet() {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
