/*
 * A card that lays its children out in one horizontal row and draws a thin vertical divider
 * between them. Children added to the card, for example from XML, are redirected into an inner
 * horizontal LinearLayout. onDraw reads that layout's children to place the lines, which span the
 * full card height.
 */
package com.veltavik.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.veltavik.kit.ui.extensions.isLeftToRight
import com.google.android.material.card.MaterialCardView

class MapActionGroup(
    context: Context,
    attrs: AttributeSet
) : MaterialCardView(context, attrs, R.attr.mapActionGroupStyle) {

    private val strokePaint: Paint = Paint().apply {
        color = context.getColorFromAttr(R.attr.dividerOnSurfaceColor)
        style = Paint.Style.STROKE
        strokeWidth = 1.dpToPx().toFloat()
    }

    private val innerContainerLazy = lazy { LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    } }

    private val innerContainer get() = innerContainerLazy.value

    init {
        // Uses super.addView because the overridden addView would try to put the container inside
        // itself.
        super.addView(innerContainer, 0, generateDefaultLayoutParams())
        clipChildren = false
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        innerContainer.addView(child, params)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val buttonCount = innerContainer.childCount

        if (buttonCount > 1) {
            for (i in 0 until buttonCount - 1) { // no divider after the last child
                val child = innerContainer.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    // The boundary with the next child is the right edge in left-to-right layouts
                    // and the left edge in right-to-left ones. Child positions are relative to
                    // innerContainer, hence adding its left. A child that isn't visible gets no
                    // divider.
                    val offset = if (isLeftToRight()) child.right else child.left
                    val x = innerContainer.left + offset.toFloat()
                    canvas.drawLine(x, 0f, x, height.toFloat(), strokePaint)
                }
            }
        }
    }
}
