package com.melvinia.beacon

import com.melvinia.beacon.internal.core.model.BeaconAuthType
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.ChatConfigApi
import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.model.BeaconUser
import com.melvinia.beacon.model.PreFilledForm
import com.melvinia.beacon.model.SuggestedArticle

/**
 * The SDK's store of identity, config, push token and form drafts (implemented by PrefsDataStore).
 */
internal interface BeaconDataStore {
    fun getAppId(): String
    fun setBeaconId(value: String)
    fun getBeaconId(): String
    fun setEmail(value: String)
    fun hasEmail(): Boolean
    fun getEmail(): String
    fun login(email: String, name: String?)
    fun setSignature(value: String)
    fun getSignature(): String
    fun isVisitor(): Boolean
    fun setShouldIdentifyCustomer(shouldIdentify: Boolean)
    fun shouldIdentifyCustomer(): Boolean
    fun getInstallId(): String
    fun setName(name: String?)
    fun getName(): String?
    fun getUser(): BeaconUser
    fun setUserAttributes(value: Map<String, String>)
    fun getUserAttributes(): Map<String, String>
    fun clearSessionAttributes()
    fun getSessionAttributes(): Map<String, String>
    fun setConfig(value: BeaconConfigApi)
    fun getConfig(): BeaconConfigApi
    fun getAuthType(): BeaconAuthType
    fun getContactFormConfig(): ContactFormConfigApi
    fun getChatConfig(): ChatConfigApi
    fun isMessagingEnabled(): Boolean
    fun isDocsEnabled(): Boolean
    fun getCompanyName(): String
    fun isPreviousMessagesEnabled(): Boolean
    fun isMessagingEnabledInOverrides(): Boolean
    fun updateHasPreviousConversations(hasPreviousConversations: Boolean)
    fun hasPreviousConversations(): Boolean
    fun setPushToken(value: String)
    fun getPushToken(): String
    fun setPushTokenRegistered(isRegistered: Boolean)
    fun isPushTokenRegistered(): Boolean
    fun showPrefilledCustomFields(): Boolean
    fun setLogsEnabled(enabled: Boolean)
    fun isLogsEnabled(): Boolean
    fun getAgents(): List<BeaconAgent>
    fun setAgents(value: List<BeaconAgent>)
    fun setPrefillForm(value: PreFilledForm)
    fun getPrefillForm(): PreFilledForm
    fun setSavedContactFormDraft(value: PreFilledForm)
    fun getSavedContactFormDraft(): PreFilledForm
    fun clearPrefillForm()
    fun clearSavedContactFormDraft()
    fun getArticleSuggestions(): List<SuggestedArticle>
    fun clear()
    fun reset()

    /** The site the beacon belongs to, from its config. */
    fun getSiteId(): String = getConfig().siteId

    /** The product (mailbox) the beacon's chat goes to, from its config. */
    fun getProductId(): String = getConfig().productId

    /** Whether the customer has earlier conversations (kept by the home screen's load). */
    var hasPreviousConversations: Boolean
        get() = hasPreviousConversations()
        set(value) = updateHasPreviousConversations(value)

    /** True when the customer was identified (logged in) with an email, not an anonymous visitor. */
    val isVisitorIdentified: Boolean
        get() = !isVisitor() && hasEmail()

    /** True when the beacon's messaging (conversations API) is on. */
    val isMessagingV2Enabled: Boolean
        get() = isMessagingEnabled()

    /** Set while the customer's properties still have to be sent (the server did not know them). */
    var hasTimedIdentifyCustomerProperties: Boolean
        get() = shouldIdentifyCustomer()
        set(value) = setShouldIdentifyCustomer(value)

    /** True when the home screen should offer the previous messages. */
    fun messagingHasConversations(): Boolean = isPreviousMessagesEnabled() && hasPreviousConversations()

    /** Keeps the beacon [key] the beacon was opened with; a blank key keeps the stored one. */
    fun setCacheKey(key: String) {
        if (key.isNotBlank()) setBeaconId(key)
    }

    /** The articles the app suggests in place of the server's suggestions. */
    fun getSuggestedArticles(): List<SuggestedArticle> = getArticleSuggestions()

    /** The contact form asks for an email while none is stored. */
    val isEmailRequired: Boolean
        get() = !hasEmail()

    /** The form the app prefilled. */
    val userPreFilledForm: PreFilledForm
        get() = getPrefillForm()

    /** The customer's saved contact form draft. */
    var preFilledForm: PreFilledForm
        get() = getSavedContactFormDraft()
        set(value) = setSavedContactFormDraft(value)

    /** Whether custom fields the app prefilled stay visible on the form. */
    val isPrefilledFieldsEnabled: Boolean
        get() = showPrefilledCustomFields()

    /** Drops the contact form draft (after a message was sent). */
    fun clearDraft() = clearSavedContactFormDraft()

    /** Identifies the customer by [email] (entered to see their previous messages). */
    fun saveEmail(email: String) = login(email, getName())

    /** The beacon's config (same as [getConfig]). */
    fun config(): BeaconConfigApi = getConfig()

    /** True when the customer is identified by an email. */
    fun isIdentified(): Boolean = hasEmail()

    /** True once a beacon is set up (its id is stored). */
    fun isSignedIn(): Boolean = getBeaconId().isNotBlank()

    /** What a new chat needs: an email is required while the customer has none. */
    fun getChatSettings(): ChatSettings = ChatSettings(requireEmail = !hasEmail())

    /** Records whether the current chat session was started by an identified customer. */
    fun setChatSessionId(isIdentified: Boolean)

    /** Drops what was cached for the previous chat (the agents list), so the next loads afresh. */
    fun clearChatCache() = setAgents(emptyList())

    /** True when a customer (an email) is stored. */
    fun hasCustomer(): Boolean = hasEmail()

    /** The stored customer's email. */
    fun getCustomerEmail(): String = getEmail()

    /** The customer's attributes sent with a new chat: user attributes, overridden by session ones. */
    fun customData(): Map<String, String> = getUserAttributes() + getSessionAttributes()
}

/** The settings of a new chat. */
internal data class ChatSettings(val requireEmail: Boolean)
