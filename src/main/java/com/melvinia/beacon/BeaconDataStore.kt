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
}
