/*
 * Feeds an Epoxy controller from two sources that update separately: each setter stores its side,
 * a rebuild runs only once both sides are set, and setData keeps the last pair so either side can
 * change alone.
 */
package com.veltavik.components.recyclerview

import com.airbnb.epoxy.Typed2EpoxyController

/**
 * Used to bind a RecyclerView to two data-sources
 */
abstract class BiTypedEpoxyController<S : Any, T : Any> : Typed2EpoxyController<S, T>() {

  protected lateinit var currentData1: S
  protected lateinit var currentData2: T

  private fun updateIfData() {
    if (this::currentData1.isInitialized && this::currentData2.isInitialized) {
      setData(currentData1, currentData2)
    }
  }

  override fun setData(data1: S, data2: T) {
    currentData1 = data1
    currentData2 = data2
    super.setData(data1, data2)
  }

  fun setFirst(data: S) {
    currentData1 = data
    updateIfData()
  }

  fun setSecond(data: T) {
    currentData2 = data
    updateIfData()
  }
}
