package com.melvinia.beacon.internal.presentation.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.util.Linkify
import androidx.core.text.util.LinkifyCompat

/**
 * The text as it is (no HTML parsing), with web addresses, e-mail addresses and phone numbers
 * turned into link spans.
 */
internal fun String.linkifyWithoutFromHtml(): Spannable {
    val spannable = SpannableString(this)
    LinkifyCompat.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    return spannable
}
