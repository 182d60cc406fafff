package com.veltavik.components.drawer

import androidx.annotation.LayoutRes
import com.veltavik.components.R

/**
 * A [f_2] that uses the component's own section layout.
 */
open class SectionDrawerItem : com.mikepenz.materialdrawer.model.SectionDrawerItem() {
  /**
   * Only the layout differs from f_2.
   */
  @LayoutRes
  override fun getLayoutRes(): Int = R.layout.component_material_drawer_section
}
