/*
 * Data-free singleton search event, sent right after Focus(false) when search ends.
 */
package com.veltavik.ui.home.search

object ResetAction : SearchEvent()
