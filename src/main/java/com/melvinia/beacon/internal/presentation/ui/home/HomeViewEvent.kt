package com.melvinia.beacon.internal.presentation.ui.home

/** One-shot things the home screen does for its reducer. */
internal sealed class ViewEvent : com.melvinia.beacon.internal.presentation.mvi.legacy.ViewEvent {
    data class OpenArticle(val articleId: String) : ViewEvent()
    data class ConfigLoaded(val data: HomeData) : ViewEvent()
    /** A chat is running: the home screen gives way to it. */
    object Loading : ViewEvent()
}

/** What the home screen shows of the loaded beacon in its header. */
internal data class HomeData(val companyName: String, val greeting: String)
