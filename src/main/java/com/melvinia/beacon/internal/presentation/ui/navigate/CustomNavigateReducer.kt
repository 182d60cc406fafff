/*
 * Handles a navigate action by looking up a destination from the use case's cache on the IO
 * context, then switching back to the UI context to act on the result. Most results become a
 * navigation event dispatched as a new action, while a hidden or error result is replied as a
 * state. Coroutines run in a global scope carrying NavigateExceptionHandler, so an uncaught
 * failure is posted back through this reducer as an error state.
 */
package com.melvinia.beacon.internal.presentation.ui.navigate

import com.melvinia.beacon.ui.model.action.NavigateAction
import com.melvinia.beacon.internal.core.model.BeaconScreenSelector
import com.melvinia.beacon.internal.presentation.mvi.legacy.Action
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import com.melvinia.beacon.navigate.custom.CustomNavigateUseCase
import com.melvinia.beacon.navigate.custom.CustomNavigateUseCase.NavigateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@Suppress("UNUSED_PARAMETER")
internal class CustomNavigateReducer(
    private val useCase: CustomNavigateUseCase,
    private val uiContext: CoroutineContext = Dispatchers.Main,
    private val ioContext: CoroutineContext = Dispatchers.IO
) : BaseBeaconViewStateReducer() {

    /**
     * This reducer does not cancel the coroutines it launches here, and any exception they throw
     * reaches NavigateExceptionHandler.
     */
    private val scope = GlobalScope + NavigateExceptionHandler(this)

    private fun loadBeacon(selector: BeaconScreenSelector, key: String) {
        scope.launch(uiContext) {

            // The lookup runs on ioContext, and the launched coroutine suspends until it returns a
            // result.
            val destination = withContext(ioContext) {
                useCase.navigateFromCache(selector, key)
            }

            when (destination) {
                is NavigateResult.Chat -> dispatchAction(NavigateEvent.Chat)
                NavigateResult.ContactForm -> dispatchAction(NavigateEvent.ContactForm)
                NavigateResult.PreviousMessages -> dispatchAction(NavigateEvent.PreviousMessages)
                is NavigateResult.GoToArticle -> dispatchAction(NavigateEvent.GoToArticle(destination.id))
                // Hidden and Error reply with a state directly rather than dispatching a
                // navigation event.
                NavigateResult.Hidden -> reply(NavigateState.Hidden)
                is NavigateResult.Error -> reply(ReplyResult.Error(destination.exception))
            }
        }
    }

    /**
     * Only NavigateAction.Navigate starts a lookup; any other action has no effect here.
     */
    override fun handleAction(action: Action, previousState: ReplyResult) {
        when (action) {
            is NavigateAction.Navigate -> loadBeacon(action.selector, action.key)
        }
    }
}
