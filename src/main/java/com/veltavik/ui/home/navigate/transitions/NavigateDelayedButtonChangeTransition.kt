/*
 * Holds back text, icon and tint changes on buttons and text views until they have finished
 * disappearing. Both capture methods let Visibility record its own state first, then store the
 * content properties under this class's keys. Only onDisappear is overridden, so only a
 * disappearing view gets an animator. That animator's start callback puts back the old properties
 * and its end callback applies the new ones. The view therefore keeps its old look while it hides
 * and shows its new look when it next appears.
 */
package com.veltavik.ui.home.navigate.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import com.veltavik.kit.ui.transitions.onAnimator
import com.google.android.material.button.MaterialButton

/**
 * Setting text/icon/color of buttons with [Visibility] transition, with respect of [View.setVisibility].
 * In other words, button will have new properties only when it appears.
 */
class NavigateDelayedButtonChangeTransition : Visibility() {
  /**
   * textKey is used for both view kinds, while iconKey and tintKey are used only for
   * MaterialButton.
   */
  private val textKey = "delayed-button-transition:text"
  private val iconKey = "delayed-button-transition:icon"
  private val tintKey = "delayed-button-transition:tint"

  private val drawablesKey = "delayed-text-transition:drawables"
  private val drawableTintKey = "delayed-text-transition:drawable-tint"

  private fun captureValues(values: TransitionValues) {
    when (val view = values.view) {
      is MaterialButton -> {
        values.values[textKey] = view.text
        values.values[iconKey] = view.icon
        values.values[tintKey] = view.iconTint
      }
      is TextView -> {
        values.values[textKey] = view.text
        // compoundDrawables is a four-slot array in left, top, right, bottom order, which the
        // callbacks index from 0 to 3.
        values.values[drawablesKey] = view.compoundDrawables
        values.values[drawableTintKey] = TextViewCompat.getCompoundDrawableTintList(view)
      }
    }
  }

  override fun captureEndValues(transitionValues: TransitionValues) {
    // The super call lets Visibility record the visibility state it uses to decide that the view
    // is disappearing and onDisappear should run.
    super.captureEndValues(transitionValues)
    captureValues(transitionValues)
  }

  override fun captureStartValues(transitionValues: TransitionValues) {
    super.captureStartValues(transitionValues)
    captureValues(transitionValues)
  }

  override fun onDisappear(
    sceneRoot: ViewGroup?,
    view: View,
    startValues: TransitionValues?,
    endValues: TransitionValues?
  ): Animator? {
    val startText = startValues?.values?.get(textKey) as? String
    val endText = endValues?.values?.get(textKey) as? String

    val startIcon = startValues?.values?.get(iconKey) as? Drawable
    val endIcon = endValues?.values?.get(iconKey) as? Drawable

    val startTint = startValues?.values?.get(tintKey) as? ColorStateList
    val endTint = endValues?.values?.get(tintKey) as? ColorStateList

    val startTextTint = startValues?.values?.get(drawableTintKey) as? ColorStateList
    val endTextTint = endValues?.values?.get(drawableTintKey) as? ColorStateList

    val startTextIcons = startValues?.values?.get(drawablesKey) as? Array<Drawable?>
    val endTextIcons = endValues?.values?.get(drawablesKey) as? Array<Drawable?>

    return when (view) {
      is MaterialButton -> ObjectAnimator.ofFloat(0f, 1f).apply {
        onAnimator(
          start = {
            if (startText != endText) view.text = startText
            if (startIcon != endIcon) view.icon = startIcon
            if (startTint != endTint) view.iconTint = startTint
          },
          end = {
            if (startText != endText) view.text = endText
            if (startIcon != endIcon) view.icon = endIcon
            if (startTint != endTint) view.iconTint = endTint
          },
        )
      }
      is TextView -> ObjectAnimator.ofFloat(0f, 1f).apply {
        onAnimator(
          start = {
            if (startText != endText) view.text = startText
            view.setCompoundDrawables(
              startTextIcons?.get(0), startTextIcons?.get(1), startTextIcons?.get(2), startTextIcons?.get(3)
            )
            TextViewCompat.setCompoundDrawableTintList(view, startTextTint)
          },
          end = {
            if (startText != endText) view.text = endText
            view.setCompoundDrawables(
              endTextIcons?.get(0), endTextIcons?.get(1), endTextIcons?.get(2), endTextIcons?.get(3)
            )
            TextViewCompat.setCompoundDrawableTintList(view, endTextTint)
          },
        )
      }
      else -> null
    }
  }
}
