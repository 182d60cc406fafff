package com.veltavik.components.drawer

import androidx.annotation.LayoutRes
import com.veltavik.components.R
import com.mikepenz.materialdrawer.model.f_2

/**
 * A [f_2] that uses the component's own section layout.
 */
open class SectionDrawerItem : f_2() {
  /**
   * Only the layout differs from f_2.
   */
  @LayoutRes
  override fun f(): Int = R.layout.component_material_drawer_section
}
