/*
 * Turns home-screen actions into rendered view states and one-off view events. Actions enter
 * through reduce; loading actions fetch the home configuration on the IO context through
 * loadHomeConfig, store it in homeConfig, and then switch to the UI context. updateHomeState then
 * combines the stored configuration variant with a SearchResult into an InstantMapper view state
 * and renders it. Searches run the same way and fall back to suggestions on an exception.
 * homeConfig is the shared state, and it must be set by a successful load before any reset or
 * state update reads it.
 */
package com.melvinia.beacon.internal.presentation.ui.home

import com.melvinia.beacon.core.domain.chat.ChatState
import com.melvinia.beacon.usecase.GetConfigUseCase.ConfigResult.ConfigFailure
import com.melvinia.beacon.usecase.GetConfigUseCase.ConfigResult.ConfigSuccess
import com.melvinia.beacon.usecase.GetConfigUseCase
import com.melvinia.beacon.usecase.HomeInitUseCase
import com.melvinia.beacon.article.usecase.SearchArticlesUseCase
import com.melvinia.beacon.core.model.article.mapper.ArticleMapper
import com.melvinia.beacon.core.model.home.HomeInitResult
import com.melvinia.beacon.core.model.home.HomeInitResult.ArticlesOnly
import com.melvinia.beacon.core.model.home.HomeInitResult.Full
import com.melvinia.beacon.core.model.home.HomeInitResult.Partial
import com.melvinia.beacon.search.state.SearchResult
import com.melvinia.beacon.feature.home.state.HomeAction
import com.melvinia.beacon.feature.home.state.InstantMapper
import com.melvinia.beacon.internal.presentation.common.ExternalLinkHandler
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import com.melvinia.beacon.internal.presentation.mvi.legacy.BeaconAction
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import com.melvinia.beacon.model.FocusMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class HomeReducer(
    private val homeInitUseCase: HomeInitUseCase,
    private val searchArticlesUseCase: SearchArticlesUseCase,
    private val externalLinkHandler: ExternalLinkHandler,
    private val chatState: ChatState,
    private val getConfigUseCase: GetConfigUseCase,
    private val uiContext: CoroutineContext = Dispatchers.Main,
    private val ioContext: CoroutineContext = Dispatchers.IO
) : BaseBeaconViewStateReducer() {
    /**
     * This is written by loadHomeConfig on the IO context and read on the UI context. If it is
     * read before the first successful assignment, the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeConfig: HomeInitResult

    /**
     * Every coroutine here is launched in this scope. Failures that escape a coroutine therefore
     * reach ExceptionHandler and are reported as a Failure result.
     */
    private val scope = GlobalScope + ExceptionHandler(this)

    override fun reduce(action: BeaconAction, previousState: ReplyResult) {
        when (action) {
            is HomeAction.LoadBeacon -> loadBeacon(action.key, action.forceReload)
            is HomeAction.OpenBeaconToSearch -> openBeaconToSearch(action.key, action.query)
            is HomeAction.ConfigLoaded -> onConfigLoaded(action.data)
            is HomeAction.OpenArticle -> showArticle(action.articleId)
            is HomeAction.OpenExternalLink -> openExternalLink(action.url)
            is HomeAction.Search -> handleSearch(action.query, action.page)
            is HomeAction.ShowWelcome -> showWelcome()
            is HomeAction.ResetHomeConfig -> resetHomeConfig()
        }
    }

    private fun showSearchResult(query: String, page: Int) {
        // Pages after the first only append. For example, page 2 shows MoreResults, while page 1
        // shows Results with the query.
        val searchResult = if (page > 1) {
            SearchResult.MoreResults
        } else {
            SearchResult.Results(query)
        }

        updateHomeState(searchResult)
    }

    private fun showWelcome() {
        updateHomeState(SearchResult.Welcome)
    }

    private fun resetHomeConfig() {
        // Full and Partial are marked as loading so that updateHomeState shows their config block
        // again. ArticlesOnly is left unchanged.
        when (homeConfig) {
            is Full -> {
                homeConfig = (homeConfig as Full).copy(
                    isLoading = true
                )
            }
            is Partial -> {
                homeConfig = (homeConfig as Partial).copy(
                    isLoading = true
                )
            }
            is ArticlesOnly -> Unit
        }
        updateHomeState(SearchResult.Loading)
    }

    private fun updateHomeState(searchResult: SearchResult) {
        // Each configuration variant reacts to searchResult differently. Partial ignores it
        // entirely and shows its config only while loading or in error. ArticlesOnly shows its
        // article list for Loading or Welcome and the search status otherwise. Full always pairs
        // the config block with either suggested articles or the status.
        val viewState = when (val config = homeConfig) {
            is Partial -> {
                if (config.isLoading || config.hasError) {
                    InstantMapper.Config(config.hasError, config.subtitle, ArticleMapper.map(config.articles))
                } else {
                    InstantMapper.Hidden
                }
            }
            is ArticlesOnly -> {
                if (searchResult == SearchResult.Loading || searchResult == SearchResult.Welcome) {
                    InstantMapper.Content.Articles(config.articles)
                } else {
                    InstantMapper.Content.Status(searchResult)
                }
            }
            is Full -> {
                if (searchResult == SearchResult.Loading || searchResult == SearchResult.Welcome) {
                    // Loading keeps the configured focus mode, but Welcome always renders with
                    // FocusMode.NEUTRAL.
                    if (searchResult == SearchResult.Loading) {
                        InstantMapper.Composite.Loaded(
                            InstantMapper.Config(config.hasError, config.subtitle, ArticleMapper.map(config.articles)),
                            InstantMapper.Content.Articles(config.suggestedArticles),
                            config.focusMode
                        )
                    } else {
                        InstantMapper.Composite.Loaded(
                            InstantMapper.Config(config.hasError, config.subtitle, ArticleMapper.map(config.articles)),
                            InstantMapper.Content.Articles(config.suggestedArticles),
                            FocusMode.NEUTRAL
                        )
                    }
                } else {
                    InstantMapper.Composite.Status(
                        InstantMapper.Config(config.hasError, config.subtitle, ArticleMapper.map(config.articles)),
                        InstantMapper.Content.Status(searchResult),
                        config.focusMode
                    )
                }
            }
        }
        render(viewState)
    }

    private fun handleSearch(query: String, page: Int) {
        // The pending Results or MoreResults state is rendered first, then replaced by the fetched
        // result once the IO call returns.
        scope.launch(uiContext) {
            showSearchResult(query, page)
            try {
                val searchResult = withContext(ioContext) {
                    searchArticlesUseCase.invoke(query, page)
                }
                updateHomeState(searchResult)
            } catch (e: Exception) {
                showSearchSuggestions(query, page)
            }
        }
    }

    private fun showSearchSuggestions(query: String, page: Int) {
        val searchResult = if (page > 1) {
            SearchResult.MoreSuggestions
        } else {
            SearchResult.Suggestions(query)
        }
        updateHomeState(searchResult)
    }

    private fun showArticle(articleId: String) {
        emit(ViewEvent.OpenArticle(articleId))
    }

    private fun openExternalLink(url: String) {
        externalLinkHandler.open(url)
    }

    private fun onConfigLoaded(data: HomeData?) {
        // Until a home configuration has been loaded, the incoming data is dropped and Empty is
        // posted instead.
        if (!::homeConfig.isInitialized) {
            postResult(ReplyResult.Empty)
            return
        }

        // When data is null, nothing is emitted.
        data?.let {
            emit(ViewEvent.ConfigLoaded(data))
        }
    }

    private fun loadBeacon(key: String, forceReload: Boolean) {
        scope.launch(uiContext) {
            // Loading is posted on the UI context before the IO work starts.
            postResult(ReplyResult.Loading)

            withContext(ioContext) {
                // When the load returns false, it has already posted its own result or event, so
                // no state is rendered here.
                if (loadHomeConfig(key, forceReload)) {
                    withContext(uiContext) {
                        updateHomeState(SearchResult.Loading)
                    }
                }
            }
        }
    }

    private fun openBeaconToSearch(key: String, query: String) {
        // Loading is posted on the caller's thread before the coroutine starts. The configuration
        // is then loaded without forcing a reload.
        postResult(ReplyResult.Loading)
        scope.launch(ioContext) {
            val succeeded = loadHomeConfig(key, false)
            if (!succeeded) return@launch

            withContext(uiContext) {
                // The first-page pending state is shown before the query runs.
                showSearchResult(query, 1)
            }

            // Unlike handleSearch, this search has no catch, so an exception reaches
            // ExceptionHandler.
            val searchResult = withContext(ioContext) {
                searchArticlesUseCase.invoke(query)
            }
            withContext(uiContext) {
                updateHomeState(searchResult)
            }
        }
    }

    /**
     * This returns true only when the config call succeeds, chat is unavailable, and
     * homeInitUseCase returns a configuration. If chat is available, it emits Loading on the UI
     * context and leaves homeConfig untouched. A ConfigFailure rethrows its error into the catch
     * below. There, a HomeInitException posts InstantMapper.Error and any other throwable posts
     * Failure, and both paths return false.
     */
    suspend fun loadHomeConfig(key: String, forceReload: Boolean): Boolean {
        try {
            when (val config = getConfigUseCase.invoke()) {
                is ConfigSuccess -> {
                    // With chat available the home config is not loaded
                    if (chatState.isAvailable()) {
                        withContext(uiContext) {
                            emit(ViewEvent.Loading)
                        }
                        return false
                    }
                    homeConfig = homeInitUseCase.invoke(key, forceReload)
                    return true
                }
                is ConfigFailure -> {
                    throw config.error
                }
            }
        } catch (t: Throwable) {
            if (t is HomeInitException) {
                postResult(InstantMapper.Error)
            } else {
                postResult(ReplyResult.Failure(t))
            }
            return false
        }
        return false
    }

    /**
     * This acts as the scope's CoroutineExceptionHandler. It logs the uncaught exception and posts
     * it to the owning reducer as a Failure result.
     */
    private class ExceptionHandler(private val reducer: HomeReducer) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "CoRoutineExceptionHandler Caught $exception")
            reducer.postResult(ReplyResult.Failure(exception))
        }
    }
}
