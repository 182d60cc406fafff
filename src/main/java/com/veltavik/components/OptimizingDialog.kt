/*
 * A non-cancelable dialog shown while a route is optimized: a progress bar animates over a
 * computed time while a secondary line steps through status phrases. configure must run before
 * show, because show builds both animators from the phrases and durations it sets. Closing goes
 * through requestDismiss, which, unless forced, stretches the running animators to keep the dialog
 * up a little longer and leaves the actual dismiss to the progress animator's end listener. onStop
 * cancels both animators.
 */
package com.veltavik.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.veltavik.components.bindings.OptimizingDialogBinding
import com.veltavik.core.entity.OptimizeType

class OptimizingDialog constructor(context: Context) :
    CircuitBaseDialog<OptimizingDialog>(context) {

    private val defaultPhrases = arrayOf(
        R.string.optimizing_analysing,
        R.string.optimizing_sorting,
        R.string.optimizing_traffic,
        R.string.optimizing_creating
    )

    private var phrases: Array<Int> = defaultPhrases
    private val binding = OptimizingDialogBinding.inflate(LayoutInflater.from(context))
    private var phraseIndex = -1
    private val textStartDelay: Long = 100
    private var textDuration: Long = 6000
    private var progressDuration: Long = 15200
    private var minDisplayTime: Long = 5000

    private lateinit var progressAnimator: ValueAnimator
    private lateinit var textAnimator: ValueAnimator

    private var progressEnded = false
    private var dismissPending = false

    /**
     * Changes the remaining run time while keeping the shown fraction. At play time 3000 of 10000
     * (0.3) with 2000 extra, duration becomes 5000 and play time 1500, so 3500 ms remain. Does
     * nothing once the animator has stopped.
     */
    private fun ValueAnimator.extendAnimation(extendMillis: Long) {
        if (isRunning) {
            val initialProportion = currentPlayTime.toFloat() / duration
            duration = currentPlayTime + extendMillis
            currentPlayTime = (initialProportion * duration).toLong()
        }
    }

    fun requestDismiss(force: Boolean) {
        if (force || progressEnded) {
            super.dismiss()
        } else {
            // Always extends by at least 800 ms. With minDisplayTime 2000 and 1500 ms already
            // played, 500 is raised to 800, and the phrase animator gets 600 of that.
            val extendDuration = (minDisplayTime - progressAnimator.currentPlayTime).coerceAtLeast(0L).coerceAtLeast(800L)
            progressAnimator.extendAnimation(extendDuration)
            textAnimator.extendAnimation((extendDuration * 0.75).toLong())
            // onAnimationEnd closes the dialog only when this flag is set.
            dismissPending = true
        }
    }

    fun setTitleText(title: String): OptimizingDialog {
        binding.primaryText = title
        return this
    }

    fun setTitleRes(titleId: Int): OptimizingDialog {
        val text = context.resources.getString(titleId)
        setTitleText(text)
        return this
    }

    fun configure(type: OptimizeType, waypointCount: Int, personalising: Boolean): OptimizingDialog {
        phrases = when (type) {
            OptimizeType.SKIP_REORDER -> arrayOf(
                R.string.optimizing_analysing,
                R.string.optimizing_creating
            )
            else -> defaultPhrases
        }
        val titleRes = if (personalising) {
            R.string.optimizing_wizard_personalising_title
        } else when (type) {
            OptimizeType.REMAINING_KEEP_NEXT_STOPS, OptimizeType.SKIP_REORDER -> R.string.adjusting_route_title
            else -> R.string.optimizing_route_title
        }
        setTitleRes(titleRes)
        minDisplayTime = when (type) {
            OptimizeType.RESTART_ROUTE -> 5000
            else -> 2000
        }
        // Grows with the route: 100 waypoints give 5000 + 6000 = 11000 ms of progress.
        progressDuration = 5000 + waypointCount * 60L
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setCancelable(false)

        binding.icon.apply {
            val animatable = AnimatedVectorDrawableCompat.create(this@OptimizingDialog.context, R.drawable.optimization_progress_anim)
            animatable?.start()
            setImageDrawable(animatable)
        }
    }

    override fun setTitle(title: CharSequence?) {
        // Titles go through the data-bound primaryText via setTitleText or setTitleRes, so both
        // platform setTitle overloads throw.
        throw IllegalArgumentException()
    }

    override fun setTitle(titleId: Int) {
        throw IllegalArgumentException()
    }

    override fun onStop() {
        super.onStop()
        // The isInitialized checks cover a stop that happens before show has created the
        // animators.
        if (::progressAnimator.isInitialized) {
            progressAnimator.cancel()
        }
        if (::textAnimator.isInitialized) {
            textAnimator.cancel()
        }
    }

    override fun show() {
        super.show()

        progressAnimator = ValueAnimator.ofInt(30, 1000).apply {
            duration = progressDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                binding.progressBar.progress = it.animatedValue as Int
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    progressEnded = true
                    // Dismisses only if the window is still attached and a dismiss was requested.
                    // Otherwise progressEnded lets a later requestDismiss close the dialog at
                    // once.
                    if (window?.decorView?.parent != null && dismissPending) {
                        dismiss()
                    }
                }
            })
            start()
        }

        // Moves the phrase index linearly from 0 to the last index. The listener rebinds the text
        // only when the integer index changes, so each phrase is loaded once.
        textAnimator = ValueAnimator.ofInt(0, phrases.lastIndex).apply {
            duration = textDuration
            startDelay = textStartDelay
            interpolator = LinearInterpolator()
            addUpdateListener {
                val i = it.animatedValue as Int
                if (i != phraseIndex) {
                    phraseIndex = i
                    binding.secondaryText = context.resources.getString(phrases[i])
                    binding.executePendingBindings()
                }
            }
            start()
        }
    }
}
