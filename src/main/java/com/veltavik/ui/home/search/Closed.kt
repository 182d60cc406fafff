/*
 * Closed is a payload-free singleton SearchEvent, so every use shares one instance.
 */
package com.veltavik.ui.home.search

object Closed : SearchEvent()
