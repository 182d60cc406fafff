package com.veltavik.components.north.coordinator

interface OnBackPressedListener {
    /**
     * Return true when the press was consumed; false lets normal key dispatch continue.
     */
    fun onBackPressed(): Boolean
}
