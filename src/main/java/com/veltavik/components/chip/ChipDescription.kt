/*
 * Holds a drawable resource id and its text; the String constructor wraps a literal with
 * Texts.fromLiteral.
 */
package com.veltavik.components.chip

import androidx.annotation.DrawableRes
import com.veltavik.kit.text.Text
import com.veltavik.kit.text.Texts

data class ChipDescription(
  @param:DrawableRes val icon: Int,
  val text: Text
) {
  constructor(@DrawableRes icon: Int, text: String) : this(icon, Texts.fromLiteral(text))
}
