/*
 * Shows the customer's earlier conversations as a paged list. Its data lives in
 * ConversationsViewModel, so it outlasts configuration changes, while the screen and its adapter
 * are rebuilt with each activity. The screen dispatches load actions to the StateMediator and
 * observes its viewStates. render switches the progress, status, retry and more views, and hands
 * the kept list to the adapter. The first page is requested once per view model, and a later page
 * is appended, with the page number moved on, only when its state has not been rendered before.
 */
package com.melvinia.beacon.internal.presentation.ui.conversations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.common.state.email.SetEmailResult
import com.melvinia.beacon.feature.conversations.action.ConversationsAction
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.presentation.extensions.view.setVisible
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import com.melvinia.beacon.internal.presentation.mvi.legacy.StateMediator
import com.melvinia.beacon.ui.BeaconScreen
import com.melvinia.beacon.ui.R
import com.melvinia.beacon.ui.screenViewModel
import org.koin.core.component.get

/** Keeps the reducer and the conversations shown so far across configuration changes. */
internal class ConversationsViewModel(reducer: ConversationsReducer) : ViewModel() {
    val mediator = StateMediator(reducer)
    /**
     * Set by the first screen built for this view model, so a recreated activity does not request
     * the first page again.
     */
    var started = false

    /** The conversations shown (later pages add to them), the last page loaded, and the state they came from. */
    var conversations: List<ConversationPreviewApi> = emptyList()
    /**
     * Pages count from 1. The value is raised only when an Unfiltered page is applied, so loadMore
     * always asks for the page after the last one added.
     */
    var page = 1
    /**
     * render compares against this by identity, not equality, to tell a repeated state from a new
     * one.
     */
    var lastState: ReplyResult? = null
}

/**
 * The customer's previous conversations: subject, last message and a mark on those with unread
 * replies, page by page. Driven by [ConversationsReducer].
 */
internal class ConversationsScreen(private val activity: AppCompatActivity) : BeaconScreen, KoinHolder {

    /**
     * The factory lambda takes the reducer from Koin and runs only when screenViewModel has no
     * view model to hand back.
     */
    private val viewModel = screenViewModel(activity) { ConversationsViewModel(get()) }
    private val progress: View
    private val status: TextView
    private val retry: Button
    private val more: Button
    private val adapter = ConversationAdapter()

    init {
        // The content view has to be set before the lookups below, which assert non-null with !!.
        activity.setContentView(R.layout.hs_beacon_activity_conversations)
        activity.setTitle(R.string.hs_beacon_conversations_title)
        progress = activity.findViewById<View>(R.id.conversationsProgress)!!
        status = activity.findViewById<TextView>(R.id.conversationsStatus)!!
        retry = activity.findViewById<Button>(R.id.conversationsRetry)!!
        more = activity.findViewById<Button>(R.id.conversationsMore)!!
        activity.findViewById<RecyclerView>(R.id.conversationsList)!!.also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        more.setOnClickListener { loadMore() }

        val mediator = viewModel.mediator
        mediator.bindLifecycle(activity)
        // Every state the mediator posts goes through render, which alone decides what is visible.
        mediator.viewStates.observe(activity) { render(it) }
        if (!viewModel.started) {
            viewModel.started = true
            loadFirstPage()
        }
    }

    private fun loadFirstPage() {
        // Resetting the page means a retry after a failed first load counts pages from 1 again.
        viewModel.page = 1
        viewModel.mediator.dispatchAction(ConversationsAction.ShowPreviousMessages)
    }

    private fun loadMore() {
        // With two pages applied this asks for page 3, but page only becomes 3 once that result is
        // rendered as new.
        viewModel.mediator.dispatchAction(ConversationsAction.ShowMorePreviousMessages(viewModel.page + 1))
    }

    private fun render(state: ReplyResult) {
        // A state seen again (after a configuration change) is not applied to the list twice
        val isNew = state !== viewModel.lastState
        viewModel.lastState = state
        // Progress shows only for Initial, Loading and LoadingMore. Retry and status are hidden
        // here, and only the empty and error branches below show them again.
        progress.setVisible(state == ReplyResult.Initial || state == ReplyResult.Loading || state == ReplyResult.LoadingMore)
        retry.setVisible(false)
        status.setVisible(false)
        when (state) {
            // The more button hides while a page loads, so no second request starts from it, and
            // the list is left as it is.
            ReplyResult.LoadingMore -> more.setVisible(false)
            is SetEmailResult.Previews -> {
                // A first page replaces the kept list outright, so applying it twice does no harm
                // and needs no isNew check.
                viewModel.conversations = state.conversationPreviews
                showList(state.hasMore)
            }
            is SetEmailResult.Unfiltered -> {
                // Without this check, a repeated Unfiltered page would be appended a second time
                // and the page number would skip ahead.
                if (isNew) {
                    viewModel.conversations = viewModel.conversations + state.previews
                    viewModel.page += 1
                }
                showList(state.hasMore)
            }
            // Empty and Unavailable both clear the list and show the same empty text.
            SetEmailResult.Empty, SetEmailResult.Unavailable -> {
                viewModel.conversations = emptyList()
                showList(false)
                showStatus(activity.getString(R.string.hs_beacon_conversations_empty))
            }
            is ReplyResult.MoreError -> {
                // The pages already loaded stay on screen, since showList resubmits the kept list;
                // only the more button hides, and retry asks again for the next page.
                showList(false)
                showStatus(activity.getString(R.string.hs_beacon_conversations_more_failed))
                retry.setOnClickListener { loadMore() }
                retry.setVisible(true)
            }
            is ReplyResult.ErrorState -> {
                // A failed first load clears the kept list, and retry starts over from page 1.
                viewModel.conversations = emptyList()
                showList(false)
                showStatus(activity.getString(R.string.hs_beacon_conversations_load_failed))
                retry.setOnClickListener { loadFirstPage() }
                retry.setVisible(true)
            }
            else -> Unit
        }
    }

    private fun showList(hasMore: Boolean) {
        // The adapter always receives the whole kept list, never only the rows that changed.
        adapter.submit(viewModel.conversations)
        more.setVisible(hasMore)
    }

    private fun showStatus(text: String) {
        status.text = text
        status.setVisible(true)
    }
}

/** The rows of the previous conversations. */
internal class ConversationAdapter : RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder>() {

    private var conversations: List<ConversationPreviewApi> = emptyList()

    fun submit(list: List<ConversationPreviewApi>) {
        conversations = list
        // Every row is redrawn, which matches submit replacing the entire list.
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = conversations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder =
        ConversationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.hs_beacon_item_conversation, parent, false)
        )

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.bind(conversations[position])
    }

    class ConversationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val subject: TextView = itemView.findViewById<TextView>(R.id.conversationItemSubject)!!
        private val preview: TextView = itemView.findViewById<TextView>(R.id.conversationItemPreview)!!
        private val unread: View = itemView.findViewById<View>(R.id.conversationItemUnread)!!

        fun bind(conversation: ConversationPreviewApi) {
            // A blank subject falls back to a placeholder text, while a blank preview hides its
            // line instead.
            subject.text = conversation.subject.ifBlank {
                itemView.context.getString(R.string.hs_beacon_conversations_no_subject)
            }
            preview.text = conversation.preview
            preview.setVisible(conversation.preview.isNotBlank())
            // The mark shows only for conversations with unread replies, and is hidden again on
            // rows recycled from one that had them.
            unread.setVisible(conversation.hasUnreadReplies)
        }
    }
}
