/*
 * Collects the Epoxy models added inside a builder block into a carousel model; Sized calls go to
 * that model.
 */
package com.veltavik.kit.ui.list

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

class CarouselNoSnapBuilder(
  val carouselNoSnapModel: CarouselNoSnapModel = CarouselNoSnapModel(),
) : ModelCollector, Sized by carouselNoSnapModel {
  private val models: MutableList<EpoxyModel<*>> = mutableListOf()

  override fun add(model: EpoxyModel<*>) {
    models.add(model)
    // The whole list is passed again on every add, so the model always holds every model collected
    // so far.
    carouselNoSnapModel.models(models)
  }
}
