package com.melvinia.beacon.internal.presentation.ui.chat

import android.os.Handler
import android.os.Looper
import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.internal.core.model.ChatConfigApi
import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

// What the chat reducer (and the steps written beside it) use besides MviReducer.

/** The state the screen starts from; currentState equals it until something was posted. */
internal val ChatReducer.viewState: ChatViewState get() = initialState

/** The context of the chat's background work. */
internal val ChatReducer.ioCoroutineContext: CoroutineContext
    get() = dispatcherProvider?.io ?: Dispatchers.IO

/** Hands [effect] to the screen from a coroutine, switching to [context] for it. */
internal suspend fun ChatReducer.postEventSuspend(effect: ChatEffect, context: CoroutineContext) =
    postEvent(effect, context)

/** Posts [state] from a coroutine, switching to [context] for it. */
internal suspend fun ChatReducer.postStateSuspend(state: ChatViewState, context: CoroutineContext) {
    state.postState(context)
}

/** Hands [effect] to the screen. */
internal fun ChatReducer.sendEvent(effect: ChatEffect) = handleEvent(effect)

/** Posts [state]. */
internal fun ChatReducer.updateState(state: ChatViewState) = postState(state)

/** Forgets the chat's local data (its events, id and state). */
internal suspend fun ChatReducer.removeChatDataFromReducer() {
    removeChatDataUseCase()
}

/**
 * Runs [block] on the main thread: at once when called there, else posted to it (LiveData takes
 * values on the main thread only, and the chat's coroutines post from background threads too).
 */
internal fun runOnMainThread(block: () -> Unit) {
    val main = Looper.getMainLooper()
    if (Looper.myLooper() == main) block() else Handler(main).post(block)
}

/** Uploads the stored event [id] again (after it failed). */
internal suspend fun ChatEventRepository.uploadEventById(id: String) = uploadEvent(id)

// The beacon settings the chat reads

/** The settings of messages sent to the team (attachments allowed or not). */
internal val BeaconDataStore.configuration: ContactFormConfigApi get() = getContactFormConfig()

internal val BeaconDataStore.chatConfiguration: ChatConfigApi get() = getChatConfig()

internal val BeaconDataStore.isChatEnabled: Boolean get() = getConfig().messaging.chatEnabled

internal val BeaconDataStore.isRatingEnabled: Boolean get() = getChatConfig().ratingsEnabled

/** Where the picked file is. */
internal fun androidx.documentfile.provider.DocumentFile.getOriginalUriAsUri(): android.net.Uri = uri
