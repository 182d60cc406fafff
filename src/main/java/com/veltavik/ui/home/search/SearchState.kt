package com.veltavik.ui.home.search

/**
 * Sealed, so every state, such as Idle, is declared in this module.
 */
internal sealed class SearchState
