/*
 * Singleton search event with no data, declared as a SearchEvent subclass.
 */
package com.veltavik.ui.home.search

object DismissAction : SearchEvent()
