/*
 * Shows the contact form and sends it. MessageFormViewModel loads the form through the use cases
 * into load, keeps the picked files in attachments and posts the send outcome to send;
 * MessageFormScreen observes all three, and render redraws from load and send together whenever
 * either changes. The fields are filled from the loaded form once, the draft is saved on every
 * onStop until a message is sent, and a single retry button reloads a failed form or resends a
 * failed message. Picked files are resolved off the main thread and capped at MAX_ATTACHMENTS.
 */
package com.melvinia.beacon.internal.presentation.ui.message

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.app.model.source.ChatEnvelopeSource
import com.melvinia.beacon.internal.data.model.form.FormFieldValues
import com.melvinia.beacon.internal.data.model.form.ReplyAttachment
import com.melvinia.beacon.internal.domain.usecase.attachment.ResolveUrisToAttachmentUseCase
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.presentation.extensions.view.setVisible
import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import com.melvinia.beacon.internal.presentation.ui.message.model.MessageFormData
import com.melvinia.beacon.internal.presentation.ui.message.state.MessageFormState
import com.melvinia.beacon.internal.presentation.ui.message.state.SendSuccess
import com.melvinia.beacon.internal.presentation.ui.message.state.UploadFailed
import com.melvinia.beacon.internal.presentation.ui.message.state.ValidationFailed
import com.melvinia.beacon.message.usecase.LoadMessageFormUseCase
import com.melvinia.beacon.message.usecase.SavePreFilledFormUseCase
import com.melvinia.beacon.message.usecase.SendMessageUseCase
import com.melvinia.beacon.ui.BeaconScreen
import com.melvinia.beacon.ui.R
import com.melvinia.beacon.ui.screenViewModel
import com.melvinia.beacon.usecase.GetConfigUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import timber.log.Timber

/** Where the contact form stands: loading, loaded ([form]), or not loaded. */
internal sealed class MessageFormLoad {
    object Loading : MessageFormLoad()
    data class Loaded(val form: MessageFormState) : MessageFormLoad()
    data class Failed(val error: Throwable) : MessageFormLoad()
}

/** Where sending the form stands: sending, or its outcome (a [ReplyResult] of SendMessageUseCase). */
internal sealed class MessageSend {
    object Sending : MessageSend()
    data class Done(val result: ReplyResult) : MessageSend()
}

/**
 * Loads the contact form (prefilled by the app or from the customer's draft), keeps the picked
 * attachments and sends the message, through the SDK's use cases.
 */
internal class MessageFormViewModel(
    private val getConfig: GetConfigUseCase,
    private val loadMessageForm: LoadMessageFormUseCase,
    private val sendMessage: SendMessageUseCase,
    private val savePreFilledForm: SavePreFilledFormUseCase,
    private val resolveAttachments: ResolveUrisToAttachmentUseCase
) : ViewModel() {

    val load = MutableLiveData<MessageFormLoad>()
    val attachments = MutableLiveData<List<ReplyAttachment>>(emptyList())
    /**
     * Null until the first send; Sending blocks a second send until Done arrives.
     */
    val send = MutableLiveData<MessageSend?>()

    /** The fields were filled from the loaded form once (later they keep what the customer typed). */
    var fieldsFilled = false

    /** The message was sent: no draft is kept any more. */
    val isSent: Boolean
        get() = (send.value as? MessageSend.Done)?.result is SendSuccess

    init {
        // Runs once per view model, so a configuration change keeps the loaded form instead of
        // fetching it again.
        loadForm()
    }

    fun loadForm() {
        load.value = MessageFormLoad.Loading
        viewModelScope.launch {
            // Any exception from either call becomes Failed, logged as a warning, and the screen
            // then offers retry; the result of getConfig is not used, only the call itself.
            load.value = try {
                val form = withContext(Dispatchers.IO) {
                    // The form's settings come with the beacon's config (a stored one will do)
                    getConfig(ChatEnvelopeSource.CACHE)
                    loadMessageForm()
                }
                // Example: groups holding a.pdf, and prefilled b.png and a.pdf, give [a.pdf,
                // b.png]; distinctBy keeps the first, the group's copy. The list is replaced, so a
                // reload drops files picked before it.
                attachments.value = (form.attachmentGroups.flatMap { it.attachments } + form.prefilledAttachments.values)
                    .distinctBy { it.fileName }
                MessageFormLoad.Loaded(form)
            } catch (e: Exception) {
                Timber.w(e, "The contact form could not be loaded")
                MessageFormLoad.Failed(e)
            }
        }
    }

    /**
     * Adds the file at [uri]; false when it cannot be read. One with the same name replaces it.
     */
    suspend fun addAttachment(uri: Uri): Boolean {
        // One URI goes in and at most one attachment comes out; an empty result means the file
        // could not be read.
        val attachment = withContext(Dispatchers.IO) { resolveAttachments.resolve(listOf(uri.toString())) }
            .firstOrNull() ?: return false
        // Example: [a.pdf, b.png] plus a new a.pdf gives [b.png, a.pdf]; the replaced file moves
        // to the end.
        attachments.value = attachments.value.orEmpty().filter { it.fileName != attachment.fileName } + attachment
        return true
    }

    fun send(values: FormFieldValues) {
        // Refuses while a send is running or after a success, so a double tap, or a retry after
        // success, sends nothing.
        if (send.value == MessageSend.Sending || isSent) return
        send.value = MessageSend.Sending
        // The files are captured now; one added while sending is not part of this send.
        val files = attachments.value.orEmpty()
        viewModelScope.launch {
            // Whatever ReplyResult comes back is wrapped in Done for render to tell apart.
            val result = withContext(Dispatchers.IO) { sendMessage(MessageFormData(values), files) }
            send.value = MessageSend.Done(result)
        }
    }

    /** Keeps what the customer typed (and the files picked) as the draft the form opens with next time. */
    fun saveDraft(values: FormFieldValues) {
        // Before Loaded the fields were never filled, so saving would store empty values; after a
        // success there is no draft left to keep.
        if (isSent || load.value !is MessageFormLoad.Loaded) return
        // Attachments are kept as URI strings, which is why onFilePicked asks for lasting read
        // permission.
        savePreFilledForm.save(values.copy(attachments = attachments.value.orEmpty().map { it.file.uri.toString() }))
    }
}

/**
 * The contact form: name, email and subject (as the config asks), the message, attachments, and
 * Send. Missing fields are marked on the fields; a sent message is confirmed, a failed one can be
 * sent again.
 */
internal class MessageFormScreen(private val activity: AppCompatActivity) : BeaconScreen, KoinHolder {

    private val viewModel = screenViewModel(activity) {
        MessageFormViewModel(get(), get(), get(), get(), get())
    }
    private val dataStore: BeaconDataStore = get()

    private val progress: View
    private val status: TextView
    private val retry: Button
    private val form: View
    private val name: EditText
    private val email: EditText
    private val subject: EditText
    private val message: EditText
    private val attachButton: Button
    private val attachmentsHeader: View
    private val attachmentList: LinearLayout
    private val sendButton: Button
    private val sent: View

    /**
     * Registered while the screen is built, since the Activity Result API requires registration
     * before the activity is started; a cancelled pick delivers null and is ignored.
     */
    private val pickFile = activity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        uri?.let { onFilePicked(it) }
    }

    init {
        activity.setContentView(R.layout.hs_beacon_activity_send_message)
        activity.setTitle(R.string.hs_beacon_message_title)
        progress = activity.findViewById<View>(R.id.messageProgress)!!
        status = activity.findViewById<TextView>(R.id.messageStatus)!!
        retry = activity.findViewById<Button>(R.id.messageRetry)!!
        form = activity.findViewById<View>(R.id.messageForm)!!
        name = activity.findViewById<EditText>(R.id.messageName)!!
        email = activity.findViewById<EditText>(R.id.messageEmail)!!
        subject = activity.findViewById<EditText>(R.id.messageSubject)!!
        message = activity.findViewById<EditText>(R.id.messageText)!!
        attachButton = activity.findViewById<Button>(R.id.messageAttachButton)!!
        attachmentsHeader = activity.findViewById<View>(R.id.messageAttachmentsHeader)!!
        attachmentList = activity.findViewById<LinearLayout>(R.id.messageAttachmentList)!!
        sendButton = activity.findViewById<Button>(R.id.messageSendButton)!!
        sent = activity.findViewById<View>(R.id.messageSent)!!

        // Any MIME type may be picked.
        attachButton.setOnClickListener { pickFile.launch(arrayOf("*/*")) }
        sendButton.setOnClickListener { viewModel.send(formValues()) }
        retry.setOnClickListener {
            // One button serves both kinds of failure: a load failure reloads the form, while
            // upload and send errors send the current fields again.
            if (viewModel.load.value is MessageFormLoad.Failed) viewModel.loadForm() else viewModel.send(formValues())
        }
        activity.findViewById<Button>(R.id.messageDoneButton)!!.setOnClickListener { activity.finish() }

        // Both LiveData call the same render, which reads both values, so one is never drawn
        // without the other.
        viewModel.load.observe(activity) { render() }
        viewModel.send.observe(activity) { render() }
        viewModel.attachments.observe(activity) { showAttachments(it) }
    }

    override fun onStop() {
        // Saved on every stop, so leaving the screen or the app keeps the typed text; saveDraft
        // skips a sent or unloaded form.
        viewModel.saveDraft(formValues())
    }

    /** What the customer typed; hidden fields count as empty. */
    private fun formValues(): FormFieldValues = FormFieldValues(
        name = name.valueIfShown(),
        email = email.valueIfShown(),
        subject = subject.valueIfShown(),
        message = message.text.toString().trim()
    )

    /**
     * Fields the config hides count as empty, so text left in them is never submitted or drafted.
     */
    private fun EditText.valueIfShown(): String = if (visibility == View.VISIBLE) text.toString().trim() else ""

    private fun render() {
        val load = viewModel.load.value
        val send = viewModel.send.value
        progress.setVisible(load == MessageFormLoad.Loading || send == MessageSend.Sending)
        retry.setVisible(false)
        status.setVisible(false)
        // A form not yet loaded, or failed, returns early, so the send state is drawn only over a
        // loaded form.
        when (load) {
            is MessageFormLoad.Loaded -> showForm(load.form)
            is MessageFormLoad.Failed -> {
                form.setVisible(false)
                showStatus(activity.getString(R.string.hs_beacon_message_load_failed), retryable = true)
                return
            }
            else -> {
                form.setVisible(false)
                return
            }
        }
        val sending = send == MessageSend.Sending
        // Both buttons are disabled while sending, so no file is added and no second send starts
        // meanwhile.
        sendButton.isEnabled = !sending
        attachButton.isEnabled = !sending
        if (sending) showStatus(activity.getString(R.string.hs_beacon_message_sending), retryable = false)
        val result = (send as? MessageSend.Done)?.result
        // Called with null for every other outcome, which clears marks left by an earlier failed
        // attempt.
        showMissingFields(result as? ValidationFailed)
        // Custom fields get no mark in showMissingFields, so a missing one is reported only
        // through the status text chosen below.
        when (result) {
            is SendSuccess -> {
                // showForm above has just shown the form and hidden the confirmation; success
                // flips both, so that order must stay.
                form.setVisible(false)
                sent.setVisible(true)
            }
            is ValidationFailed -> showStatus(
                activity.getString(
                    if (result.missingFields.customFieldsMissing.isNotEmpty()) R.string.hs_beacon_message_custom_fields_missing
                    else R.string.hs_beacon_message_fields_missing
                ),
                retryable = false
            )
            is UploadFailed -> showStatus(activity.getString(R.string.hs_beacon_message_upload_failed), retryable = true)
            is ReplyResult.ErrorState -> showStatus(activity.getString(R.string.hs_beacon_message_send_failed), retryable = true)
            else -> Unit
        }
    }

    private fun showStatus(text: String, retryable: Boolean) {
        status.text = text
        status.setVisible(true)
        retry.setVisible(retryable)
    }

    private fun showForm(state: MessageFormState) {
        form.setVisible(true)
        sent.setVisible(false)
        val config = state.contactFormConfig
        name.setVisible(config.showName)
        // Email follows isEmailRequired, not the contact form config that name and subject follow.
        email.setVisible(state.isEmailRequired)
        subject.setVisible(config.showSubject)
        attachButton.setVisible(config.allowAttachments)
        // render runs on every change of send state; filling only once keeps what the customer
        // typed, and because the flag lives in the view model a rotation does not refill the
        // fields either.
        if (!viewModel.fieldsFilled) {
            viewModel.fieldsFilled = true
            val prefilled = state.preFilledForm
            // A blank prefilled name falls back to the name in the data store, and then to empty.
            name.setText(prefilled.name?.takeIf { it.isNotBlank() } ?: dataStore.getName().orEmpty())
            email.setText(prefilled.email.orEmpty())
            subject.setText(prefilled.subject)
            message.setText(prefilled.message.orEmpty())
        }
    }

    /** Marks the fields [failed] says are missing, and clears the marks of the others. */
    private fun showMissingFields(failed: ValidationFailed?) {
        val missing = failed?.missingFields
        name.error = if (missing?.isNameMissing == true) activity.getString(R.string.hs_beacon_message_name_missing) else null
        email.error = if (missing?.isEmailMissing == true) activity.getString(R.string.hs_beacon_message_email_missing) else null
        subject.error = if (missing?.isSubjectMissing == true) activity.getString(R.string.hs_beacon_message_subject_missing) else null
        message.error = if (missing?.isMessageMissing == true) activity.getString(R.string.hs_beacon_message_text_missing) else null
    }

    private fun showAttachments(attachments: List<ReplyAttachment>) {
        // The list is rebuilt from scratch on each change; the padding is in pixels.
        attachmentList.removeAllViews()
        attachments.forEach { attachment ->
            val row = TextView(activity)
            row.text = attachment.fileName
            row.setPadding(0, 8, 0, 8)
            attachmentList.addView(row)
        }
        attachmentsHeader.setVisible(attachments.isNotEmpty())
    }

    private fun onFilePicked(uri: Uri) {
        // Example: with 3 files, a fourth pick shows the toast and is dropped. The count is read
        // before the new file is resolved.
        if (viewModel.attachments.value.orEmpty().size >= MAX_ATTACHMENTS) {
            toast(activity.getString(R.string.hs_beacon_message_max_attachments, MAX_ATTACHMENTS))
            return
        }
        // Kept readable for the draft, where the document provider allows it
        try {
            activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            // Without lasting permission the file is still added, but a draft reopened later may
            // not be able to read it.
            Timber.d(e, "No lasting permission for %s", uri)
        }
        activity.lifecycleScope.launch {
            // addAttachment suspends for its IO work, so it runs in the activity's lifecycle
            // scope; an unreadable file ends with a toast.
            if (!viewModel.addAttachment(uri)) toast(activity.getString(R.string.hs_beacon_message_attachment_unreadable))
        }
    }

    private fun toast(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    private companion object {
        /** As many files as a prefilled form may bring. */
        const val MAX_ATTACHMENTS = 3
    }
}
