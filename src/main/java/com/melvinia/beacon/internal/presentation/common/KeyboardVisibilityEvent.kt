package com.melvinia.beacon.internal.presentation.common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Told when the soft keyboard opens or closes. */
internal fun interface KeyboardVisibilityEventListener {
    fun onVisibilityChanged(isOpen: Boolean)
}

/**
 * Watches an activity's content for the soft keyboard: the keyboard counts as open while the
 * visible part of the window is less than 85% of the content's height.
 */
internal object KeyboardVisibilityEvent {

    private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

    /**
     * Calls [listener] on each change of the keyboard's visibility in [activity], until the
     * activity is destroyed (when it has a lifecycle).
     */
    fun setEventListener(activity: Activity, listener: KeyboardVisibilityEventListener) {
        val root: View = activity.findViewById(android.R.id.content) ?: return
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasOpen = isKeyboardVisible(root)

            override fun onGlobalLayout() {
                val isOpen = isKeyboardVisible(root)
                if (isOpen == wasOpen) return
                wasOpen = isOpen
                listener.onVisibilityChanged(isOpen)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }

    /** True while the soft keyboard covers part of [root]'s window. */
    fun isKeyboardVisible(root: View): Boolean {
        val visible = Rect()
        root.rootView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = root.rootView.height
        if (screenHeight == 0) return false
        return screenHeight - visible.height() > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO
    }
}
