/*
 * Turns conversation actions into background use-case calls and pushes each outcome as a
 * ReplyResult state through dispatch. reduce picks a handler by action type, and each handler
 * passes a suspend block to executeUseCase, which launches it on the IO context in one shared
 * scope. Each block dispatches a loading state first and then the use case's result. An Exception
 * thrown by the block becomes an error state through its onError, and failures that escape that
 * catch reach the ErrorHandler installed on the scope.
 */
package com.melvinia.beacon.internal.presentation.ui.conversations

import com.melvinia.beacon.internal.domain.usecase.conversation.SetEmailForConversationsUseCase
import com.melvinia.beacon.message.usecase.ShowPreviousMessagesUseCase
import com.melvinia.beacon.feature.conversations.action.ConversationsAction
import com.melvinia.beacon.feature.conversations.action.login.SetLoginAction
import com.melvinia.beacon.internal.presentation.mvi.legacy.Action
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class ConversationsReducer constructor(
        private val showPreviousMessagesUseCase: ShowPreviousMessagesUseCase,
        private val setEmailForConversationsUseCase: SetEmailForConversationsUseCase,
        uiContext: CoroutineContext = Dispatchers.Main,
        private val ioContext: CoroutineContext = Dispatchers.IO
) : BaseBeaconViewStateReducer() {

    /**
     * The handler is stored under the CoroutineExceptionHandler key, so every coroutine launched
     * from this scope reports uncaught failures to it.
     */
    private val scope: CoroutineScope = GlobalScope + ErrorHandler(CoroutineExceptionHandler, this)

    override fun reduce(action: Action, previousState: ReplyResult) {
        // The when has no else branch, so any other action leaves the state untouched.
        when (action) {
            is ConversationsAction.ShowPreviousMessages -> showPreviousMessages()
            is ConversationsAction.ShowMorePreviousMessages -> showMorePreviousMessages(action.index)
            is SetLoginAction -> setLogin(action.email)
        }
    }

    private fun showPreviousMessages() {
        executeUseCase(
          block = {
              dispatch(ReplyResult.Loading)
              val replyResult = showPreviousMessagesUseCase()
              dispatch(replyResult)
          },
          onError = {
              dispatch(ReplyResult.Error(it))
          }
        )
    }

    /**
     * The index goes straight to the use case; LoadingMore and MoreError keep paging progress and
     * failures apart from the first load.
     */
    private fun showMorePreviousMessages(index: Int) {
        executeUseCase(
          block = {
              dispatch(ReplyResult.LoadingMore)
              val replyResult = showPreviousMessagesUseCase(index)
              dispatch(replyResult)
          },
          onError = {
              dispatch(ReplyResult.MoreError(it))
          }
        )
    }

    private fun setLogin(email: String) {
        executeUseCase(
          block = {
              dispatch(ReplyResult.Loading)
              val result = setEmailForConversationsUseCase.setEmail(email)
              dispatch(result)
          },
          onError = {
              dispatch(ReplyResult.Error(it))
          }
        )
    }

    private fun executeUseCase(
      block: suspend () -> Unit,
      onError: (Exception) -> Unit
    ) {
        // dispatch is called from ioContext, not from a main-thread context.
        scope.launch(ioContext) {
            try {
                block()
            } catch (exception: Exception) {
                onError.invoke(exception)
            }
        }
    }

    // Logs uncaught coroutine failures and reports them as an error state.
    private class ErrorHandler(key: CoroutineContext.Key<*>, private val reducer: ConversationsReducer) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            timber.log.Timber.e(exception, "CoRoutineExceptionHandler Caught $exception")
            // A plain Error is dispatched even when the failure came from loading more messages.
            reducer.dispatch(ReplyResult.Error(exception))
        }
    }

}
