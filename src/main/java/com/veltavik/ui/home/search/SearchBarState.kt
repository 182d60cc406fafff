package com.veltavik.ui.home.search

/**
 * The search bar's own state: whether the field holds any text.
 */
data class SearchBarState(
    val hasText: Boolean = false,
)
