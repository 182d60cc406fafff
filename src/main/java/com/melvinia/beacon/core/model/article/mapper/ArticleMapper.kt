package com.melvinia.beacon.core.model.article.mapper

import com.melvinia.beacon.internal.domain.model.BeaconAgent

/**
 * Picks what the home screen's ask panel shows of the beacon's agents: the named ones, at most
 * [MAX_AGENTS], in the server's order.
 */
internal object ArticleMapper {
    const val MAX_AGENTS = 3

    fun map(agents: List<BeaconAgent>): List<BeaconAgent> =
        agents.filter { it.name.isNotBlank() }.take(MAX_AGENTS)
}
