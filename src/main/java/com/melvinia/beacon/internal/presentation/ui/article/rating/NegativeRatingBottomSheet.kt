/*
 * Shows a bottom sheet that fills its texts from the injected ChatStrings and binds two icons
 * through the shared component, then wires a search card and a talk card to caller callbacks. The
 * layout is inflated in the constructor. The texts and icons are filled in onCreate, which runs on
 * the first show(). Callers are expected to use setupAndShow rather than show(), so the card
 * listeners and the dismiss callback are in place before the sheet appears. Each card click runs
 * its callback and then closes the sheet.
 */
package com.melvinia.beacon.internal.presentation.ui.article.rating

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.presentation.common.BeaconSharedComponent
import com.melvinia.beacon.internal.presentation.common.ChatStrings
import com.melvinia.beacon.internal.presentation.extensions.view.bindIcon
import com.melvinia.beacon.ui.R
import org.koin.core.component.inject

internal class NegativeRatingBottomSheet(context: Context) :
    BottomSheetDialog(context, R.style.hs_beacon_BottomSheetDialog),
    KoinHolder {
  /**
   * Both dependencies come from Koin via the KoinHolder interface and are resolved lazily, on
   * first access inside onCreate.
   */
  private val viewModel: ChatStrings by inject()
  private val sharedComponent: BeaconSharedComponent by inject()

  init {
    // The content is set at construction so setupAndShow can find the cards before show() triggers
    // onCreate; each !! lookup here and below throws if the layout lacks that id.
    setContentView(View.inflate(context, R.layout.hs_beacon_view_article_rating_bar_negative, null))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    populateViews()
    bindEscalationIcons()
  }

  private fun bindEscalationIcons() {
    findViewById<ImageView>(R.id.escalationSearchIcon)!!.bindIcon(
        sharedComponent = sharedComponent,
        skipTint = true)
    findViewById<ImageView>(R.id.escalationTalkIcon)!!.bindIcon(
        sharedComponent = sharedComponent,
        skipTint = true
    )
  }

  private fun populateViews() {
    findViewById<TextView>(R.id.escalationTitle)!!.text = viewModel.getEscalationTitle()
    findViewById<TextView>(R.id.escalationCardSearchTitle)!!.text = viewModel.getSearchTitle()
    findViewById<TextView>(R.id.escalationCardSearchMessage)!!.text = viewModel.getSearchMessage()
    findViewById<TextView>(R.id.escalationCardTalkTitle)!!.text = viewModel.getTalkTitle()
    findViewById<TextView>(R.id.escalationCardTalkMessage)!!.text = viewModel.getTalkMessage()
    findViewById<Button>(R.id.hs_beacon_feedbackText)!!.text = viewModel.getFeedbackText()
  }

  /**
   * The callback runs before dismiss(), so the dismiss listener set in setupAndShow fires after
   * the card's own action.
   */
  private fun handleClick(
      v: View,
      block: ((View) -> Unit)?
  ) {
    block?.invoke(v)
    dismiss()
  }

  /**
   * Each call replaces the previous listeners, because a view and a dialog hold only one click or
   * dismiss listener at a time.
   */
  fun setupAndShow(
      onSearchClick: (View) -> Unit,
      onTalkClick: (View) -> Unit,
      onDismiss: (() -> Unit)?
  ) {
    // A cancel also dismisses the dialog, so the dismiss listener alone calls onDismiss once.
    setOnDismissListener { onDismiss?.invoke() }
    findViewById<CardView>(R.id.escalationCardSearch)!!.setOnClickListener { v ->
      handleClick(v, onSearchClick)
    }
    findViewById<CardView>(R.id.escalationCardTalk)!!.setOnClickListener { v ->
      handleClick(v, onTalkClick)
    }

    show()
  }
}
