package com.veltavik.ui.home.search

/** Search idle state. */
internal object Idle : SearchEvent()
