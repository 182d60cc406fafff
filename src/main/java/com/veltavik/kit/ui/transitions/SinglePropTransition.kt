package com.veltavik.kit.ui.transitions

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * [Transition] that tracks a single value. A single propery value must be specified by implementing
 * [getProp].
 *
 * [V] is the type of view this transition will apply to. This base class will verify all target
 * views are of this type.
 *
 * [T] is the prop type that this transition is for. For example, this could be a color.
 */
abstract class SinglePropTransition<V : View, T>(private val clazz: Class<V>) : Transition() {

    /** A string key unique to this transition instance. */
    private val propName = "single-prop-transition:$this-${System.identityHashCode(this)}"

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        // The cast below is unchecked because of erasure and succeeds for any View, so this
        // isInstance check is what limits capture to V.
        if (!clazz.isInstance(transitionValues.view)) return
        val view = transitionValues.view as? V ?: return
        if (!isValidView(view)) return
        // Views that are skipped store no value, so a later lookup of propName for them returns
        // null.
        transitionValues.values[propName] = getProp(view)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator? {
        startValues ?: return null
        val view = startValues.view as? V ?: return null
        val startProp = startValues.values[propName] as T
        // Null when no end values were captured, for example for a removed view. It is passed on
        // as a null endValue.
        val endProp = endValues?.values?.get(propName) as T
        // Compared with equals; two nulls also count as unchanged, so no animator is created.
        if (startProp == endProp) return null // nothing changed
        return createAnimator(view, startProp, endProp)
    }

    /** Whether a valid view should be animated when found. */
    open fun isValidView(view: V): Boolean {
        // Every view of type V is animated unless a subclass narrows this.
        return true
    }

    /** The current prop value for a [view]. */
    abstract fun getProp(view: V): T?

    /**
     * Create an animator to transition a [view] between [startValue] -> [endValue].
     *
     * [endValue] will be null if no end value was captured. This is typically because a view was
     * removed. Some animators may want to prevent animating changes when the view is disappearing,
     * in which case the end value is null.
     */
    abstract fun createAnimator(view: V, startValue: T, endValue: T?): Animator?
}
