/*
 * Runs the chat as an MVI view. An MviViewModel wrapped around a ChatReducer from Koin takes
 * ChatActions from the screen, and its states come back to render while its one-shot effects come
 * back to reactTo. The last rendered state is kept so the input handlers can choose between a
 * message and an e-mail and can tell whether the chat has ended. Typing is reported only when the
 * input changes between empty and non-empty. The rating starts either from render, once the chat
 * has ended with rating enabled, or from a ShowRatingDialog effect; when the rating view reports
 * back, the chat is ended if needed and the screen closes.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.presentation.extensions.view.hide
import com.melvinia.beacon.internal.presentation.extensions.view.scrollToEnd
import com.melvinia.beacon.internal.presentation.extensions.view.setVisible
import com.melvinia.beacon.internal.presentation.extensions.view.show
import com.melvinia.beacon.internal.presentation.extensions.views.addTextChangeListener
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewState.ChatStatus
import com.melvinia.beacon.internal.presentation.ui.chat.rating.ChatRatingView
import com.melvinia.beacon.ui.R
import com.melvinia.common.mvi.MviView
import com.melvinia.common.mvi.MviViewModel
import org.koin.core.component.get
import shared.core.android.lifecycle.EventObserver

/**
 * The chat screen: the conversation with the team, a field to write and send messages and
 * files, and, once the chat ends, its rating. Driven by [ChatReducer].
 */
internal class ChatActivity : AppCompatActivity(), MviView<ChatAction, ChatViewState, ChatEffect>, KoinHolder {

    @Suppress("UNCHECKED_CAST")
    override val viewModel: MviViewModel<ChatAction, ChatViewState, ChatEffect> by lazy {
        // The factory ignores modelClass and always builds an MviViewModel on a ChatReducer from
        // Koin. ViewModelProvider calls it only when the activity's store holds no model yet, so
        // the reducer survives recreation.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MviViewModel(get<ChatReducer>()) as T
        })[MviViewModel::class.java] as MviViewModel<ChatAction, ChatViewState, ChatEffect>
    }

    private lateinit var ratingView: ChatRatingView
    private lateinit var history: RecyclerView
    private lateinit var input: EditText
    private lateinit var sendButton: Button
    /**
     * The callbacks read viewModel only when a row is tapped, which is after onCreate.
     */
    private val adapter = ChatAdapter(
        onResendMessage = { viewModel.dispatch(ChatAction.ResendMessage(it.id)) },
        onResendAttachment = { viewModel.dispatch(ChatAction.ResendAttachment(it.eventId)) },
        onOpenAttachment = { viewModel.dispatch(ChatAction.OpenAttachment(it)) }
    )

    /** The rating was started once (by the end of the chat or by leaving it). */
    private var ratingStarted = false
    /**
     * The last typing state sent, so UserTyping and UserStoppedTyping go out only on a change.
     */
    private var isTyping = false
    /**
     * Holds initialState until the first render. The input handlers read it instead of asking the
     * view model.
     */
    private var lastState: ChatViewState = ChatViewState.initialState()

    /**
     * Registered at construction, because the Activity Result API needs registration before the
     * activity starts. A cancelled pick gives null and dispatches nothing.
     */
    private val pickAttachment = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { viewModel.dispatch(ChatAction.SelectedAttachment(it)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before the layout is inflated.
        setTheme(R.style.hs_beacon_Chat)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hs_beacon_activity_chat)

        history = findViewById(R.id.chatHistoryRecycler)!!
        // stackFromEnd keeps a short conversation at the bottom, next to the compose bar.
        history.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        history.adapter = adapter
        input = findViewById(R.id.chatComposeMessageInput)!!
        sendButton = findViewById(R.id.chatComposeSendButton)!!

        input.addTextChangeListener { text -> onInputChanged(text) }
        sendButton.setOnClickListener { submitInput() }
        findViewById<View>(R.id.chatAttachmentIcon)!!.setOnClickListener { viewModel.dispatch(ChatAction.SelectAttachment) }
        findViewById<View>(R.id.btnExit)!!.setOnClickListener { onEndChatClicked() }

        ratingView = ChatRatingView.create(this)
        ratingView.resultLiveData.observe(this, EventObserver { onRatingDone() })

        MviView.MviViewBinder.bind(this, this)
        // SessionCheck is sent only on a fresh start. After recreation, the view model still has
        // its state and the rating view restores its own from the Bundle.
        if (savedInstanceState == null) {
            viewModel.dispatch(ChatAction.SessionCheck(isChatCreated = false))
        } else {
            ratingView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ratingView.saveState(outState)
    }

    override fun onDestroy() {
        // isFinishing tells a real close apart from a configuration change, so BeaconClosed is not
        // sent on rotation.
        if (isFinishing) viewModel.dispatch(ChatAction.BeaconClosed)
        super.onDestroy()
    }

    override fun render(state: ChatViewState) {
        // Stored first, so the input handlers see the state that is now drawn.
        lastState = state
        adapter.submitList(state.chatItems)
        state.agent?.let { ratingView.setAssignedAgent(it) }

        val ended = state.isEnded
        findViewById<View>(R.id.chatComposeBarContainer)!!.setVisible(!ended)
        findViewById<TextView>(R.id.chatEndedView)!!.setVisible(ended)
        findViewById<View>(R.id.btnExit)!!.setVisible(!ended)
        findViewById<View>(R.id.chatAttachmentIcon)!!.setVisible(state.shouldShowFooter && !ended)
        findViewById<ProgressBar>(R.id.chatComposeProgress)!!.setVisible(state.isSendingMessages)
        // Uses the same rule as onInputChanged, which runs between renders.
        sendButton.isEnabled = !ended && input.text.isNotBlank()

        val status = state.chatStatus
        // For example, when the chat has ended, rating is enabled and the rating has not yet
        // started, the rating starts, and ratingStarted then blocks it on every later render.
        if (ended && status is ChatStatus.RatingChatStatus && status.ratingEnabled && !ratingStarted) {
            startRating()
        }
    }

    override fun reactTo(event: ChatEffect) {
        when (event) {
            ChatEffect.Exit -> finish()
            ChatEffect.ScrollToBottom -> history.scrollToEnd()
            ChatEffect.ShowAlreadyEnded -> toast(R.string.hs_beacon_chat_already_ended)
            ChatEffect.ShowRatingDialog -> startRating()
            ChatEffect.LaunchAttachmentPicker -> pickAttachment.launch("*/*")
            ChatEffect.ShowMaxAttachments -> toast(R.string.hs_beacon_chat_max_attachments)
            // The next render sets this progress bar again from isSendingMessages.
            ChatEffect.AttachmentUploading -> findViewById<View>(R.id.chatComposeProgress)!!.show()
            ChatEffect.AttachmentDone -> findViewById<View>(R.id.chatComposeProgress)!!.hide()
            is ChatEffect.AttachmentUploadFailed -> {
                findViewById<View>(R.id.chatComposeProgress)!!.hide()
                toast(R.string.hs_beacon_chat_attachment_upload_failed)
            }
            is ChatEffect.OpenAttachment -> openAttachment(event.uri)
            ChatEffect.AttachmentNotFound -> toast(R.string.hs_beacon_chat_attachment_not_found)
        }
    }

    private fun onInputChanged(text: CharSequence) {
        sendButton.isEnabled = !lastState.isEnded && text.isNotBlank()
        // Typing counts any character, but sending needs a non-blank one: input of two spaces
        // reports typing yet leaves the button disabled.
        val typing = text.isNotEmpty()
        if (typing == isTyping) return
        isTyping = typing
        viewModel.dispatch(if (typing) ChatAction.UserTyping else ChatAction.UserStoppedTyping)
    }

    /** Sends what was written: the e-mail address the help bot asked for, or a message. */
    private fun submitInput() {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        // Clearing fires onInputChanged with empty text, so UserStoppedTyping is dispatched before
        // the message or the e-mail.
        input.text.clear()
        viewModel.dispatch(
            if (lastState.isAwaitingEmail) ChatAction.NewEmail(text) else ChatAction.SubmitMessage(text)
        )
    }

    private fun onEndChatClicked() {
        // The exit button ends the chat without asking for a transcript.
        viewModel.dispatch(ChatAction.EndChatAction(sendTranscript = false))
    }

    private fun startRating() {
        // Set first, so the check in render does not start the rating a second time.
        ratingStarted = true
        input.clearFocus()
        ratingView.dispatchCloseRequest()
    }

    /** The rating is over: the chat ends (if it has not) and the screen closes. */
    private fun onRatingDone() {
        // Leaving through the rating before the chat has ended sends EndChatRequest; a chat that
        // has already ended simply closes.
        if (!lastState.isEnded) viewModel.dispatch(ChatAction.EndChatRequest)
        finish()
    }

    private fun openAttachment(uri: Uri) {
        // The viewer gets read access to the uri. When no app can show it, the not-found toast is
        // shown.
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast(R.string.hs_beacon_chat_attachment_not_found)
        }
    }

    private fun toast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
