package com.veltavik.kit.ui.list

import com.airbnb.epoxy.ModelCollector

/**
 * Builds a [Carousel] model (without snapping behaviour) that can wrap many sub-models into a nested [RecyclerView].
 */
inline fun ModelCollector.carouselNoSnapBuilder(
  builder: CarouselNoSnapBuilder.() -> Unit,
): CarouselNoSnapModel {
  val carouselBuilder = CarouselNoSnapBuilder()
  carouselBuilder.builder()
  // Added after the builder block runs, so the model already holds every sub-model.
  add(carouselBuilder.carouselNoSnapModel)
  return carouselBuilder.carouselNoSnapModel
}
