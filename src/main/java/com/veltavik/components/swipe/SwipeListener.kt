/*
 * Receives the view whose swipe action was just shown or hidden.
 */
package com.veltavik.components.swipe

import android.view.View

interface SwipeListener {
	fun onActionShown(view: View)
	fun onActionHidden(view: View)
}
