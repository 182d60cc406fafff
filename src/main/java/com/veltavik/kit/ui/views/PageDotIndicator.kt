/*
 * Draws a centred row of dots whose diameter is the view's height, with an accent dot that slides
 * from the previous page to the active one. setAmountPages sets how many dots onDraw lays out.
 * setActivePage records the old and new page, then drives animationProgress from 0 to 1 over 300
 * ms and redraws on every animator frame. onDraw blends the two dot positions by that progress.
 */
package com.veltavik.kit.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.veltavik.kit.ui.R
import com.veltavik.kit.ui.extensions.getColorFromAttr

private const val ANIMATION_DURATION_MS = 300L

class PageDotIndicator(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val inactivePaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorFromAttr(R.attr.colorControlLight)
    }

    private val activePaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorFromAttr(R.attr.colorAccent)
    }

    private var activePage = 0
    private var previousPage = 0
    private var amountPages = 1
    private var animationProgress = 0.0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val diameter = height.toFloat()
        val space = diameter * 0.5f

        val radius = diameter / 2.0f

        // Example: height 20 and three pages give diameter 20, gap 10 and totalWidth 80. In a
        // 100-wide view the centres fall at 20, 50 and 80.
        val totalWidth = (diameter * amountPages) + (space * (amountPages - 1))
        val startPositionX = ((width - totalWidth) / 2.0f) + radius

        var drawPositionX = startPositionX

        for (i in 0 until amountPages) {
            canvas.drawCircle(drawPositionX, height / 2.0f, radius, inactivePaint)
            drawPositionX += diameter + space
        }

        val previousX = previousPage.toFloat()
        val spacing = diameter + space
        val destX = startPositionX + (previousX * spacing)
        // At progress 0 the dot sits on previousPage and at 1 on activePage. With previous 0,
        // active 2 and progress 0.5 in the example above, it is drawn at 50.
        val activeX = startPositionX + (activePage * spacing)

        // Draw active page on top of everything.
        canvas.drawCircle((activeX * animationProgress) + (destX * (1 - animationProgress)), height / 2.0f, radius, activePaint)
    }

    fun setActivePage(page: Int) {
        val oldActivePage = activePage

        // When page is unchanged no animation starts, and previousPage then equals activePage, so
        // the dot stays on page whatever the progress is.
        previousPage = activePage
        activePage = page

        if (page != oldActivePage) {

            animationProgress = 0.0f
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
               duration = ANIMATION_DURATION_MS
               interpolator = FastOutSlowInInterpolator()
            }
            animator.addUpdateListener {
                animationProgress = it.animatedValue as Float
                invalidate()
            }
            animator.start()
        }
    }

    fun setAmountPages(amount: Int) {
        amountPages = amount
        invalidate()
    }
}
