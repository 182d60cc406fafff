package com.veltavik.components.swipe

import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter

@Suppress("unused")
object SwipeBindings {

    /**
     * Shows a swipe action on the action view behind a row: its colour, text and icon. A null
     * action shows as [SwipeActionUiModel.none].
     */
    @JvmStatic
    @BindingAdapter("app:swipeAction")
    fun TextView.setSwipeAction(action: SwipeActionUiModel?) {
        val model = action ?: SwipeActionUiModel.none
        setBackgroundColor(model.color.resolve(context))
        setTextColor(model.textColor.resolve(context))
        // none carries 0 ids, which are not resolved.
        text = if (model.textRes != 0) context.getString(model.textRes) else null
        val icon = if (model.iconRes != 0) AppCompatResources.getDrawable(context, model.iconRes)?.mutate() else null
        icon?.setTint(model.iconColor.resolve(context))
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null)
    }
}
