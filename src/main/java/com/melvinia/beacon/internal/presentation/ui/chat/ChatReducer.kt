/*
 * Turns chat actions into view states and one-off effects for the chat screen. Actions come from
 * the view through reduce, and also from two LiveData sources that onStart binds: stored chat
 * events become EventsUpdated and chat-state changes become ChatStateUpdated. Most work runs in
 * coroutines on a GlobalScope whose handler ends the chat as a failure when a throwable escapes.
 * Every step reads currentState and posts a copy with a new endStep. Several branches also check
 * chatState.isChatStarted to decide between local handling and calls to the use cases. onStart
 * must run before any repository or chat-state updates reach the reducer.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.distinctUntilChanged
import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.app.chat.repository.ChatMapper
import com.melvinia.beacon.core.domain.chat.ChatState
import com.melvinia.beacon.app.model.chat.state.ChatEndReason
import com.melvinia.beacon.core.domain.chat.ChatState.ChatEvent
import com.melvinia.beacon.core.domain.chat.HelpBot
import com.melvinia.beacon.core.domain.usecase.attachment.DownloadAttachmentUseCase
import com.melvinia.beacon.chat.usecase.ChatHistoryStateUseCase
import com.melvinia.beacon.chat.usecase.ChatNotificationDisplayUseCase
import com.melvinia.beacon.chat.usecase.ChatValidateEmailUseCase
import com.melvinia.beacon.chat.usecase.CreateChatUseCase
import com.melvinia.beacon.chat.usecase.CustomerTypingUseCase
import com.melvinia.beacon.chat.usecase.HelpBotTypingUseCase
import com.melvinia.beacon.chat.usecase.InitChatUseCase
import com.melvinia.beacon.chat.usecase.RemoveChatDataUseCase
import com.melvinia.beacon.chat.usecase.SendAttachmentUseCase
import com.melvinia.beacon.chat.usecase.SendChatMessageUseCase
import com.melvinia.beacon.chat.usecase.SendLineItemUseCase
import com.melvinia.beacon.chat.usecase.UserEndsChatUseCase
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.realtime.ChatEventSynchronizerService
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.domain.model.AttachmentUploadException
import com.melvinia.beacon.internal.presentation.common.AttachmentHelper
import com.melvinia.beacon.internal.presentation.common.ChatStrings
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewState.ChatStatus
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewStateUpdate.AGENTS_LOADED
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewStateUpdate.AGENT_ASSIGNED
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewStateUpdate.AGENT_LEFT
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewStateUpdate.AWAITING_AGENT
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewStateUpdate.CHAT_CREATION_UPDATE
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewStateUpdate.ENDED
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewStateUpdate.MESSAGE
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewStateUpdate.MISSING_EMAIL
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewStateUpdate.ON_REMOTE
import com.melvinia.beacon.internal.presentation.ui.chat.model.AttachmentEvent
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatItemMapper
import com.melvinia.beacon.common.util.exhaustive
import com.melvinia.common.mvi.MviCoroutineConfig
import com.melvinia.common.mvi.MviReducer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * Holds no chat data of its own beyond what the base reducer keeps. Each decision is made from
 * currentState, chatState and the BeaconDataStore flags at the moment an action is reduced.
 */
internal class ChatReducer(
    coroutineConfig: MviCoroutineConfig,
    private val chatState: ChatState,
    val beaconDatastore: BeaconDataStore,
    private val helpBot: HelpBot,
    private val chatEventRepository: ChatEventRepository,
    private val mapper: ChatMapper,
    private val chatEventSynchronizerService: ChatEventSynchronizerService,
    private val createChatUseCase: CreateChatUseCase,
    private val initChatUseCase: InitChatUseCase,
    private val sendChatMessageUseCase: SendChatMessageUseCase,
    private val sendAttachmentUseCase: SendAttachmentUseCase,
    val removeChatDataUseCase: RemoveChatDataUseCase,
    private val userEndsChatUseCase: UserEndsChatUseCase,
    private val customerTypingUseCase: CustomerTypingUseCase,
    private val helpBotTypingUseCase: HelpBotTypingUseCase,
    private val chatValidateEmailUseCase: ChatValidateEmailUseCase,
    private val chatErrorHandler: ChatErrorHandler,
    private val attachmentHelper: AttachmentHelper,
    private val downloadAttachmentUseCase: DownloadAttachmentUseCase,
    private val checkMaxAttachmentsUseCase: ChatHistoryStateUseCase,
    private val clearChatNotificationUseCase: ChatNotificationDisplayUseCase,
    val saveLineItemUseCase: SendLineItemUseCase,
    val stringResolver: ChatStrings
) : MviReducer<ChatAction, ChatViewState, ChatEffect>(coroutineConfig) {

    /**
     * A getter, so every read builds a fresh ChatViewState.initialState() instead of sharing one
     * instance.
     */
    override val initialState: ChatViewState
        get() = ChatViewState.initialState()

    override val classId: String
        get() = "ChatReducer"

    /** Reports a failure nothing else handled: the chat ends with it. */
    fun reportUnrecoverableError(throwable: Throwable) = handleUnrecoverableError(throwable)

    /** States also come from background threads: they are handed over on the main thread. */
    override fun renderState(viewState: ChatViewState, updateUi: Boolean) =
        runOnMainThread { super.renderState(viewState, updateUi) }

    /**
     * Effects get the same main-thread hand-off as states, so postEventSuspend and sendEvent can
     * be called from coroutines on any dispatcher.
     */
    override fun handleEvent(viewEvent: ChatEffect) = runOnMainThread { super.handleEvent(viewEvent) }

    /**
     * Dispatches each action to one handler, and the exhaustive call makes the compiler reject a
     * ChatAction subtype that has no branch. Handlers read currentState themselves.
     */
    override fun reduce(action: ChatAction, previousState: ChatViewState) {

        // Only the action's class name is logged, so message text, emails and attachment URIs stay
        // out of the log.
        timber.log.Timber.d("ChatViewAction: ${action::class.java.simpleName}")

        when (action) {
            is ChatAction.SessionCheck -> handleSessionCheck(action.isChatCreated)
            is ChatAction.EventsUpdated -> handleEventsUpdated(action.events)
            is ChatAction.ChatStateUpdated -> handleChatStateUpdate(action.chatEvent)

            is ChatAction.SubmitMessage -> handleMessageSubmitted(action.message)
            is ChatAction.NewEmail -> handleNewEmail(action.email)
            is ChatAction.SelectAttachment -> handleSelectAttachment()
            is ChatAction.OpenAttachment -> openAttachment(action.attachmentId)
            is ChatAction.SelectedAttachment -> handleSelectedAttachment(action.attachmentUri)
            is ChatAction.ResendAttachment -> resendFailedAttachment(action.attachmentId)
            is ChatAction.ResendMessage -> resendFailedMessage(action.messageId)
            is ChatAction.UserTyping -> userIsTyping()
            is ChatAction.UserStoppedTyping -> userStoppedTyping()

            is ChatAction.EndChatRequest -> endChat(endedDueToError = false)
            is ChatAction.BeaconClosed -> sendBeaconClosedEvent()
            is ChatAction.EndChatAction -> handleEndChatAction(action.sendTranscript)
            is ChatAction.EndChatWithoutNotice -> endChatWithoutNotice()
        }.exhaustive
    }

    /**
     * Both observers are bound to the owner's lifecycle, so LiveData stops delivering once the
     * owner is destroyed.
     */
    override fun onStart(owner: LifecycleOwner) {
        chatEventRepository.observeEventsWithAuthor().observe(owner, chatEventObserver)
        chatStateEvents.observe(owner, chatStateEventObserver)

        // The synchronizer is started here only for a chat that already exists. For a new chat it
        // starts when RemoteConnected arrives.
        if (chatState.isChatStarted) {
            chatEventSynchronizerService.start()
        }

        clearChatNotificationUseCase.displayPendingNotification()
    }

    /**
     * Coroutines are launched on uiContext, while state and effect posts pass ioContext to the
     * base reducer's suspend helpers.
     */
    private val ioContext: CoroutineContext = coroutineConfig.dispatcherProvider.io
    private val uiContext: CoroutineContext = coroutineConfig.dispatcherProvider.ui

    /**
     * Catches any throwable that escapes a coroutine launched on coroutineScope and turns it into
     * a Failure end state. Blocks that catch their own errors, such as createChat and
     * resendFailedMessage, never reach it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleUnrecoverableError(throwable)
    }
    /**
     * Jobs launched here are not tied to any lifecycle, so a send or upload keeps running after
     * the screen stops.
     */
    private val coroutineScope = GlobalScope + exceptionHandler

    /**
     * An already created chat makes the screen exit. Otherwise initChat runs only when
     * currentState equals viewState, so a repeated check on a state that has moved on does not
     * initialise twice.
     */
    private fun handleSessionCheck(isChatCreated: Boolean) {
        if (isChatCreated) {
            sendEvent(ChatEffect.Exit)
        } else {
            // First time coming in, init chat:
            val state = currentState

            if (state == viewState) {
                initChat()
            }
        }
    }

    /**
     * Downloads on the coroutine, then maps Success to an OpenAttachment effect carrying the
     * document and Failure to AttachmentNotFound.
     */
    private fun openAttachment(docMetadata: AttachmentEvent) {
        coroutineScope.launch(uiContext) {
            val effect = when (val attachmentResponse = downloadAttachmentUseCase(docMetadata)) {
                is DownloadAttachmentUseCase.Result.Success -> ChatEffect.OpenAttachment(attachmentResponse.document())
                is DownloadAttachmentUseCase.Result.Failure -> ChatEffect.AttachmentNotFound
            }

            postEventSuspend(effect, ioContext)
        }
    }

    /**
     * With isChatStarted false and a non-initial state, the text becomes the subject of a new
     * chat. With isChatStarted true, or an initial state, it goes through sendMessage instead.
     */
    private fun handleMessageSubmitted(message: String) {
        if (!chatState.isChatStarted && currentState.isInitial.not()) {
            createChat(message)
        } else {
            sendMessage(message)
        }
    }

    /**
     * Order matters: scroll, mark sending, store the subject, show bot typing, create the chat,
     * hide typing, then clear sending. Every path, including failure, ends with isSendingMessages
     * false and the typing indicator off.
     */
    private fun createChat(subject: String? = null, isChatCreatedFromMissingEmail: Boolean = false) {
        coroutineScope.launch(uiContext) {
            postEventSuspend(ChatEffect.ScrollToBottom, ioContext)

            try {
                postStateSuspend(
                    currentState.copy(
                        endStep = CHAT_CREATION_UPDATE,
                        isSendingMessages = true
                    ),
                    ioContext
                )

                // subject is null on the missing-email path, where handleNewEmail creates the chat
                // without a message.
                subject?.let { sendChatMessageUseCase(it, ChatEventStatus.SUBJECT) }

                helpBotTypingUseCase(true)

                createChatUseCase(isChatCreatedFromMissingEmail)

                helpBotTypingUseCase(false)

                postStateSuspend(
                    currentState.copy(
                        endStep = CHAT_CREATION_UPDATE,
                        isSendingMessages = false
                    ),
                    ioContext
                )
            } catch (throwable: Throwable) {
                // The failure path posts the cleared sending flag before delegating. The error
                // handler decides whether the error is unrecoverable by calling back into
                // handleUnrecoverableError.
                withContext(ioContext) {
                    postState(
                        currentState.copy(
                            endStep = CHAT_CREATION_UPDATE,
                            isSendingMessages = false
                        )
                    )
                    chatErrorHandler.handleChatCreationError(throwable) {
                        handleUnrecoverableError(it)
                    }
                }

                // Without this, a failure thrown after helpBotTypingUseCase(true) would leave the
                // bot shown as typing.
                helpBotTypingUseCase(false)
            }
        }
    }

    /**
     * Can be reached from the exception handler on any thread, so it uses the plain postState. It
     * overwrites chatStatus with Failure regardless of any earlier end state.
     */
    private fun handleUnrecoverableError(throwable: Throwable) {
        timber.log.Timber.e(throwable, "ChatReducer unrecoverable exception caught: $throwable")

        postState(
            currentState.copy(
                endStep = ENDED,
                chatStatus = ChatStatus.Failure(throwable)
            )
        )
    }

    /**
     * Empty lists are ignored. Non-empty lists apply while connected or not yet ended. For
     * example, isEnded true with isConnected false drops the update, so an ended chat keeps the
     * items it showed. isEnded true with isConnected true still applies.
     */
    private fun handleEventsUpdated(eventsFull: List<ChatEventDao.EventFull>) {
        if (eventsFull.isNotEmpty() && (currentState.isConnected || !currentState.isEnded)) {
            postState(
                currentState.copy(
                    endStep = MESSAGE,
                    chatItems = ChatItemMapper.getChatItems(eventsFull, mapper)
                )
            )
        }
    }

    /**
     * For a chat that never started, the end is shown locally and its data removed.
     * userEndsChatUseCase is launched in both cases.
     */
    private fun endChat(endedDueToError: Boolean) {
        if (!chatState.isChatStarted) {
            removeChatData()

            postState(
                currentState.copy(
                    endStep = ENDED,
                    chatStatus = ChatStatus.Ended(endedDueToError)
                )
            )
        }

        coroutineScope.launch(uiContext) {
            userEndsChatUseCase()
        }
    }

    /**
     * Valid creates the chat marked as coming from the missing-email prompt. Invalid only notifies
     * the help bot through onEmailProvided, and the state stays awaiting email.
     */
    private fun handleNewEmail(email: String) {
        coroutineScope.launch(uiContext) {
            val validationResult = chatValidateEmailUseCase(email)

            if (validationResult == ChatValidateEmailUseCase.ValidationResult.Valid) {
                createChat(isChatCreatedFromMissingEmail = true)
            } else if (validationResult == ChatValidateEmailUseCase.ValidationResult.Invalid) {
                helpBot.onEmailProvided()
            }
        }
    }

    /**
     * An ended chat shows ShowAlreadyEnded. A connected chat shows the rating dialog instead of
     * ending here. Only an unconnected, started chat is ended directly.
     */
    private fun handleEndChatAction(sendTranscriptRequested: Boolean) {
        if (!chatState.isChatStarted) {
            sendEvent(ChatEffect.ShowAlreadyEnded)
        } else {
            if (currentState.isConnected) {
                sendEvent(ChatEffect.ShowRatingDialog)
            } else {
                endChat(sendTranscriptRequested)
            }
        }
    }

    /**
     * The attachment limit is checked against the current chat items. Sparse re-uploads the stored
     * event and posts AttachmentUploading, and Full posts ShowMaxAttachments without uploading.
     */
    private fun resendFailedAttachment(attachmentId: String) {
        coroutineScope.launch(uiContext) {
            try {
                val effect: ChatEffect =
                    when (checkMaxAttachmentsUseCase.getHistoryState(currentState.chatItems)) {
                        ChatHistoryStateUseCase.HistoryState.Sparse -> {
                            chatEventRepository.uploadEventById(attachmentId)
                            ChatEffect.AttachmentUploading
                        }
                        ChatHistoryStateUseCase.HistoryState.Full -> {
                            ChatEffect.ShowMaxAttachments
                        }
                    }

                postEventSuspend(effect, ioContext)
            } catch (throwable: Throwable) {
                timber.log.Timber.e(throwable, "Couldn't send attachment with id: $attachmentId. Reason: ${throwable.message}")
            } finally {
                postEventSuspend(ChatEffect.AttachmentDone, ioContext)
            }
        }
    }

    /**
     * Failures are only logged. No effect is posted, so the view state of the message changes only
     * through later repository updates.
     */
    private fun resendFailedMessage(messageId: String) {
        coroutineScope.launch(uiContext) {
            try {
                chatEventRepository.uploadEventById(messageId)
            } catch (throwable: Throwable) {
                timber.log.Timber.e(
                    throwable,
                    "Couldn't send message with id: $messageId. Reason: ${throwable.message}"
                )
            }
        }
    }

    /**
     * ScrollToBottom is sent right away, without waiting for the launched send to finish or
     * succeed.
     */
    private fun sendMessage(message: String) {
        coroutineScope.launch(uiContext) {
            sendChatMessageUseCase(message)
        }

        sendEvent(ChatEffect.ScrollToBottom)
    }

    /**
     * Unlike endChat, this sets no chatStatus and does not call userEndsChatUseCase. It only
     * clears local data and marks the state ENDED.
     */
    private fun endChatWithoutNotice() {
        removeChatData()

        postState(
            currentState.copy(
                endStep = ENDED
            )
        )
    }

    /**
     * Each branch either launches a help-bot step followed by a state post, or posts or delegates
     * synchronously. So the state after one event may be posted after a later event's synchronous
     * post.
     */
    private fun handleChatStateUpdate(chatEvent: ChatEvent) {
        timber.log.Timber.i("ChatStateUpdate: ${chatEvent::class.java.simpleName}")

        when (chatEvent) {
            is ChatEvent.Started -> {
                coroutineScope.launch(uiContext) {
                    helpBot.onSessionStarted()
                }
            }

            is ChatEvent.MissingEmail -> {
                // The bot message is sent before the state switches to awaiting email, and sending
                // is cleared so the email can be entered.
                coroutineScope.launch(uiContext) {
                    helpBot.onEmailRequested()

                    postStateSuspend(
                        currentState.copy(
                            endStep = MISSING_EMAIL,
                            isAwaitingEmail = true,
                            isSendingMessages = false
                        ),
                        ioContext
                    )
                }
            }

            is ChatEvent.ChatEnded -> {
                // Sync is stopped before the end reason is handled, so no further server events
                // arrive while the chat is ended.
                chatEventSynchronizerService.stop()
                handleEndReason(chatEvent.endReason)
            }

            is ChatEvent.RemoteConnected -> {
                coroutineScope.launch(uiContext) {
                    helpBot.onReconnected()

                    postStateSuspend(
                        currentState.copy(
                            endStep = ON_REMOTE,
                            isAwaitingEmail = false,
                            isSendingMessages = false
                        ),
                        ioContext
                    )
                }

                // Starts outside the coroutine, so sync usually begins before the bot message and
                // the ON_REMOTE state are posted.
                chatEventSynchronizerService.start()
            }

            is ChatEvent.Closed -> removeChatData()

            is ChatEvent.AgentAssigned -> {
                // The attachment footer follows the configuration's allowAttachments flag, read at
                // the moment the agent is assigned.
                val author = mapper.toAuthorUiFromApi(chatEvent.agent)
                val shouldShowFooter = beaconDatastore.configuration.allowAttachments

                postState(
                    currentState.copy(
                        endStep = AGENT_ASSIGNED,
                        isAwaitingEmail = false,
                        shouldShowFooter = shouldShowFooter,
                        agent = author
                    )
                )
            }

            is ChatEvent.AgentLeft -> {
                // The endStep is computed from the agent before it is cleared. With no agent set
                // it is AWAITING_AGENT; with agent "Ann" set it is AGENT_LEFT, and agent then
                // becomes null.
                postState(
                    currentState.copy(
                        endStep = if (currentState.agent == null) AWAITING_AGENT else AGENT_LEFT,
                        agent = null,
                        isAwaitingEmail = false,
                        isSendingMessages = false
                    )
                )
            }
        }
    }

    /**
     * Calls reduce directly with currentState, so repository updates take the same path as view
     * actions.
     */
    private val chatEventObserver = Observer<List<ChatEventDao.EventFull>> { events ->
        reduce(ChatAction.EventsUpdated(events), currentState)
    }

    /**
     * distinctUntilChanged drops a chat event equal to the previous one. Each remaining event is
     * wrapped in a ValueHolder, which chatStateEventObserver receives as the plain ChatEvent.
     */
    private val chatStateEvents: LiveData<shared.core.android.lifecycle.ValueHolder<ChatEvent>> =
        chatState.chatEvents().distinctUntilChanged().map { shared.core.android.lifecycle.ValueHolder(it) }

    private val chatStateEventObserver = shared.core.android.lifecycle.EventObserver<ChatEvent> { chatEvent ->
        reduce(ChatAction.ChatStateUpdated(chatEvent), currentState)
    }

    /**
     * Skipped when currentState equals viewState or the chat is already ended, so duplicate end
     * signals from the server and from initChat do not end it twice.
     */
    private fun handleEndReason(
        endReason: ChatEndReason
    ) {
        if (currentState != viewState && !currentState.isEnded) {

            // Both flags depend on isChatEnabled. For example, chat enabled, transcript disabled
            // and rating enabled gives (false, true); chat disabled gives (false, false) whatever
            // the other settings are.
            fun ratingChatStatus(): ChatStatus.RatingChatStatus {
                val isChatEnabled = beaconDatastore.isChatEnabled
                return ChatStatus.RatingChatStatus(
                    isChatEnabled && beaconDatastore.chatConfiguration.emailTranscriptEnabled,
                    isChatEnabled && beaconDatastore.isRatingEnabled
                )
            }

            // Only AGENT_END_CHAT and USER_END_CHAT produce a line item: the agent's name, which
            // may be null, or the end-chat string. The unassigned and stale reasons get their own
            // statuses and no rating options.
            val (agentName, status) = when (endReason) {
                ChatEndReason.STALE_UNASSIGNED -> null to ChatStatus.Stale
                ChatEndReason.USER_END_CHAT_UNASSIGNED -> null to ChatStatus.UserEndedUnassigned
                ChatEndReason.AGENT_END_CHAT -> currentState.agent?.name to ratingChatStatus()
                ChatEndReason.USER_END_CHAT -> stringResolver.endChatMessage() to ratingChatStatus()
                else -> null to ratingChatStatus()
            }

            // The line item is saved before the end state is posted. removeChatData launches its
            // own job, so the removal is not awaited before ENDED is shown.
            coroutineScope.launch(uiContext) {
                agentName?.let { saveLineItemUseCase(it) }
                removeChatData()

                postStateSuspend(
                    currentState.copy(
                        endStep = ENDED,
                        chatStatus = status
                    ),
                    ioContext
                )
            }
        }
    }

    /**
     * Calls the init use case twice in sequence, first with true and then with false, and applies
     * each result before the next call. The bot typing indicator spans both calls.
     */
    private fun initChat() {
        coroutineScope.launch(uiContext) {
            helpBotTypingUseCase(true)
            processInitChatResult(initChatUseCase(true))

            processInitChatResult(initChatUseCase(false))
            helpBotTypingUseCase(false)
        }
    }

    /**
     * Fire-and-forget: callers continue before the data is removed, and a failure reaches the
     * scope's exception handler.
     */
    private fun removeChatData() {
        coroutineScope.launch(uiContext) {
            removeChatDataUseCase()
        }
    }

    /**
     * Does nothing for a chat that has not started. A failure to send the closed event is logged
     * at debug level and does not change the state.
     */
    private fun sendBeaconClosedEvent() {
        coroutineScope.launch(uiContext) {
            if (!chatState.isChatStarted) return@launch
            try {
                chatEventRepository.sendBeaconClosedEvent()
            } catch (caughtThrowable: Throwable) {
                timber.log.Timber.d("Ignoring error sending beacon close event: ${caughtThrowable.message}")
            }
        }
    }

    /**
     * Agents and AgentAssigned both clear chatStatus so an earlier end state is not carried over.
     * Ended goes to handleEndReason, which applies its own guard against ending twice.
     */
    internal suspend fun processInitChatResult(result: InitChatUseCase.Result) {
        withContext<Unit>(ioContext) {
            when (result) {
                is InitChatUseCase.Result.Agents -> postState(
                    currentState.copy(
                        endStep = AGENTS_LOADED,
                        chatAgents = result.agents,
                        chatStatus = null
                    )
                )
                is InitChatUseCase.Result.AgentAssigned -> postState(
                    currentState.copy(
                        endStep = AGENT_ASSIGNED,
                        agent = result.agent,
                        shouldShowFooter = result.shouldShowFooter,
                        chatStatus = null
                    )
                )
                is InitChatUseCase.Result.Ended -> handleEndReason(result.endReason)
            }
        }
    }

    /**
     * Typing updates are launched and not awaited, so rapid start and stop calls may finish out of
     * order.
     */
    private fun userIsTyping() {
        coroutineScope.launch(uiContext) { customerTypingUseCase(true) }
    }

    private fun userStoppedTyping() {
        coroutineScope.launch(uiContext) { customerTypingUseCase(false) }
    }

    /**
     * The picker opens only while the history state is Sparse. Full shows the limit notice
     * instead, and state is not changed on either path.
     */
    private fun handleSelectAttachment() {
        coroutineScope.launch(uiContext) {
            val effect =
                when (checkMaxAttachmentsUseCase.getHistoryState(currentState.chatItems)) {
                    ChatHistoryStateUseCase.HistoryState.Sparse -> ChatEffect.LaunchAttachmentPicker
                    ChatHistoryStateUseCase.HistoryState.Full -> ChatEffect.ShowMaxAttachments
                }

            postEventSuspend(effect, ioContext)
        }
    }

    /**
     * AttachmentUploading is posted before the file is loaded. Only AttachmentUploadException is
     * turned into AttachmentUploadFailed, and on that path AttachmentDone is not posted. Any other
     * throwable reaches the scope's exception handler and ends the chat as a failure.
     */
    private fun handleSelectedAttachment(uri: Uri) {
        coroutineScope.launch(uiContext) {
            try {
                postEventSuspend(ChatEffect.AttachmentUploading, ioContext)

                val attachment = attachmentHelper.loadAttachment(uri)
                sendAttachmentUseCase(attachment.getOriginalUriAsUri(), attachment)

                postEventSuspend(ChatEffect.AttachmentDone, ioContext)
            } catch (exception: AttachmentUploadException) {
                postEventSuspend(ChatEffect.AttachmentUploadFailed(exception), ioContext)
            }
        }
    }
}
