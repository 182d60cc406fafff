/*
 * Enumerates ways search was opened, each carrying a short key string.
 */
package com.veltavik.analytics.tracking

enum class OpenedSearchViaType(val key: String) {
  SEARCH_BAR("Bar"),
  TEXT_TO_SPEECH("Speech"),
  EDIT_ROUTE_BUTTON("Edit route"),
}
