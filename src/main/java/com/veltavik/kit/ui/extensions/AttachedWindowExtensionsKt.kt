/*
 * Binds a window attribute (navigation bar colour, status bar colour or soft input mode) to this
 * view's attachment: the value is applied while the view is attached, and the earlier window value
 * is put back on detach. Each public function wraps one Window attribute in a Property and passes
 * it, with its own tag id, to bindWindowProperty, which keeps the original value in a view tag.
 * The view's context must be an Activity.
 */
package com.veltavik.kit.ui.extensions

import android.app.Activity
import android.util.Property
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import com.veltavik.kit.ui.R

fun View.setAttachedNavigationBarColor(
  @ColorInt color: Int,
): Unit = bindWindowProperty(
  R.id.navigation_bar_holder,
  @Suppress("UNCHECKED_CAST")
  object : Property<Window, Int>(Int::class.java as Class<Int>, "navigationBarColor") {
    override fun get(target: Window): Int = target.navigationBarColor
    override fun set(target: Window, value: Int) {
      target.navigationBarColor = value
    }
  },
  color,
)

fun View.setAttachedStatusBarColor(
  @ColorInt color: Int,
): Unit = bindWindowProperty(
  R.id.status_bar_holder,
  @Suppress("UNCHECKED_CAST")
  object : Property<Window, Int>(Int::class.java as Class<Int>, "statusBarColor") {
    override fun get(target: Window): Int = target.statusBarColor
    override fun set(target: Window, value: Int) {
      target.statusBarColor = value
    }
  },
  color,
)

// Stores the window's previous value in the view's tag and restores it when the view is detached.
@Suppress("UNCHECKED_CAST")
private fun <T : View, K> T.bindWindowProperty(
  @IdRes tagKey: Int,
  property: Property<Window, K>,
  value: K,
) {
  // A context that is not an Activity, such as a ContextWrapper, makes this cast throw a
  // ClassCastException.
  val activity = context as Activity
  // Only the first call stores the original window value; later calls find the tag already set and
  // keep it, so restoring goes back to the value from before any binding.
  setTag(tagKey, getTag(tagKey) as? Int ?: property.get(activity.window))
  // An unattached view gets the value from the listener on attach instead.
  if (isAttachedToWindow) property.set(activity.window, value)
  addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = property.set(activity.window, value)
    override fun onViewDetachedFromWindow(v: View) {
      // The listener removes itself on the first detach, so a later reattach does not apply the
      // value again.
      v.removeOnAttachStateChangeListener(this)
      // Restores only if the window still holds this view's value, so a value set meanwhile by
      // someone else is left alone.
      if (property.get(activity.window) == value) {
        (getTag(tagKey) as? K)?.let { property.set(activity.window, it) }
      }
    }
  })
}

fun View.setAttachedWindowSoftInputMode(softInputMode: Int) {
  bindWindowProperty(
    R.id.window_soft_input_holder,
    @Suppress("UNCHECKED_CAST")
    object : Property<Window, Int>(Int::class.java as Class<Int>, "softInputMode") {
      // The current mode is read from the window attributes and written through setSoftInputMode.
      override fun get(target: Window) = target.attributes.softInputMode
      override fun set(target: Window, value: Int) = target.setSoftInputMode(value)
    },
    softInputMode,
  )
}
