/*
 * Builds the Epoxy model list for the subscription screen, choosing one of two fixed layouts from
 * the showDriverPage flag each time a new SubscriptionViewState is set. No other field of the
 * state is read. All visible text comes from uiFormatters string lookups or string resources. Both
 * layouts add their models in display order and share the reviews helper, which turns a list of
 * string resources into a horizontal carousel.
 */
package com.veltavik.ui.billing.subscription

import androidx.annotation.StringRes
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.veltavik.components.DividerBindingModel
import com.veltavik.components.ReviewBindingModel_
import com.veltavik.components.SpacerBindingModel_
import com.veltavik.components.SubscriptionAuthorityBlockBindingModel_
import com.veltavik.components.SubscriptionBlockModel
import com.veltavik.components.SubscriptionGreyBlockModel
import com.veltavik.components.SubscriptionReasonsBlockBindingModel
import com.veltavik.components.TitleDescriptionBindingModel
import com.veltavik.components.WideImageBindingModel
import com.veltavik.kit.ui.list.carouselNoSnapBuilder
import com.veltavik.team.R
import com.veltavik.utils.formatters.ActivityUiFormatters

class SubscriptionEpoxyController(
  private val uiFormatters: ActivityUiFormatters
) : TypedEpoxyController<SubscriptionViewState>() {

  /**
   * Epoxy runs this after setData and diffs the models added here against the previous build by
   * id. The two pages use different ids (header vs header-teams, and so on), so switching pages
   * shows up as removals and insertions rather than updates.
   */
  override fun buildModels(data: SubscriptionViewState) {
    if (data.showDriverPage) {
      buildDriverPage()
    } else {
      buildTeamsPage()
    }
  }

  /**
   * Driver page: header image, title block, consumer reviews, reasons block and authority block,
   * separated by spacers. Every spacer needs its own id here, because ids must stay distinct
   * within one build.
   */
  private fun buildDriverPage() {
    WideImageBindingModel().apply {
      stringId("header")
      icon(R.drawable.referral_sender)
      add(this)
    }

    SpacerBindingModel_().apply {
      idText("spacer-title")
      trailingIcon(24)
      add(this)
    }

    TitleDescriptionBindingModel().apply {
      setIdText("title")
      setTitleText(uiFormatters.getString(R.string.subscription_page_title))
      setDescriptionText(uiFormatters.getString(R.string.subscription_page_subtitle))
      add(this)
    }

    SpacerBindingModel_().apply {
      idText("spacer")
      trailingIcon(24)
      add(this)
    }

    // Six consumer review strings become carousel items review-0 through review-5.
    reviews(
      "reviews",
      R.string.review_consumer_text_1,
      R.string.review_consumer_text_2,
      R.string.review_consumer_text_3,
      R.string.review_consumer_text_4,
      R.string.review_consumer_text_5,
      R.string.review_consumer_text_6
    )

    SpacerBindingModel_().apply {
      idText("spacer-2")
      trailingIcon(24)
      add(this)
    }

    SubscriptionReasonsBlockBindingModel().apply {
      id("reasons")
      add(this)
    }

    SpacerBindingModel_().apply {
      idText("spacer-3")
      trailingIcon(32)
      add(this)
    }

    SubscriptionAuthorityBlockBindingModel_().apply {
      id("authority")
      add(this)
    }

    SpacerBindingModel_().apply {
      idText("spacer-4")
      trailingIcon(24)
      add(this)
    }
  }

  /**
   * Teams page: header, title, team reviews, then four feature blocks (tracking, ETAs, recipient
   * updates, proof of delivery) fenced by five dividers, ending in a grey footer block. Unlike the
   * driver page, there is no spacer between header and title.
   */
  private fun buildTeamsPage() {
    WideImageBindingModel().apply {
      stringId("header-teams")
      icon(R.drawable.teams_subscription_hero)
      add(this)
    }

    TitleDescriptionBindingModel().apply {
      setIdText("title-teams")
      setTitleText(uiFormatters.getString(R.string.teams_paywall_title))
      setDescriptionText(uiFormatters.getString(R.string.teams_paywall_description))
      add(this)
    }

    SpacerBindingModel_().apply {
      idText("spacer-subtitle")
      trailingIcon(24)
      add(this)
    }

    // Four team reviews, so this carousel holds review-0 to review-3.
    reviews(
      "reviews-teams",
      R.string.review_teams_text_1,
      R.string.review_teams_text_2,
      R.string.review_teams_text_3,
      R.string.review_teams_text_4,
    )

    SpacerBindingModel_().apply {
      idText("spacer-after-reviews")
      trailingIcon(16)
      add(this)
    }

    DividerBindingModel().apply {
      id("divider-1")
      add(this)
    }

    SubscriptionBlockModel().apply {
      id("tracking")
      icon(R.drawable.feature_livetrack)
      title(uiFormatters.getString(R.string.teams_live_tracking_title))
      subtitle(uiFormatters.getString(R.string.teams_live_tracking_description))
      add(this)
    }

    DividerBindingModel().apply {
      id("divider-2")
      add(this)
    }

    SubscriptionBlockModel().apply {
      id("etas")
      icon(R.drawable.feature_etas)
      title(uiFormatters.getString(R.string.teams_reliable_etas_title))
      subtitle(uiFormatters.getString(R.string.teams_reliable_etas_description))
      add(this)
    }

    DividerBindingModel().apply {
      id("divider-3")
      add(this)
    }

    SubscriptionBlockModel().apply {
      id("recipient")
      icon(R.drawable.feature_msgs)
      title(uiFormatters.getString(R.string.teams_recipient_updates_title))
      subtitle(uiFormatters.getString(R.string.teams_recipient_updates_description))
      add(this)
    }

    DividerBindingModel().apply {
      id("divider-4")
      add(this)
    }

    SubscriptionBlockModel().apply {
      id("proof")
      icon(R.drawable.feature_pod)
      title(uiFormatters.getString(R.string.proof_of_delivery_delivery))
      subtitle(uiFormatters.getString(R.string.teams_proof_of_delivery_description))
      add(this)
    }

    DividerBindingModel().apply {
      id("divider-5")
      add(this)
    }

    SubscriptionGreyBlockModel().apply {
      id("footer")
      title(uiFormatters.getString(R.string.setup_in_a_few_minutes_today))
      subtitle(uiFormatters.getString(R.string.free_14_day_trial_no_credit_card_required))
      add(this)
    }
  }

  /**
   * Adds one carousel with the given id and one ReviewBindingModel_ per string resource, keyed
   * review-<index> from 0. Carousel items are scoped to the carousel's own model list, so both
   * pages can reuse the same review ids. An empty labels list still adds the carousel, with no
   * items.
   */
  private fun reviews(id: String, @StringRes vararg labels: Int) {
    carouselNoSnapBuilder {
      carouselNoSnapModel.id(id)
      // Carousel.Padding.dp takes left, top, right, bottom and item spacing: 24dp on both sides,
      // none on top, 8dp below and 16dp between reviews.
      carouselNoSnapModel.setPadding(Carousel.Padding.dp(24, 0, 24, 8, 16))

      // Add individual review models directly to the carousel
      labels.forEachIndexed { index, review ->
          ReviewBindingModel_()
            .id("review-$index")
            .text(review)
            .also { add(it) }
      }
    }
  }
}
