/*
 * Extension helpers for views, fragments, contexts and themes. They cover system UI flag toggling,
 * navigation that swallows unreachable routes, themed attribute lookups, toasts and coroutine
 * launchers. Several suspend functions turn one-shot callbacks into awaitable calls: animation
 * end, global layout, layout change and a posted runnable. Each of these registers a listener,
 * resumes its continuation once, and unregisters the listener on cancellation. The status bar
 * helpers share addSystemUIVisibility and removeSystemUIVisibility, which set or clear bits
 * without touching other flags. The Fragment helpers delegate to the activity, context or view
 * lifecycle owner, so the fragment must be attached when they are called.
 */
package com.veltavik.kit.ui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.veltavik.kit.extensions.dpToPx
import com.google.android.material.snackbar.Snackbar

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * LAYOUT_STABLE and LAYOUT_FULLSCREEN are always set or cleared together, so content can draw
 * under the status bar while the reported insets stay stable.
 */
fun View.setStatusBarEdgeFlags(shouldSetStatusBarAsEdge: Boolean) {
    if (shouldSetStatusBarAsEdge)
        addSystemUIVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
    else
        removeSystemUIVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
}

fun View.addSystemUIVisibility(flag: Int) {
    // OR keeps every flag already set; for example 0x100 or 0x400 gives 0x500.
    systemUiVisibility = systemUiVisibility or flag
}

fun View.removeSystemUIVisibility(flag: Int) {
    // flag.inv() clears only the given bits; for example 0x500 with flag 0x400 leaves 0x100.
    systemUiVisibility = systemUiVisibility and flag.inv()
}

fun Fragment.popOrFinish() {
    // Once the state is saved, the call is ignored entirely rather than popping or finishing.
    if (isStateSaved) {
        return
    }
    // popBackStack returns false when there is nothing left to pop; in that case the hosting
    // activity is finished instead.
    if (!findNavController().popBackStack()) {
        requireActivity().finish()
    }
}

fun Fragment.navigate(@IdRes destination: Int) {
    // NavController.navigate throws IllegalArgumentException when the destination is unknown or
    // unreachable from the current one. Here that error is only printed, and the call returns
    // without navigating.
    try {
        findNavController().navigate(destination)
    }
    catch (iae: IllegalArgumentException) {
        iae.printStackTrace()
    }
}

fun Fragment.navigate(navDirections: NavDirections) {
    // The same handling as the destination-id overload above applies to NavDirections.
    try {
        findNavController().navigate(navDirections)
    }
    catch (iae: IllegalArgumentException) {
        iae.printStackTrace()
    }
}

fun NestedScrollView.scrollToBottom() {
    // Requires at least one child, since the last child's bottom marks the end of the content.
    val lastChild = getChildAt(childCount - 1)
    val bottom = lastChild.bottom + paddingBottom
    // Gives the distance from the viewport bottom to the content bottom. For example, with content
    // bottom 1500, scrollY 600 and height 800, delta is 100; a negative delta scrolls up.
    val delta = bottom - (scrollY + height)
    smoothScrollBy(0, delta)
}

/**
 * Returns true only if the light status bar flag was added.
 */
fun View.setLightStatusBar(setLight: Boolean): Boolean {
    // The light flag is only touched on API 23 and above and outside night mode. Otherwise nothing
    // changes and false is returned, even when setLight is false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (!context.isNightMode()) {
            if (setLight) {
                addSystemUIVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                return true
            }
            else
                removeSystemUIVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }
    return false
}

fun Fragment.windowStatusBarColor(@ColorInt color: Int) {
    requireActivity().window.statusBarColor = color
}

fun View.snackbar(@StringRes message: Int, length: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(this, message, length)
        .show()
}

@UiThread
fun View.newAnimate(): ViewPropertyAnimator {
    // View.animate() returns the same animator instance each time, so leftover delay, listeners
    // and any running animation are cleared before it is handed out.
    animate().apply {
        // Reset any state left over from a previous animation
        startDelay = 0
        // Callers get 300 ms with ease-in/ease-out unless they override these values.
        duration = 300
        interpolator = AccelerateDecelerateInterpolator()
        setListener(null)
        withStartAction(null)
        withEndAction(null)
        setUpdateListener(null)
        // Stops any animation still running on this view.
        cancel()
    }
    return animate()
}

suspend fun ViewPropertyAnimator.startAndAwait() {
    // setListener replaces any listener previously set on this animator.
    suspendCancellableCoroutine<Unit> { cont ->
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Also called after a cancel, so the awaiting coroutine always resumes.
                if (cont.isActive) cont.resume(Unit)
            }
        })
        // Cancelling the coroutine cancels the animation, which also triggers onAnimationEnd; the
        // isActive check there prevents a second resume.
        cont.invokeOnCancellation {
            cancel()
        }
    }
}

fun Fragment.startService(intent: Intent): ComponentName? {
    return requireActivity().startService(intent)
}

/**
 * The view must be attached with a ViewGroup parent, or the first cast throws.
 */
suspend fun View.awaitKeyboardShown() {
    suspendCancellableCoroutine<Unit> { cont ->
        var activityRoot = parent as ViewGroup
        // Walk up to the topmost ViewGroup of the hierarchy
        while (activityRoot.parent != null) {
            activityRoot = activityRoot.parent as? ViewGroup ?: break
        }
        val rect = Rect()
        activityRoot.getWindowVisibleDisplayFrame(rect)
        // The visible height is captured once, before listening, as the baseline. For example, if
        // 200dp comes to 550px, a baseline of 2000 requires the frame to drop below 1450.
        val heightDiff = rect.height()
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                activityRoot.getWindowVisibleDisplayFrame(rect)
                // The keyboard counts as shown once the visible frame shrinks by more than 200dp
                val imeOpen = (heightDiff > 200.dpToPx() + rect.height())
                if (imeOpen) {
                    // The listener removes itself before resuming, so a later layout cannot resume
                    // the continuation twice.
                    activityRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    cont.resume(Unit)
                }
            }
        }
        // Cancellation unregisters the listener so it cannot outlive the coroutine.
        cont.invokeOnCancellation {
            activityRoot.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        activityRoot.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}

@UiThread
suspend fun View.awaitNextLayout() {
    suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Fires on the view's next layout pass; removing the listener first ensures the
                // resume happens exactly once.
                removeOnLayoutChangeListener(this)
                cont.resume(Unit)
            }
        }
        cont.invokeOnCancellation {
            removeOnLayoutChangeListener(listener)
        }
        addOnLayoutChangeListener(listener)
    }
}

/**
 * Posts an action to this view's message queue and suspends until it has run.
 */
suspend fun View.awaitPost() {
    suspendCancellableCoroutine<Unit> { continuation ->
        val run = Runnable {
            // Skips the resume if the coroutine was already cancelled when the runnable ran.
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
        post(run)

        // If cancelled while still queued, the runnable is removed from the queue.
        continuation.invokeOnCancellation { removeCallbacks(run) }
    }
}

fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // The Boolean result of resolveAttribute is ignored; if the attribute is unresolved, data
    // keeps the TypedValue's prior value, which is 0 for a fresh one.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * getColorOrThrow throws when the index has no value, so the callback runs only when a color
 * exists.
 */
fun TypedArray.getColorIfExists(@StyleableRes index: Int, color: (Int) -> Unit) {
    try {
        color(this.getColorOrThrow(index))
    }
    catch (iae: IllegalArgumentException) {
        //no index exists
    }
}

fun Context.getDimensionFromAttr(
    @AttrRes attrDimension: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // For a dimension attribute, data holds the packed complex value with its unit, not a pixel
    // size.
    theme.resolveAttribute(attrDimension, typedValue, resolveRefs)
    return typedValue.data
}

fun TypedArray.getDimensionIfExists(@StyleableRes index: Int, dimension: (Float) -> Unit) {
    try {
        dimension(this.getDimensionOrThrow(index))
    }
    catch (iae: IllegalArgumentException) {
        //no index exists
    }
}

fun Context.getDrawableFromAttr(
    @AttrRes attrDrawable: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrDrawable, typedValue, resolveRefs)
    // Returns resourceId rather than data; it is 0 when the attribute does not resolve to a
    // resource.
    return typedValue.resourceId
}

fun TypedArray.getResourceIdIfExists(@StyleableRes index: Int, resource: (Int) -> Unit) {
    try {
        resource(this.getResourceIdOrThrow(index))
    }
    catch (iae: IllegalArgumentException) {
        //no index exists
    }
}

/**
 * viewLifecycleOwner is only available while the fragment has a view; the scope is cancelled when
 * that view is destroyed.
 */
fun Fragment.viewScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycle.coroutineScope

fun ConstraintLayout.updateConstraints(block: ConstraintSet.() -> Unit) {
    // clone copies the layout's current constraints, block edits the copy, and applyTo writes it
    // back; anything block leaves untouched stays as it was.
    ConstraintSet().apply {
        clone(this@updateConstraints)
        block()
        applyTo(this@updateConstraints)
    }
}

fun View.isLeftToRight(): Boolean =
    ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR

fun Context.isNightMode(): Boolean {
    val configuration = resources.configuration
    // The mask isolates the night-mode bits from the other uiMode fields.
    val nightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return nightMode == Configuration.UI_MODE_NIGHT_YES
}

fun Context.toast(@StringRes messageRes: Int, length: Int = Toast.LENGTH_SHORT) {
    toast(resources.getString(messageRes), length)
}

fun Context.toast(message: String, length: Int) {
    // Using the application context keeps the toast from holding a reference to an activity.
    Toast.makeText(applicationContext, message, length).show()
}

fun Fragment.toast(@StringRes messageRes: Int, length: Int = Toast.LENGTH_SHORT) {
    requireContext().toast(messageRes, length)
}

fun Fragment.toast(message: String, length: Int = Toast.LENGTH_SHORT) {
    requireContext().toast(message, length)
}

/**
 * lifecycleScope cancels the job when the owner's lifecycle is destroyed.
 */
fun LifecycleOwner.launch(
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(block = block)

/**
 * viewModelScope cancels the job when the ViewModel is cleared; context is added to that scope's
 * own context.
 */
fun ViewModel.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(context, block = block)

fun Fragment.launchView(block: suspend CoroutineScope.() -> Unit) {
    // The coroutine is bound to the view lifecycle, so nothing is launched without a view
    if (view == null) {
        return
    }
    (viewLifecycleOwner).lifecycleScope.launch(block = block)
}

fun Fragment.openWebsite(uri: Uri, suppressActivityNotFound: Boolean = false) {
    requireContext().openWebsite(uri, suppressActivityNotFound)
}

fun Context.openWebsite(uri: Uri, suppressActivityNotFound: Boolean) {
    try {
        // ActivityNotFoundException is thrown when no app handles ACTION_VIEW for the uri; it is
        // rethrown unless suppressActivityNotFound is true.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (anfe: ActivityNotFoundException) {
        if (!suppressActivityNotFound) {
            throw anfe
        }
    }
}
