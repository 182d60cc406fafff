/*
 * A Koin module that registers the presentation layer's objects. The text and look holders are
 * singles, built once per container. The helpers, use case and reducers are factories, so each
 * resolution gives a new instance. Optional bindings fall back to defaults when the container has
 * none.
 */
package com.melvinia.beacon.internal.presentation.di

import com.melvinia.beacon.core.domain.usecase.attachment.DownloadAttachmentUseCase
import com.melvinia.beacon.internal.presentation.common.AttachmentHelper
import com.melvinia.beacon.internal.presentation.common.BeaconSharedComponent
import com.melvinia.beacon.internal.presentation.common.ChatStrings
import com.melvinia.beacon.internal.presentation.common.ExternalLinkHandler
import com.melvinia.beacon.internal.presentation.ui.chat.ChatReducer
import com.melvinia.beacon.internal.presentation.ui.chat.rating.RatingReducer
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsReducer
import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer
import com.melvinia.beacon.internal.presentation.ui.navigate.CustomNavigateReducer
import com.melvinia.common.mvi.MviCoroutineConfig
import com.melvinia.common.mvi.MviViewModel
import okhttp3.OkHttpClient
import android.content.Context
import org.koin.core.qualifier.named
import org.koin.dsl.module
import shared.core.android.lifecycle.DispatcherProvider

/**
 * The SDK's screens: their texts, look and reducers (the use cases and repositories they take
 * come from the other modules; the SDK's Koin application declares the Context).
 */
internal val presentationModule = module {
    single { ChatStrings(get<Context>()) }
    single { BeaconSharedComponent(get<Context>()) }
    factory { AttachmentHelper(get<Context>()) }
    factory { ExternalLinkHandler(get<Context>()) }
    // A bound OkHttpClient is used if present. Otherwise each created instance builds its own
    // client.
    factory { DownloadAttachmentUseCase(get<Context>(), getOrNull<OkHttpClient>() ?: OkHttpClient()) }
    // A new DispatcherProvider is used when none is bound.
    factory { MviCoroutineConfig(getOrNull<DispatcherProvider>() ?: DispatcherProvider(), null) }

    factory {
        // The 23 arguments are resolved by type, in order. Adding or reordering ChatReducer's
        // parameters needs this list changed to match.
        ChatReducer(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // The rating of an ended chat (ChatRatingView resolves it by this name)
    factory(named("CV_CHAT_RATING")) { MviViewModel(RatingReducer(get(), get())) }

    // Each screen that resolves a reducer gets a fresh one.
    factory { HomeReducer(get(), get(), get(), get(), get()) }
    factory { ConversationsReducer(get(), get()) }
    factory { CustomNavigateReducer(get()) }
}
