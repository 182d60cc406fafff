/*
 * Shrinks the font of a text view so the text takes as few lines as it can, after every layout
 * pass. The maximum and minimum sizes are read in pixels from styled attributes and default to
 * 14sp and 10sp. onLayout calls applyAutoSize. On API 23 and above, it tries line counts from 1
 * upward. For each count, it tries sizes from the maximum down to the minimum. It keeps the first
 * size whose trial StaticLayout fits.
 */
package com.veltavik.components.textviews

import android.content.Context
import android.os.Build
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import com.veltavik.components.R
import com.veltavik.kit.extensions.spToPx
import com.veltavik.kit.ui.extensions.getDimensionIfExists

class ShrinkBreakTextView(
	context: Context,
	attrs: AttributeSet?,
) : AppCompatTextView(context, attrs) {

	private var maxTextSize: Int = 14.spToPx()

	private var minTextSize: Int = 10.spToPx()

	init {
		val a = context.obtainStyledAttributes(attrs, R.styleable.ShrinkBreakTextView, 0, 0)
		a.getDimensionIfExists(R.styleable.ShrinkBreakTextView_maxTextSize) {
			maxTextSize = it.toInt()
		}
		a.getDimensionIfExists(R.styleable.ShrinkBreakTextView_minTextSize) {
			minTextSize = it.toInt()
		}
		a.recycle()
	}

	@RequiresApi(Build.VERSION_CODES.M)
	private fun buildLayout(textSize: Float, maxLines: Int): StaticLayout {
		val paint = TextPaint(paint)
		paint.textSize = textSize
		return StaticLayout.Builder.obtain(text, 0, length(), paint, width)
			.setMaxLines(maxLines + 1)
			.build()
	}

	@RequiresApi(Build.VERSION_CODES.M)
	private fun fitTextSize(maxLines: Int): Float? {
		// Sizes step down one pixel at a time; with a maximum of 42px and a minimum of 30px, up to
		// 13 sizes are tried for each line count.
		for (textSize in maxTextSize downTo minTextSize) {
			val layout = buildLayout(textSize.toFloat(), maxLines)
			if (layout.lineCount <= maxLines) return textSize.toFloat()
		}
		return null
	}

	// Tries growing line counts and uses the first one for which a size in range fits.
	@RequiresApi(Build.VERSION_CODES.M)
	private fun computeFittingSize(): Float {
		for (maxLines in 1..<100) {
			fitTextSize(maxLines)?.let { return it }
		}
		return 1.spToPx().toFloat()
	}

	private fun applyAutoSize() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
		val fitting = computeFittingSize()
		setTextSize(TypedValue.COMPLEX_UNIT_PX, fitting)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		applyAutoSize()
	}
}
