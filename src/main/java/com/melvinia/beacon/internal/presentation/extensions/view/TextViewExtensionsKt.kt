/*
 * Provides TextView and TextInputLayout helpers for HTML and input styling.
 * formatTextAsHtmlWithImages parses the view's own text as HTML, with GlideImageGetter for images
 * and HtmlListTagHandler for tags. handleUrlClicks swaps each URLSpan for a ClickableSpan that
 * reports the URL to a callback. The input-field helpers switch between an initial style and an
 * error style, each built from focus-dependent colour lists. Both showError(false) and
 * resetIfNotEmpty end in initialState, so leaving the error state always goes through that single
 * reset path.
 */
package com.melvinia.beacon.internal.presentation.extensions.view

import android.content.res.ColorStateList
import android.os.Build
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import com.google.android.material.textfield.TextInputLayout
import com.melvinia.beacon.internal.presentation.common.BeaconSharedComponent
import com.melvinia.beacon.internal.presentation.common.widget.GlideImageGetter
import com.melvinia.beacon.internal.presentation.extensions.HtmlListTagHandler
import com.melvinia.beacon.ui.R

internal fun TextView.formatTextAsHtmlWithImages() {
    val text = this.text ?: return
    // Null or empty text returns early and leaves the view unchanged.
    if (text.isEmpty()) return

    val imageGetter = GlideImageGetter(this)

    // On Android N and later, list tags are rewritten by HtmlListTagHandler before parsing; older
    // versions parse the text as it is.
    val replacedHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        HtmlListTagHandler.replaceHtmlListTagsWithCustomListTags(text.toString())
    } else {
        text.toString()
    }

    val html = replacedHtml

    LinkifyCompat.addLinks(this, Linkify.ALL)

    // The image getter supplies drawables for img tags, and the tag handler receives the tags that
    // Html does not handle itself.
    val parsed = HtmlCompat.fromHtml(
        html,
        HtmlCompat.FROM_HTML_MODE_LEGACY,
        imageGetter,
        HtmlListTagHandler()
    )
    setText(parsed)
}

/**
 * This only acts on URLSpans already in the text, such as those made by HTML parsing. A null
 * callback leaves the links doing nothing when clicked, because the default URLSpan behaviour is
 * removed.
 */
internal fun TextView.handleUrlClicks(onUrlClick: ((String) -> Unit)?) {
    val spannableText = SpannableStringBuilder.valueOf(text)
    val urls = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)
    for (span in urls) {
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUrlClick?.invoke(span.url)
            }
        }
        // The start and end are read before removeSpan, because a removed span no longer has a
        // position.
        spannableText.setSpan(clickable, spannableText.getSpanStart(span), spannableText.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableText.removeSpan(span)
    }
    text = spannableText
    // ClickableSpan only gets clicks when the view uses LinkMovementMethod.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * ColorStateList uses the first state set that matches, and the empty set matches any state, so it
 * must come last. A focused field gets focusedColor, and every other state gets notFocusedColor.
 */
private fun createFocusColorStateList(
    @ColorInt focusedColor: Int,
    @ColorInt notFocusedColor: Int
): ColorStateList {
    val colorStates = arrayOf(
        intArrayOf(android.R.attr.state_focused),
        intArrayOf()
    )
    val colors = intArrayOf(focusedColor, notFocusedColor)
    return ColorStateList(colorStates, colors)
}

internal fun TextInputLayout.resetIfNotEmpty(
    textValue: Editable,
    colors: BeaconSharedComponent
) {
    // Empty text leaves the current state as it is, so an error stays shown until something is
    // typed.
    if (textValue.isNotEmpty()) showError(false, colors)
}

/**
 * Sets the non-error look. A null iconResId removes the end icon; any other value shows that
 * drawable as a custom end icon.
 */
internal fun TextInputLayout.initialState(
    colors: BeaconSharedComponent,
    @DrawableRes iconResId: Int? = null
) {
    when (iconResId) {
        null ->
            endIconMode = TextInputLayout.END_ICON_NONE
        else -> {
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            endIconDrawable = context.getDrawable(iconResId)
        }
    }
    boxBackgroundColor = ContextCompat.getColor(context, R.color.hs_beacon_transparent)
    setBoxStrokeColorStateList(
        createFocusColorStateList(
            colors.inputFieldActivationColor,
            ContextCompat.getColor(context, R.color.hs_beacon_input_field_activation_not_focused)
        )
    )
    // The hint and the end icon share one colour that does not change with focus.
    val hintColorStateList = ColorStateList.valueOf(
        ContextCompat.getColor(context, R.color.hs_beacon_default_hint_text)
    )
    hintTextColor = hintColorStateList
    setEndIconTintList(hintColorStateList)
}

/**
 * Sets the error state of this input, or resets it to the initial state.
 *
 * @param show true to show the error state, false to reset to the initial state.
 */
internal fun TextInputLayout.showError(
    show: Boolean,
    colors: BeaconSharedComponent,
    @DrawableRes iconResId: Int? = null,
) {
    // The error state always uses the error icon, so iconResId only matters when the state is
    // reset.
    if (show) {
        endIconMode = TextInputLayout.END_ICON_CUSTOM
        endIconDrawable = context.getDrawable(R.drawable.hs_beacon_ic_text_input_error)
        boxBackgroundColor = ContextCompat.getColor(context, R.color.hs_beacon_input_field_error_bg)

        val errorColor = ContextCompat.getColor(context, R.color.hs_beacon_input_field_error_activation)
        boxStrokeColor = errorColor
        // The error stroke uses error_activation when the field is focused and the not-focused
        // error colour otherwise. The hint uses the same list.
        val errorColorStateList = createFocusColorStateList(
            errorColor,
            ContextCompat.getColor(context, R.color.hs_beacon_input_field_error_activation_not_focused)
        )
        setBoxStrokeColorStateList(errorColorStateList)
        hintTextColor = errorColorStateList
        setEndIconTintList(ColorStateList.valueOf(errorColor))
    } else {
        // iconResId is passed through, so the reset field gets that icon, or none when it is null.
        initialState(colors, iconResId)
    }
}
