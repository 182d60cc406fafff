/*
 * Defines the home screen's actions as a sealed set, so the reducer can match every case; the data
 * classes carry their inputs and compare by value, and the two objects carry none.
 */
package com.melvinia.beacon.feature.home.state

import com.melvinia.beacon.internal.presentation.mvi.legacy.BeaconAction
import com.melvinia.beacon.internal.presentation.ui.home.HomeData

/** What the home screen asks its reducer. */
internal sealed class HomeAction : BeaconAction {
    data class LoadBeacon(val key: String, val forceReload: Boolean = false) : HomeAction()
    data class OpenBeaconToSearch(val key: String, val query: String) : HomeAction()
    /**
     * The loaded config is nullable, so whoever handles this action must cope with a null result.
     */
    data class ConfigLoaded(val data: HomeData?) : HomeAction()
    data class OpenArticle(val articleId: String) : HomeAction()
    data class OpenExternalLink(val url: String) : HomeAction()
    /** Page [page] (from 1) of the articles matching [query]. */
    data class Search(val query: String, val page: Int = 1) : HomeAction()
    object ShowWelcome : HomeAction()
    object ResetHomeConfig : HomeAction()
}
