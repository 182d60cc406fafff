/*
 * Wraps dialog content in a base layout's container, sized from a theme maxWidth and drawn over a
 * rounded, surface-colored window background. The dialog's own callbacks drive its Lifecycle
 * events: ON_CREATE in onCreate, ON_START and ON_STOP from onStart and onStop, ON_RESUME after
 * show, and ON_DESTROY after dismiss. The self-referencing type parameter lets the fluent setters
 * return the subclass type.
 */
package com.veltavik.components

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.content.res.use
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Shared boilerplate code for a popup dialog.
 * Wraps inflated content in a frame layout with embedded max-width and rounded corners.
 */
open class CircuitBaseDialog<T : CircuitBaseDialog<T>>(
	context: Context,
	@StyleRes themeResId: Int = 0
) : Dialog(context, themeResId), LifecycleOwner {

	/**
	 * If this is read before onCreate sets the base layout, the lookup yields null and lazy keeps
	 * that null.
	 */
	private val _container: FrameLayout? by lazy {
		findViewById(R.id.container)
	}

	private val lifecycleRegistry = LifecycleRegistry(this)

	/**
	 * The unchecked cast holds only when a subclass passes itself as T.
	 */
	fun withCancelable(cancelable: Boolean): T = apply {
		setCancelable(cancelable)
	} as T

	fun withOnDismiss(block: () -> Unit): T = apply {
		setOnDismissListener { block() }
	} as T

	fun showNow(): T = apply {
		show()
	} as T

	override fun dismiss() {
		super.dismiss()
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	}

	override val lifecycle: Lifecycle
		get() = lifecycleRegistry

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Calling super skips the overrides below, so the wrapper becomes the window content.
		super.setContentView(R.layout.component_base_dialog)
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

		context
			.obtainStyledAttributes(null, R.styleable.CircuitBaseDialog, R.attr.dialogTheme, 0)
			.use { array ->
				val maxWidth = array
					.getDimension(R.styleable.CircuitBaseDialog_maxWidth, -1f)
					.toInt()
				// With no maxWidth set, the -1 default equals MATCH_PARENT, filling the available
				// width.
				_container?.updateLayoutParams { width = maxWidth }
			}

		window?.setBackgroundDrawable(
			MaterialShapeDrawable(
				context,
				null,
				R.attr.dialogTheme,
				R.style.Widget_MaterialComponents_CardView
			).apply {
				setFillColor(ColorStateList.valueOf(context.getColorFromAttr(R.attr.colorSurface)))
			}
		)

		val sdkInt = Build.VERSION.SDK_INT
		// Window.setClipToOutline exists from API 22 only.
		if (sdkInt >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			window?.setClipToOutline(true)
		}
	}

	override fun onStart() {
		super.onStart()
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
	}

	override fun onStop() {
		super.onStop()
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
	}

	override fun setContentView(@LayoutRes layoutId: Int) {
		layoutInflater.inflate(layoutId, _container, true)
	}

	override fun setContentView(view: View) {
		_container?.addView(view)
	}

	override fun show() {
		super.show()
		// show runs onStart before returning, so events arrive as CREATE, START, then RESUME.
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
	}
}
