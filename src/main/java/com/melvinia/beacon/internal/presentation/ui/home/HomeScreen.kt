/*
 * Runs the beacon home: it sends HomeActions to a StateMediator built around HomeReducer and draws
 * each ReplyResult the mediator emits, while one-shot ViewEvents open an article or the chat or
 * set the subtitle. HomeViewModel holds the mediator and the search query, page and accumulated
 * results, so a configuration change rebuilds the views without loading again or losing results.
 * Searches and paging are refused until the first InstantMapper state marks the config as loaded.
 * render draws a state before it records it as lastState, which renderSearch uses to tell a new
 * state from one delivered again.
 */
package com.melvinia.beacon.internal.presentation.ui.home

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.core.model.home.HomeInitResult
import com.melvinia.beacon.feature.home.state.HomeAction
import com.melvinia.beacon.feature.home.state.InstantMapper
import com.melvinia.beacon.internal.domain.model.ArticleDocUI
import com.melvinia.beacon.internal.domain.model.ArticleLinkUI
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.presentation.extensions.view.setVisible
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import com.melvinia.beacon.internal.presentation.mvi.legacy.StateMediator
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import com.melvinia.beacon.model.BeaconScreens
import com.melvinia.beacon.search.state.SearchResult
import com.melvinia.beacon.ui.BeaconActivity
import com.melvinia.beacon.ui.BeaconScreen
import com.melvinia.beacon.ui.R
import com.melvinia.beacon.ui.screenViewModel
import org.koin.core.component.get

/** Keeps the home's reducer, and the search shown, across configuration changes. */
internal class HomeViewModel(val reducer: HomeReducer) : ViewModel() {
    /**
     * Kept in the view model, so a screen rebuilt after a configuration change observes the same
     * mediator.
     */
    val mediator = StateMediator(reducer)
    /**
     * Set on first construction so that loadBeacon runs once per view model, not on every
     * configuration change.
     */
    var started = false

    /** The search shown (blank: none) and its last page loaded. */
    var query = ""
    /**
     * 1 for a new search; loadMoreResults raises it before asking, and a failed extra page
     * (MoreSuggestions) lowers it back.
     */
    var page = 1

    /** The search results shown so far (later pages add to them) and the state they came from. */
    var results: List<ArticleUI> = emptyList()
    /**
     * Written at the end of every render, so during renderSearch it still holds the state drawn
     * before; renderSearch compares against it by identity, not equality.
     */
    var lastState: ReplyResult? = null
}

/**
 * The beacon's home: a search of the knowledge base, the suggested articles or the results, and
 * the ways to reach the team the beacon's config allows (chat, contact form, previous messages).
 * Driven by [HomeReducer].
 */
internal class HomeScreen(private val activity: AppCompatActivity) : BeaconScreen, KoinHolder {

    private val viewModel = screenViewModel(activity) { HomeViewModel(get()) }
    /**
     * Read through the view model, so the screen uses the reducer that survives recreation;
     * showActions and suggestedArticles read its homeConfig.
     */
    private val reducer: HomeReducer get() = viewModel.reducer
    private val dataStore: BeaconDataStore = get()

    private val subtitle: TextView
    private val searchBar: View
    private val searchInput: EditText
    private val progress: View
    private val status: TextView
    private val retry: Button
    private val listHeader: TextView
    private val moreResults: Button
    private val chatButton: Button
    private val messageButton: Button
    private val previousButton: Button
    private val adapter = ArticleAdapter { onArticleTapped(it) }

    /** The home config is loaded (the reducer's homeConfig is set): searches may run. */
    private var loaded = false

    init {
        activity.setContentView(R.layout.hs_beacon_activity_home)
        activity.setTitle(R.string.hs_beacon_home_title)
        subtitle = activity.findViewById<TextView>(R.id.homeSubtitle)!!
        searchBar = activity.findViewById<View>(R.id.homeSearchBar)!!
        searchInput = activity.findViewById<EditText>(R.id.homeSearchInput)!!
        progress = activity.findViewById<View>(R.id.homeProgress)!!
        status = activity.findViewById<TextView>(R.id.homeStatus)!!
        retry = activity.findViewById<Button>(R.id.homeRetry)!!
        listHeader = activity.findViewById<TextView>(R.id.homeListHeader)!!
        moreResults = activity.findViewById<Button>(R.id.homeMoreResults)!!
        chatButton = activity.findViewById<Button>(R.id.homeChatButton)!!
        messageButton = activity.findViewById<Button>(R.id.homeMessageButton)!!
        previousButton = activity.findViewById<Button>(R.id.homePreviousButton)!!
        activity.findViewById<RecyclerView>(R.id.homeArticles)!!.also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }

        activity.findViewById<Button>(R.id.homeSearchButton)!!.setOnClickListener { submitSearch() }
        // An IME search action and a hardware Enter key press both submit; event is null for IME
        // actions, hence the safe call. Returning submitted consumes only those actions and leaves
        // the others to the default handling.
        searchInput.setOnEditorActionListener { _, actionId, event ->
            val submitted = actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (submitted) submitSearch()
            submitted
        }
        retry.setOnClickListener { loadBeacon() }
        moreResults.setOnClickListener { loadMoreResults() }
        chatButton.setOnClickListener { activity.startActivity(Intent(activity, ChatActivity::class.java)) }
        messageButton.setOnClickListener { open(BeaconScreens.CONTACT_FORM_SCREEN) }
        previousButton.setOnClickListener { open(BeaconScreens.PREVIOUS_MESSAGES) }

        val mediator = viewModel.mediator
        mediator.bindLifecycle(activity)
        mediator.viewStates.observe(activity) { render(it) }
        // Only content that getContentIfNotHandled returns, when not null, reaches onEvent.
        mediator.events.observe(activity) { holder -> holder.getContentIfNotHandled()?.let { onEvent(it) } }
        // The flag lives in the view model: a screen rebuilt after rotation finds it true and
        // relies on the mediator's states instead of loading again.
        if (!viewModel.started) {
            viewModel.started = true
            loadBeacon()
        }
    }

    override fun onResume() {
        // A message sent meanwhile gives the customer previous messages to see
        if (loaded) showActions()
    }

    private fun loadBeacon() {
        // Also the retry button's action; a failed load shows retry through render's ErrorState
        // branch.
        viewModel.mediator.dispatchAction(HomeAction.LoadBeacon(dataStore.getBeaconId()))
    }

    private fun submitSearch() {
        // Ignored until the config has loaded. The query is trimmed, so an all-blank one brings
        // back the welcome content instead of a search, and either way paging restarts at 1.
        if (!loaded) return
        val query = searchInput.text.toString().trim()
        viewModel.query = query
        viewModel.page = 1
        viewModel.mediator.dispatchAction(if (query.isEmpty()) HomeAction.ShowWelcome else HomeAction.Search(query))
    }

    private fun loadMoreResults() {
        // Only an active search pages. Example: query "wifi" on page 1 asks for page 2; a
        // MoreSuggestions failure puts page back to 1, so the next tap asks for page 2 again.
        if (!loaded || viewModel.query.isEmpty()) return
        viewModel.page += 1
        viewModel.mediator.dispatchAction(HomeAction.Search(viewModel.query, viewModel.page))
    }

    private fun onArticleTapped(article: ArticleUI) {
        // Docs are opened by id and links by their address; the reducer turns these actions into
        // what follows.
        when (article) {
            is ArticleDocUI -> viewModel.mediator.dispatchAction(HomeAction.OpenArticle(article.id))
            is ArticleLinkUI -> viewModel.mediator.dispatchAction(HomeAction.OpenExternalLink(article.url))
        }
    }

    private fun onEvent(event: com.melvinia.beacon.internal.presentation.mvi.legacy.ViewEvent) {
        // Matches the home package's ViewEvent subtypes; an article opens as the beacon's article
        // screen, marked with EXTRA_FROM_HOME.
        when (event) {
            is ViewEvent.OpenArticle -> activity.startActivity(
                BeaconActivity.intent(activity, BeaconScreens.ARTICLE_SCREEN, arrayListOf(event.articleId))
                    .putExtra(BeaconActivity.EXTRA_FROM_HOME, true)
            )
            // A chat is running: the beacon goes straight to it
            is ViewEvent.Loading -> {
                activity.startActivity(Intent(activity, ChatActivity::class.java))
                // Finishing home means that Back from the chat does not return here.
                activity.finish()
            }
            is ViewEvent.ConfigLoaded -> showSubtitle(event.data.companyName)
        }
    }

    private fun open(screen: BeaconScreens) {
        activity.startActivity(BeaconActivity.intent(activity, screen))
    }

    private fun render(state: ReplyResult) {
        // Progress is set first, and renderSearch may turn it back on for a search or extra page
        // still running; retry is hidden on every state and shown again only for ErrorState.
        progress.setVisible(state == ReplyResult.Loading || state == ReplyResult.Initial)
        retry.setVisible(false)
        // InstantMapper.Error is tested before the wider InstantMapper branch, so that state shows
        // the message instead of the home; the home branch sets loaded, which unlocks searching,
        // paging and the refresh in onResume.
        when (state) {
            is InstantMapper.Error -> showMessage(activity.getString(R.string.hs_beacon_home_nothing))
            is InstantMapper -> {
                loaded = true
                status.setVisible(false)
                // The subtitle comes from the stored company name here; a ConfigLoaded event sets
                // it from the loaded data.
                showSubtitle(dataStore.getCompanyName())
                showActions()
                renderHome(state)
            }
            is ReplyResult.ErrorState -> {
                showMessage(activity.getString(R.string.hs_beacon_home_load_failed))
                retry.setVisible(true)
            }
            ReplyResult.Loading -> status.setVisible(false)
            else -> Unit
        }
        // Recorded last: renderSearch must compare the incoming state with the previous one, and
        // recording earlier would make every NextPage look already counted, so its items would
        // never be added.
        viewModel.lastState = state
    }

    private fun renderHome(state: InstantMapper) {
        // The Composite and Content variants carry the same article list or search result at
        // different depths, and both end in the same helpers.
        when (state) {
            is InstantMapper.Composite.Loaded -> showArticles(state.content.articles)
            is InstantMapper.Composite.Status -> renderSearch(state, state.content.searchResult)
            is InstantMapper.Content.Articles -> showArticles(state.articles)
            is InstantMapper.Content.Status -> renderSearch(state, state.searchResult)
            // Messaging only: no articles
            is InstantMapper.Config, InstantMapper.Hidden -> showList(null, emptyList(), false)
            // Already handled in render before this is reached.
            InstantMapper.Error -> Unit
        }
    }

    /** The suggested articles, no search running. */
    private fun showArticles(articles: List<ArticleUI>) {
        showList(activity.getString(R.string.hs_beacon_home_suggested_articles), articles, false)
    }

    private fun renderSearch(state: ReplyResult, result: SearchResult) {
        when (result) {
            is SearchResult.Results -> {
                // A search in flight: progress stays on and the list empties under the searching
                // status.
                progress.setVisible(true)
                showStatus(activity.getString(R.string.hs_beacon_home_searching))
                showList(null, emptyList(), false)
            }
            SearchResult.MoreResults -> {
                progress.setVisible(true)
                // The results already shown stay while the next page loads; only the button hides.
                moreResults.setVisible(false)
            }
            is SearchResult.FirstPage -> {
                // A first page replaces what was accumulated, so a new query starts its list over.
                viewModel.results = result.items
                showList(activity.getString(R.string.hs_beacon_home_search_results), result.items, result.hasMore)
            }
            is SearchResult.NextPage -> {
                // A state seen again (after a configuration change) is not added twice
                if (state !== viewModel.lastState) viewModel.results = viewModel.results + result.items
                // Example: 10 results on page 1 and 10 on page 2 give 20 rows; after a rotation
                // the same NextPage arrives again, is identical to lastState, and the list stays
                // at 20.
                showList(activity.getString(R.string.hs_beacon_home_search_results), viewModel.results, result.hasMore)
            }
            SearchResult.Empty -> {
                showStatus(activity.getString(R.string.hs_beacon_home_no_results, viewModel.query))
                showList(null, emptyList(), false)
            }
            is SearchResult.Suggestions -> {
                showStatus(activity.getString(R.string.hs_beacon_home_search_failed))
                // A failed search falls back to the config's suggested articles under the failure
                // status.
                showList(activity.getString(R.string.hs_beacon_home_suggested_articles), suggestedArticles(), false)
            }
            SearchResult.MoreSuggestions -> {
                // Uses the same identity check as NextPage, so a redelivered failure does not
                // lower the page twice; the button stays so the customer can ask again.
                if (state !== viewModel.lastState) viewModel.page -= 1
                showStatus(activity.getString(R.string.hs_beacon_home_more_failed))
                moreResults.setVisible(true)
            }
            else -> Unit
        }
    }

    /**
     * Full and ArticlesOnly hold their lists under different names; Partial has messaging only, so
     * there are no suggestions.
     */
    private fun suggestedArticles(): List<ArticleUI> = when (val config = reducer.homeConfig) {
        is HomeInitResult.Full -> config.suggestedArticles
        is HomeInitResult.ArticlesOnly -> config.articles
        is HomeInitResult.Partial -> emptyList()
    }

    private fun showList(header: String?, articles: List<ArticleUI>, hasMore: Boolean) {
        listHeader.text = header.orEmpty()
        // The header shows only with a title and at least one article, so an empty result never
        // shows a bare heading.
        listHeader.setVisible(header != null && articles.isNotEmpty())
        adapter.submit(articles)
        moreResults.setVisible(hasMore)
    }

    private fun showStatus(text: String) {
        status.text = text
        status.setVisible(true)
    }

    /** A message in place of the home (it could not load, or has nothing to show). */
    private fun showMessage(text: String) {
        showStatus(text)
        showList(null, emptyList(), false)
        // The contact buttons are hidden as well; showActions restores them and the search bar
        // when a later InstantMapper state arrives.
        searchBar.setVisible(false)
        chatButton.setVisible(false)
        messageButton.setVisible(false)
        previousButton.setVisible(false)
    }

    private fun showSubtitle(companyName: String) {
        subtitle.text = companyName
        subtitle.setVisible(companyName.isNotBlank())
    }

    /** The search (with docs) and the ways to reach the team (with messaging) the config allows. */
    private fun showActions() {
        val config = reducer.homeConfig
        // Full means docs and messaging, Partial messaging only, and ArticlesOnly docs only.
        val (docs, messaging) = when (config) {
            is HomeInitResult.Full -> true to true
            is HomeInitResult.Partial -> false to true
            is HomeInitResult.ArticlesOnly -> true to false
        }
        val chat = when (config) {
            is HomeInitResult.Full -> config.enableChat
            is HomeInitResult.Partial -> config.enableChat
            is HomeInitResult.ArticlesOnly -> false
        }
        val conversations = when (config) {
            is HomeInitResult.Full -> config.hasConversations
            is HomeInitResult.Partial -> config.hasConversations
            is HomeInitResult.ArticlesOnly -> false
        }
        searchBar.setVisible(docs)
        chatButton.setVisible(chat)
        messageButton.setVisible(messaging)
        // Needs messaging, and then either the config's conversations or the data store's report
        // of messaging with conversations; the data store check is what lets the call from
        // onResume pick up a message sent after loading.
        previousButton.setVisible(
            messaging && (conversations || (dataStore.isMessagingEnabled() && dataStore.messagingHasConversations()))
        )
    }
}
