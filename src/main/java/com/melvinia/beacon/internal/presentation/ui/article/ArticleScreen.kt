/*
 * Loads one knowledge-base article and its rating state in ArticleViewModel, and draws them in
 * ArticleScreen, which builds its views on the activity and observes the two LiveData values. A
 * null article means loading, and a rating outcome whose result is null means sending.
 * renderArticle and renderRating both decide whether the rating bar shows, so each one reads the
 * other LiveData's current value. Yes and No go through rate, whose guard lets a new rating
 * through only when there is none yet or the last one failed. Related articles open this same
 * screen again and pass the from-home flag along.
 */
package com.melvinia.beacon.internal.presentation.ui.article

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvinia.beacon.article.usecase.GetArticleDetailsUseCase
import com.melvinia.beacon.article.usecase.GetArticleDetailsUseCase.ArticleDetailsResult
import com.melvinia.beacon.article.usecase.RateArticleUseCase
import com.melvinia.beacon.article.usecase.RateArticleUseCase.ArticleRating
import com.melvinia.beacon.article.usecase.RateArticleUseCase.RateResult
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.presentation.common.ExternalLinkHandler
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.presentation.extensions.view.formatTextAsHtmlWithImages
import com.melvinia.beacon.internal.presentation.extensions.view.handleUrlClicks
import com.melvinia.beacon.internal.presentation.extensions.view.setVisible
import com.melvinia.beacon.internal.presentation.ui.article.rating.NegativeRatingBottomSheet
import com.melvinia.beacon.internal.presentation.ui.home.ArticleAdapter
import com.melvinia.beacon.model.BeaconScreens
import com.melvinia.beacon.ui.BeaconActivity
import com.melvinia.beacon.ui.BeaconScreen
import com.melvinia.beacon.ui.R
import com.melvinia.beacon.ui.screenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.get

/** A rating sent ([result] null while it is on its way). */
internal data class ArticleRatingOutcome(val positive: Boolean, val result: RateResult?) {
    /** Only a failed rating may be sent again (a sent or earlier one is kept). */
    val canRateAgain: Boolean
        get() = result == RateResult.Failure
}

/** Loads one article and sends its rating, through the SDK's use cases. */
internal class ArticleViewModel(
    private val articleId: String,
    private val getArticleDetails: GetArticleDetailsUseCase,
    private val rateArticle: RateArticleUseCase
) : ViewModel() {

    /** The article; null while it loads. */
    val article = MutableLiveData<ArticleDetailsResult?>()

    /** The customer's rating of it; null before any. */
    val rating = MutableLiveData<ArticleRatingOutcome?>()

    /**
     * Loading starts when the ViewModel is built, so the observers set up in ArticleScreen's init
     * get either null (loading) or a result.
     */
    init {
        load()
    }

    /**
     * Retry calls this again. Setting null first brings back the progress bar and hides the retry
     * button and the status before the new request runs.
     */
    fun load() {
        article.value = null
        viewModelScope.launch {
            // The use case runs on the IO dispatcher. The assignment happens back in
            // viewModelScope's main context, where LiveData.value may be set.
            article.value = withContext(Dispatchers.IO) { getArticleDetails(articleId) }
        }
    }

    /**
     * Ignores the call while a rating is on its way or has ended in Success or Conflict. For
     * example, after (positive = true, Success) a tap on No does nothing here, while after Failure
     * a new rating of either kind is sent.
     */
    fun rate(positive: Boolean) {
        if (rating.value?.let { !it.canRateAgain } == true) return
        // Set before the launch, so renderRating disables both buttons at once and a second tap
        // meets the guard above.
        rating.value = ArticleRatingOutcome(positive, null)
        viewModelScope.launch {
            val articleRating = if (positive) ArticleRating.Positive(articleId) else ArticleRating.Negative(articleId)
            val result = withContext(Dispatchers.IO) { rateArticle(articleRating) }
            // Replaces the pending outcome with the final result. A Failure makes canRateAgain
            // true, which enables the buttons again.
            rating.value = ArticleRatingOutcome(positive, result)
        }
    }
}

/**
 * An article of the knowledge base: its title and text (HTML), "Was this helpful?" with Yes and
 * No (No also offers to search again or talk to the team), and the related articles.
 */
internal class ArticleScreen(
    private val activity: AppCompatActivity,
    private val articleId: String
) : BeaconScreen, KoinHolder {

    private val viewModel = screenViewModel(activity) { ArticleViewModel(articleId, get(), get()) }
    private val linkHandler: ExternalLinkHandler = get()

    private val title: TextView
    private val progress: View
    private val status: TextView
    private val retry: Button
    private val text: TextView
    private val ratingBar: View
    private val yes: Button
    private val no: Button
    private val ratingResult: TextView
    private val relatedHeader: View
    private val relatedList: LinearLayout

    init {
        // The layout must be set before the lookups below, and each !! fails at once if the layout
        // lacks that id. The observers are attached last, once every view field is assigned.
        activity.setContentView(R.layout.hs_beacon_activity_article)
        activity.setTitle(R.string.hs_beacon_article_title)
        title = activity.findViewById<TextView>(R.id.beaconScreenTitle)!!
        progress = activity.findViewById<View>(R.id.articleProgress)!!
        status = activity.findViewById<TextView>(R.id.articleStatus)!!
        retry = activity.findViewById<Button>(R.id.articleRetry)!!
        text = activity.findViewById<TextView>(R.id.articleText)!!
        ratingBar = activity.findViewById<View>(R.id.articleRatingBar)!!
        yes = activity.findViewById<Button>(R.id.articleRateYes)!!
        no = activity.findViewById<Button>(R.id.articleRateNo)!!
        ratingResult = activity.findViewById<TextView>(R.id.articleRatingResult)!!
        relatedHeader = activity.findViewById<View>(R.id.articleRelatedHeader)!!
        relatedList = activity.findViewById<LinearLayout>(R.id.articleRelatedList)!!

        retry.setOnClickListener { viewModel.load() }
        yes.setOnClickListener { viewModel.rate(positive = true) }
        // The sheet opens on every tap of No, whether or not rate accepts the call.
        no.setOnClickListener {
            viewModel.rate(positive = false)
            showNegativeRatingSheet()
        }

        // With the activity as lifecycle owner, renders happen only while it is started, and each
        // observer first gets the current value, so an article that is already loaded is drawn at
        // once.
        viewModel.article.observe(activity) { renderArticle(it) }
        viewModel.rating.observe(activity) { renderRating(it) }
    }

    private fun renderArticle(result: ArticleDetailsResult?) {
        // Progress shows only while loading and retry only after Error. NotFound shows its message
        // without a retry.
        progress.setVisible(result == null)
        retry.setVisible(result == ArticleDetailsResult.Error)
        when (result) {
            null -> showStatus(null)
            is ArticleDetailsResult.Success -> showArticle(result.articleDetailsApi)
            ArticleDetailsResult.NotFound -> showStatus(activity.getString(R.string.hs_beacon_article_not_found))
            ArticleDetailsResult.Error -> showStatus(activity.getString(R.string.hs_beacon_article_load_failed))
        }
    }

    /**
     * Every path other than a loaded article hides the text, the rating question and the related
     * rows, so a reload never leaves the previous article on screen.
     */
    private fun showStatus(message: String?) {
        status.text = message.orEmpty()
        status.setVisible(message != null)
        text.setVisible(false)
        ratingBar.setVisible(false)
        relatedHeader.setVisible(false)
        relatedList.removeAllViews()
    }

    private fun showArticle(article: ArticleDetailsApi) {
        status.setVisible(false)
        title.text = article.name
        activity.title = article.name
        text.text = article.text
        // Runs after the raw text is set, since it takes no text of its own and works on what the
        // view holds. Tapped links go to ExternalLinkHandler.
        text.formatTextAsHtmlWithImages()
        text.handleUrlClicks { linkHandler.open(it) }
        text.setVisible(true)
        // The question also depends on the rating: after a Success or a Conflict, a reload keeps
        // it hidden.
        ratingBar.setVisible(showsQuestion(viewModel.rating.value))

        // Cleared first, so each successful render shows the related rows only once.
        relatedList.removeAllViews()
        val inflater = LayoutInflater.from(activity)
        article.related.map { ArticleUI.fromArticleSearch(it) }.forEach { related ->
            val row = inflater.inflate(R.layout.hs_beacon_item_article, relatedList, false)
            ArticleAdapter.bindArticle(related, row.findViewById<TextView>(R.id.articleItemTitle)!!, row.findViewById<TextView>(R.id.articleItemPreview)!!)
            // Each related row opens this screen for its own id and passes on the from-home flag,
            // so the negative sheet's search behaves the same further along the chain.
            row.setOnClickListener {
                activity.startActivity(
                    BeaconActivity.intent(activity, BeaconScreens.ARTICLE_SCREEN, arrayListOf(related.id))
                        .putExtra(BeaconActivity.EXTRA_FROM_HOME, fromHome)
                )
            }
            relatedList.addView(row)
        }
        relatedHeader.setVisible(article.related.isNotEmpty())
    }

    private fun renderRating(outcome: ArticleRatingOutcome?) {
        // A null result maps to sending, Success to thanks, Conflict to already rated and Failure
        // to failed. When there is no outcome at all, the message is hidden.
        val result = outcome?.let {
            when (it.result) {
                null -> R.string.hs_beacon_article_rating_sending
                RateResult.Success -> R.string.hs_beacon_article_rating_thanks
                RateResult.Conflict -> R.string.hs_beacon_article_rating_already
                RateResult.Failure -> R.string.hs_beacon_article_rating_failed
            }
        }
        ratingResult.setVisible(result != null)
        result?.let { ratingResult.setText(it) }
        // Rated (now or before): the question goes; while the rating is on its way it stays, disabled
        val loaded = viewModel.article.value is ArticleDetailsResult.Success
        // The article must be loaded, so the question stays hidden during loading or after an
        // error, even before any rating.
        ratingBar.setVisible(loaded && showsQuestion(outcome))
        // The buttons are enabled when there is no rating or after a Failure. While a rating is
        // sending (result null) the bar stays visible but disabled, and No follows Yes.
        yes.isEnabled = outcome == null || outcome.canRateAgain
        no.isEnabled = yes.isEnabled
    }

    /**
     * True for no rating, for sending and for Failure; false for Success and Conflict.
     */
    private fun showsQuestion(outcome: ArticleRatingOutcome?): Boolean =
        outcome == null || outcome.result == null || outcome.canRateAgain

    private val fromHome: Boolean
        get() = activity.intent.getBooleanExtra(BeaconActivity.EXTRA_FROM_HOME, false)

    /** "Sorry this article didn't help": search again (the home) or talk to the team (the contact form). */
    private fun showNegativeRatingSheet() {
        // Search: when the screen was not opened from the home, the DEFAULT screen is started
        // before this one finishes; when it was, the screen only finishes. Talk starts the contact
        // form and leaves this screen open.
        NegativeRatingBottomSheet(activity).setupAndShow(
            onSearchClick = {
                if (!fromHome) activity.startActivity(BeaconActivity.intent(activity, BeaconScreens.DEFAULT))
                activity.finish()
            },
            onTalkClick = {
                activity.startActivity(BeaconActivity.intent(activity, BeaconScreens.CONTACT_FORM_SCREEN))
            },
            onDismiss = null
        )
    }
}
