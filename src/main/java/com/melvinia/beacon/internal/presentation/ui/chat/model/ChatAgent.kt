package com.melvinia.beacon.internal.presentation.ui.chat.model

import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import java.io.Serializable

/** The author of a chat row as the UI shows it. */
internal data class ChatAgent(
    val id: Long,
    val type: AuthorType,
    val displayName: String?,
    val initials: String?,
    val photo: String?
) : Serializable {
    val name: String? get() = displayName
    val avatarUrl: String? get() = photo
    fun name(): String? = displayName
    fun initials(): String? = initials
    fun avatarUrl(): String? = photo
    /** An agent's name is written above their messages; the customer's never is. */
    fun showsName(): Boolean = type == AuthorType.agent && !displayName.isNullOrEmpty()
}
