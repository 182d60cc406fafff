/*
 * Search event holding one Boolean focus flag, compared by value.
 */
package com.veltavik.ui.home.search

data class Focus(val focus: Boolean) : SearchEvent()
