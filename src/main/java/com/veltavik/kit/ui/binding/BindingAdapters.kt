/*
 * Data binding adapters that push layout attribute values straight onto views: tints, images,
 * compound drawables, padding, visibility, font weight, text from resource ids or Text holders,
 * ColorProvider colors and ConstraintLayout states. The generated binding code picks an adapter by
 * attribute name and by the types of the view and the bound value. That is why several adapters
 * share "android:src", "android:text" or "safeText" and differ only in those types. Adapters that
 * take an old and a new value get both from data binding and skip work when nothing changed.
 */
package com.veltavik.kit.ui.binding

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.text.Text
import com.veltavik.kit.ui.R
import com.veltavik.kit.ui.color.ColorProvider
import com.veltavik.kit.ui.extensions.getDimensionFromAttr
import com.veltavik.kit.ui.extensions.isNightMode
import com.veltavik.kit.ui.extensions.setLightStatusBar as setViewLightStatusBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Maps app:icon on MaterialButton to setIconResource, so an int drawable resource id can be bound
 * to it directly.
 */
@BindingMethods(
    BindingMethod(
        type = MaterialButton::class,
        attribute = "app:icon",
        method = "setIconResource"
    )
)
object BindingAdapters {

    /**
     * A null color clears the filter. With SRC_IN a color keeps the image's alpha shape and
     * replaces its colors.
     */
    @BindingAdapter("app:tint")
    @JvmStatic
    fun setTint(iv: ImageView, @ColorInt color: Int?) {
        if (color != null) {
            iv.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            iv.clearColorFilter()
        }
    }

    /**
     * Used for Int values of android:src. Both null and 0 clear the image, since 0 names no
     * resource.
     */
    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageResId(imageView: ImageView, @DrawableRes resId: Int?) {
        if (resId == null || resId == 0) {
            imageView.setImageDrawable(null)
        } else {
            imageView.setImageResource(resId)
        }
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageDrawable(imageView: ImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    /**
     * Wraps the color in a single-state ColorStateList that applies to every compound drawable.
     * Null removes the tint list.
     */
    @BindingAdapter("app:drawableTint")
    @JvmStatic
    fun setDrawableTint(tv: TextView, tints: Int?) {
        if (tints != null) {
            TextViewCompat.setCompoundDrawableTintList(tv, ColorStateList.valueOf(tints))
        } else {
            TextViewCompat.setCompoundDrawableTintList(tv, null)
        }
    }

    /**
     * Loads an image through Coil with optional crossfade and shape. Any of the attributes may be
     * left unset and then arrives as null.
     */
    @BindingAdapter(
        requireAll = false,
        value = [
            "app:imageRes",
            "app:imageUri",
            "app:fadeIn",
            "app:circle",
            "app:roundedCorners"
        ]
    )
    @JvmStatic
    fun bindImageUri(
        imageView: ImageView,
        imageRes: Int?,
        uri: Uri?,
        fadeIn: Boolean?,
        circle: Boolean?,
        roundedCorners: Boolean?
    ) {
        // Settings shared by both requests. Crossfade is on unless fadeIn is explicitly false. The
        // circle or rounded-corner transformation is added only for a true flag, and the corner
        // radius comes from the theme's cornerRadius attribute.
        val builder = fun ImageRequest.Builder.() {
            crossfade(fadeIn ?: true)
            if (circle == true) {
                transformations(CircleCropTransformation())
            }
            if (roundedCorners == true) {
                transformations(
                    RoundedCornersTransformation(
                        imageView.context.getDimensionFromAttr(R.attr.cornerRadius).toFloat()
                    )
                )
            }
        }

        // A uri wins over imageRes when both are set. With neither, or with imageRes 0, the image
        // is cleared at once and no request is enqueued.
        if (uri != null) imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context).apply {
                data(uri)
                target(imageView)
                builder()
            }.build())
        else if (imageRes != null && imageRes != 0) imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context).apply {
                data(imageRes)
                target(imageView)
                builder()
            }.build()
        ) else imageView.setImageDrawable(null)
    }

    /**
     * Resolves the Text holder against the view's context. A null holder leaves the current text
     * untouched rather than clearing it.
     */
    @BindingAdapter("android:text")
    @JvmStatic
    fun setTextFromHolder(textView: TextView, text: Text?) {
        if (text == null) return
        textView.text = text.resolve(textView.context)
    }

    /**
     * Unset sides arrive as null and map to 0, which removes the drawable on that side. Start and
     * end follow the layout direction.
     */
    @BindingAdapter(
        requireAll = false,
        value = [
            "android:drawableStart",
            "android:drawableTop",
            "android:drawableEnd",
            "android:drawableBottom"
        ]
    )
    @JvmStatic
    fun setDrawables(
        tv: TextView,
        @DrawableRes start: Int?,
        @DrawableRes top: Int?,
        @DrawableRes end: Int?,
        @DrawableRes bottom: Int?,
    ) {
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            start ?: 0,
            top ?: 0,
            end ?: 0,
            bottom ?: 0,
        )
    }


    /**
     * Sets the same value on all four sides, replacing any per-side padding.
     */
    @BindingAdapter("android:padding")
    @JvmStatic
    fun setPadding(v: View, paddingDp: Int) {
        v.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
    }

    /**
     * Converts dp to pixels with dpToPx and changes only the bottom, keeping the other three sides
     * as they are.
     */
    @BindingAdapter("android:paddingBottomDp")
    @JvmStatic
    fun setPaddingBottomDp(v: View, paddingDp: Int) {
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingDp.dpToPx())
    }

    /**
     * minimumHeight takes pixels, so the dp value goes through dpToPx first.
     */
    @BindingAdapter("minHeightDp")
    @JvmStatic
    fun setMinHeightDp(v: View, minHeightDp: Int) {
        v.minimumHeight = minHeightDp.dpToPx()
    }

    /**
     * Acts only when the state actually changes, so rebinding the same value leaves the button
     * alone.
     */
    @BindingAdapter("extended")
    @JvmStatic
    fun setExtended(fab: ExtendedFloatingActionButton, extended: Boolean) {
        if (fab.isExtended != extended) {
            if (extended) {
                // An empty label is swapped for a single space before extending, so the extended
                // button always has a label.
                if (fab.text.isEmpty()) fab.text = " "
                fab.isExtended = true
            } else {
                fab.isExtended = false
            }
        }
    }

    /**
     * Receives the previous and the new bound value. Nothing happens below API 23 or when the
     * value is unchanged. A light status bar is turned on only outside night mode, so in night
     * mode a true value still sets it off.
     */
    @BindingAdapter("android:lightStatusBar")
    @JvmStatic
    fun setLightStatusBar(view: View, lightStatusBarWas: Boolean, newLightStatusBar: Boolean) {
        if (Build.VERSION.SDK_INT < 23) {
            return
        }
        if (lightStatusBarWas == newLightStatusBar) {
            return
        }
        if (newLightStatusBar && !view.context.isNightMode()) {
            view.setViewLightStatusBar(true)
        } else {
            view.setViewLightStatusBar(false)
        }
    }

    /**
     * Replaces any focus listener already set on the field.
     */
    @BindingAdapter("onFocusChangedListener")
    @JvmStatic
    fun setFocusListener(editText: EditText, listener: View.OnFocusChangeListener) {
        editText.onFocusChangeListener = listener
    }


    /**
     * From API 28 the exact weight is used with italic off. Earlier versions only know bold or
     * normal, so weights above 500 map to bold: 600 gives BOLD, 500 gives NORMAL.
     */
    @BindingAdapter("fontWeight")
    @JvmStatic
    fun setFontWeight(textView: TextView, fontWeight: Int) {
        textView.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(textView.typeface, fontWeight, false)
        } else {
            Typeface.create(textView.typeface, if (fontWeight > 500) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * GONE removes the view from layout, while visibleOrInvisible below keeps its space with
     * INVISIBLE.
     */
    @BindingAdapter("visibleOrGone")
    @JvmStatic
    fun setVisibleOrGone(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @BindingAdapter("visibleOrInvisible")
    @JvmStatic
    fun setVisibleOrInvisible(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * isActivated feeds the activated state used by state-list drawables and colors.
     */
    @BindingAdapter("activated")
    @JvmStatic
    fun setActivated(view: View, activated: Boolean) {
        view.isActivated = activated
    }

    /**
     * Each attribute arrives as an old and a new value: the first three value parameters are the
     * previous ones, the last three the new ones. The new state picks the layout: true clones end,
     * false clones start. For example, going from state false to true with the same layouts
     * applies end. A 0 layout id stops the call, and so does an unchanged triple.
     */
    @BindingAdapter("constraintSetStart", "constraintSetEnd", "constraintSetState")
    @JvmStatic
    fun setConstraintState(
        viewGroup: ConstraintLayout,
        currStart: Int,
        currEnd: Int,
        currState: Boolean,
        start: Int,
        end: Int,
        state: Boolean
    ) {
        if (start == 0 || end == 0) {
            return
        }
        if (currStart == start && currEnd == end && currState == state) {
            return
        }

        // clone reads the constraints from the layout resource, and applyTo replaces the current
        // constraints of viewGroup with them.
        val set = ConstraintSet()
        set.clone(viewGroup.context, if (state) end else start)
        set.applyTo(viewGroup)
    }

    /**
     * A 0 id is ignored, so the hint set before stays.
     */
    @BindingAdapter("safeHint")
    @JvmStatic
    fun setSafeHint(editText: TextView, @StringRes newTextRes: Int) {
        if (newTextRes != 0) editText.setHint(newTextRes)
    }

    /**
     * Text is set only for a non-zero id that differs from the previous one. An unchanged id
     * therefore doesn't overwrite text that was changed since the last bind.
     */
    @BindingAdapter("safeText")
    @JvmStatic
    fun setSafeText(textView: TextView, @StringRes textOldRes: Int, @StringRes textNewRes: Int) {
        if (textNewRes == 0 || textOldRes == textNewRes) return
        textView.setText(textNewRes)
    }

    /**
     * Same rule for the extended button. When it is already extended, it is collapsed and extended
     * again so the extended state is reapplied with the new label.
     */
    @BindingAdapter("safeText")
    @JvmStatic
    fun setSafeExtendedText(fab: ExtendedFloatingActionButton, @StringRes textOldRes: Int, @StringRes textNewRes: Int) {
        if (textNewRes == 0 || textOldRes == textNewRes) return
        fab.setText(textNewRes)
        if (fab.isExtended) {
            fab.isExtended = false
            fab.isExtended = true
        }
    }

    /**
     * Compares against the text of the child currently shown. Switcher setText moves to the next
     * child with the new text, so only a real change triggers that switch. A null text or a
     * non-TextView child leaves the switcher as is.
     */
    @BindingAdapter("android:text")
    @JvmStatic
    fun setSwitcherText(switcher: TextSwitcher, text: String?) {
        val currentView = switcher.getChildAt(switcher.displayedChild)
        val tv = currentView as? TextView
        if (tv != null && tv.text != text && text != null) {
            switcher.setText(text)
        }
    }

    /**
     * The ColorProvider adapters resolve the color against the view's own context. The tint
     * variants wrap it in a single-state ColorStateList.
     */
    @BindingAdapter("backgroundTint")
    @JvmStatic
    fun setHolderBackgroundTint(view: View, holder: ColorProvider) {
        view.backgroundTintList = ColorStateList.valueOf(holder.resolve(view.context))
    }

    @BindingAdapter("iconTint")
    @JvmStatic
    fun setHolderIconTint(button: MaterialButton, holder: ColorProvider) {
        button.iconTint = ColorStateList.valueOf(holder.resolve(button.context))
    }

    @BindingAdapter("textColor")
    @JvmStatic
    fun setHolderTextColor(tv: TextView, holder: ColorProvider) {
        tv.setTextColor(holder.resolve(tv.context))
    }

    /**
     * A new ColorDrawable replaces the whole background, including any shape or ripple it had.
     */
    @BindingAdapter("background")
    @JvmStatic
    fun setBackgroundHolder(view: View, holder: ColorProvider) {
        view.background = ColorDrawable(
            holder.resolve(view.context)
        )
    }
}
