/*
 * Draws a sheet whose background is a MaterialShapeDrawable styled from attributes, with its
 * bottom corners replaced by default corner treatments. Children are clipped to an outline rounded
 * only at the top. System window insets become padding when fitsSystemWindows is set. After a
 * layout at the parent's top, the background's corner interpolation is set to zero.
 */
package com.veltavik.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.use
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/** Book-ended container with a flat lower cap and rounded upper corners for bottom sheets. */
class BottomSheetLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

	init {
		clipToOutline = true
		clipToPadding = false

		// Values fall back to the BaseComponent_BottomSheet style. getColorOrThrow makes a missing
		// backgroundColor fail construction.
		context.obtainStyledAttributes(
			attrs,
			R.styleable.BottomSheetLayout,
			0,
			R.style.BaseComponent_BottomSheet
		).use { array ->
			val shapeModel = ShapeAppearanceModel
				.builder(context, attrs, 0, R.style.BaseComponent_BottomSheet)
				.setBottomLeftCorner(CornerTreatment())
				.setBottomRightCorner(CornerTreatment())
				.build()

			elevation = array.getDimension(R.styleable.BottomSheetLayout_elevation, 0f)

			background = MaterialShapeDrawable(shapeModel).apply {
				setFillColor(ColorStateList.valueOf(array.getColorOrThrow(R.styleable.BottomSheetLayout_backgroundColor)))
			}
		}

		outlineProvider = object : ViewOutlineProvider() {
			override fun getOutline(view: View, outline: Outline) {
				// Any other background leaves the outline unset.
				val backgroundDrawable = background as? MaterialShapeDrawable ?: return
				val left = 0
				val top = 0
				val right = view.width
				// Doubled height pushes the bottom corners out of view.
				val bottom = view.height * 2
				// Both visible top corners use the top-left resolved size.
				outline.setRoundRect(left, top, right, bottom, backgroundDrawable.topLeftCornerResolvedSize)
			}
		}
	}

	override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
		// Replaces all padding, including padding from XML. The insets are returned unconsumed, so
		// children still see them.
		if (fitsSystemWindows) {
			setPadding(
				insets.systemWindowInsetLeft,
				insets.systemWindowInsetTop,
				insets.systemWindowInsetRight,
				insets.systemWindowInsetBottom
			)
		}
		return insets
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		// Other positions leave the interpolation as it was.
		if (top != 0) return
		(background as? MaterialShapeDrawable)?.setInterpolation(0f)
	}
}
