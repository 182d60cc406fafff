/*
 * Describes each feedback step as string and drawable resource IDs plus visibility flags that the
 * UI reads to lay out that step. Optional resources default to null, and the has* properties
 * decide whether a button, description or icon appears by checking for null. ChoiceScreen and
 * ReferScreen are fixed singletons. BadRatingScreen is a class, so each instance can carry its own
 * buttons and title visibility.
 */
package com.veltavik.ui.feedback

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltavik.team.R

sealed class FeedbackScreen(
        @StringRes val titleRes: Int,
        @StringRes val primaryButtonRes: Int? = null,
        @StringRes val secondaryButtonRes: Int? = null,
        @StringRes val descriptionRes: Int? = null,
        @DrawableRes val iconRes: Int? = null,
        val showsClose: Boolean = false,
        val showsBottomBar: Boolean = false,
        val showsHeader: Boolean = false,
        val showsTitle: Boolean = true,
) {
    /**
     * Starting screen: it shows the close control and bottom bar, and its only button is skip,
     * since primaryButtonRes is null.
     */
    object ChoiceScreen : FeedbackScreen(
            titleRes = R.string.feedback_choice_title,
            primaryButtonRes = null,
            secondaryButtonRes = R.string.skip,
            descriptionRes = null,
            iconRes = null,
            showsHeader = false,
            showsTitle = true,
            showsClose = true,
            showsBottomBar = true,
    )

    /**
     * Title, description, icon and header are fixed here. A caller passing no arguments gets a
     * screen where both hasPrimaryButton and hasSecondaryButton are false.
     */
    class BadRatingScreen(
        primaryButtonRes: Int? = null,
        secondaryButtonRes: Int? = null,
        showsTitle: Boolean = true,
    ) : FeedbackScreen(
            titleRes = R.string.feedback_bad_improve_title,
            primaryButtonRes = primaryButtonRes,
            secondaryButtonRes = secondaryButtonRes,
            descriptionRes = R.string.feedback_bad_subtitle,
            iconRes = R.drawable.improve,
            showsHeader = true,
            showsTitle = showsTitle,
            showsClose = false,
            showsBottomBar = false,
    )

    object ReferScreen : FeedbackScreen(
            titleRes = R.string.feedback_refer_title,
            primaryButtonRes = R.string.feedback_refer_button,
            secondaryButtonRes = R.string.skip,
            descriptionRes = R.string.referral_month_free_description,
            iconRes = null,
            showsHeader = false,
            showsTitle = true,
            showsClose = false,
            showsBottomBar = false,
    )
    
    /**
     * Each has* flag is derived on every read from its nullable resource, so the flags cannot
     * disagree with the stored IDs.
     */
    val hasPrimaryButton: Boolean
        get() = primaryButtonRes != null
    
    val hasSecondaryButton: Boolean
        get() = secondaryButtonRes != null
    
    val hasDescription: Boolean
        get() = descriptionRes != null
    
    val hasIcon: Boolean
        get() = iconRes != null
}
