/*
 * Extension on ChatReducer run when a chat ends: it saves a line item with the resolved
 * placeholder text, then on the IO context moves to the rating step or to the ended step.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewState.ChatStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

internal suspend fun ChatReducer.notifyChatEnded(
    placeholder: Ref.ObjectRef<String>,
    latestSuccessfulAgentState: Ref.ObjectRef<ChatStatus?>
) {
  // The line item is saved before the state decision, on the caller's context.
  saveLineItemUseCase.invoke(stringResolver.resolveString(placeholder.element))

  withContext(ioCoroutineContext) {
    // The rating step is only offered when ratings are enabled and the chat ended in a rateable status
    val newState =
        if (beaconDatastore.getChatConfig().ratingsEnabled &&
            latestSuccessfulAgentState.element is ChatStatus.RatingChatStatus &&
            currentState.rating != null
        ) {
          currentState.copy(
              endStep = ChatEndStep.RATE_CHAT,
              ratingVisible = true,
              chatStatus = latestSuccessfulAgentState.element)
        } else {
          // Reducer chat data is cleared only on this path, so it is kept while the rating step is
          // showing.
          removeChatDataFromReducer()
          currentState.copy(endStep = ChatEndStep.ENDED, chatStatus = latestSuccessfulAgentState.element)
        }

    updateState(newState)
  }
}
