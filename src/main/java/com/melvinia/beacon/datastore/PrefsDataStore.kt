/*
 * Persists the Beacon SDK's identity, user profile, attributes, config, agents, form drafts and
 * flags in one SharedPreferences file, and encodes structured values as JSON strings through
 * MoshiJsonParser. Construction first makes sure an install id exists. It then compares the stored
 * SDK version with the current one and runs the upgrade callback, which by default drops the
 * stored config. Profile writers go through saveStringAndFlag, which also raises the
 * should-identify flag, and changing the beacon id wipes config and agents. Readers fall back to
 * invalidBeacon, empty lists and maps, or EMPTY_PREFILLED_FORM when a key is missing or blank.
 */
package com.melvinia.beacon.datastore

import android.content.SharedPreferences
import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.app.chat.repository.UuidGenerator
import com.melvinia.beacon.common.data.JsonParser
import com.melvinia.beacon.common.data.util.EmailValidator
import com.melvinia.beacon.common.data.util.getString
import com.melvinia.beacon.datastore.MoshiJsonParser.TypedJsonAdapter
import com.melvinia.beacon.internal.core.model.BeaconAuthType
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.ChatConfigApi
import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import com.melvinia.beacon.internal.core.model.SdkVersion
import com.melvinia.beacon.internal.core.model.invalidBeacon
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.model.BeaconConfigOverrides
import com.melvinia.beacon.model.BeaconUser
import com.melvinia.beacon.model.EMPTY_PREFILLED_FORM
import com.melvinia.beacon.model.PreFilledForm
import com.melvinia.beacon.model.SuggestedArticle
import com.melvinia.beacon.model.emptyBeaconConfigOverrides

/**
 * Every collaborator except prefs has a default, so a caller can build the store from a
 * SharedPreferences instance alone. The upgrade callback receives this store while construction is
 * still running.
 */
internal class PrefsDataStore constructor(
    private val prefs: SharedPreferences,
    private val sessionAttributeMapCleaner: SessionAttributeCleaner = SessionAttributeCleaner(),
    userSpecialAttributesValidator: UserAttributeValidator = UserAttributeValidator(SpecialAttributesValidatorFactory.create()),
    private val sdkUpgradeCallback: SdkUpgradeCallback = ResetConfigUpgradeCallback(),
    parser: JsonParser = MoshiJsonParser,
    private val uuidIdGenerator: UuidGenerator = UuidGenerator()
) : BeaconDataStore {

    /**
     * The install id is ensured before the upgrade check, so an upgrade callback that reads the
     * store already sees an id.
     */
    init {
        ensureInstallId()
        checkSdkUpgrade()
    }

    fun setAppId(value: String) {
        prefs.edit()
            .putString(APP_ID_KEY, value)
            .apply()
    }

    override fun getAppId(): String {
        return getString(prefs, APP_ID_KEY)
    }

    /**
     * The old id is read before the write so the comparison sees the previous value. For example,
     * switching from "a" to "b" stores "b", then empties the agents and sets the config to
     * invalidBeacon. Setting "b" again changes nothing else.
     */
    override fun setBeaconId(value: String) {
        val oldValue = getBeaconId()
        prefs.edit()
            .putString(BEACON_ID_KEY, value)
            .apply()

        val valueHasChanged = oldValue != value
        if (valueHasChanged) {
            resetConfigAndAgents()
        }
    }

    override fun getBeaconId(): String {
        return getString(prefs, BEACON_ID_KEY)
    }

    /**
     * There are three outcomes. A blank value removes the stored email without touching the
     * should-identify flag. An invalid one is only logged and the previous email stays. A valid
     * one is stored and flags the customer for identification.
     */
    override fun setEmail(value: String) {
        if (value.isBlank()) {
            prefs.edit().remove(EMAIL_KEY).apply()
            timber.log.Timber.w("Email is empty/blank so removing")
        } else {
            val isValid = EmailValidator.isValid(value)
            if (isValid) {
                saveStringAndFlag(EMAIL_KEY, value)
            } else {
                timber.log.Timber.w("Email: $value *not* saved as was invalid")
            }
        }
    }

    override fun hasEmail(): Boolean {
        return getEmail().isNotEmpty()
    }

    override fun getEmail(): String {
        return getString(prefs, EMAIL_KEY)
    }

    // Switches to an identified user; a signature bound to a different previous email is dropped
    override fun login(email: String, name: String?) {
        setIsVisitor(false)
        setName(name)
        val previousEmail: String = getEmail()
        if (previousEmail != email && getSignature().isNotEmpty()) {
            timber.log.Timber.w("The signature associated with the previous Email: $previousEmail has been removed")
            setSignature("")
        }
        setEmail(email)
    }

    override fun setSignature(value: String) {
        prefs.edit()
            .putString(SIGNATURE_KEY, value)
            .apply()
    }

    override fun getSignature(): String {
        return getString(prefs, SIGNATURE_KEY)
    }

    fun setIsVisitor(isVisitor: Boolean) {
        prefs.edit()
            .putBoolean(IS_VISITOR_KEY, isVisitor)
            .apply()
    }

    /**
     * Defaults to true, so a fresh install counts as a visitor until login or setIsVisitor(false).
     */
    override fun isVisitor(): Boolean {
        return prefs.getBoolean(IS_VISITOR_KEY, true)
    }

    override fun setShouldIdentifyCustomer(shouldIdentify: Boolean) {
        prefs.edit()
            .putBoolean(SHOULD_IDENTIFY_KEY, shouldIdentify)
            .apply()
    }

    /**
     * Defaults to false. saveStringAndFlag sets it to true on every profile write, and within this
     * class only clear resets it.
     */
    override fun shouldIdentifyCustomer(): Boolean {
        return prefs.getBoolean(SHOULD_IDENTIFY_KEY, false)
    }

    fun setInstallId(value: String) {
        prefs.edit()
            .putString(INSTALL_ID_KEY, value)
            .apply()
    }

    override fun getInstallId(): String {
        return getString(prefs, INSTALL_ID_KEY)
    }

    fun setAvatarUrl(avatarUrl: String?) {
        saveStringAndFlag(AVATAR_URL_KEY, avatarUrl)
    }

    /**
     * Nullable profile fields are read directly from prefs with a null default, unlike the
     * non-null fields that go through getString.
     */
    fun getAvatarUrl(): String? {
        return prefs.getString(AVATAR_URL_KEY, null)
    }

    fun setCompany(company: String?) {
        saveStringAndFlag(COMPANY_KEY, company)
    }

    fun getCompany(): String? {
        return prefs.getString(COMPANY_KEY, null)
    }

    fun setJobTitle(jobTitle: String?) {
        saveStringAndFlag(JOB_TITLE_KEY, jobTitle)
    }

    fun getJobTitle(): String? {
        return prefs.getString(JOB_TITLE_KEY, null)
    }

    override fun setName(name: String?) {
        saveStringAndFlag(NAME_KEY, name)
    }

    override fun getName(): String? {
        return prefs.getString(NAME_KEY, null)
    }

    /**
     * Built from the current stored values on each call; nothing is cached.
     */
    override fun getUser(): BeaconUser {
        return BeaconUser(getEmail(), getName(), getCompany(), getJobTitle(), getAvatarUrl(), getUserAttributes())
    }

    /**
     * Stored as a JSON object of string pairs, so mapOf("plan" to "pro") becomes {"plan":"pro"}.
     * An empty map becomes {} and still raises the should-identify flag.
     */
    override fun setUserAttributes(value: Map<String, String>) {
        val jsonValue: String =
            MoshiJsonParser.parameterizedAdapterFor(
                Map::class.java,
                String::class.java,
                String::class.java
            )
                .toJson(value)
        saveStringAndFlag(USER_ATTRIBUTES_KEY, jsonValue)
    }

    /**
     * A missing or blank entry and a stored JSON null both give an empty map. Otherwise the
     * decoded map is copied into a new read-only map. Malformed JSON is not caught here, so the
     * Moshi exception reaches the caller.
     */
    override fun getUserAttributes(): Map<String, String> {
        val jsonValue: String = getString(prefs, USER_ATTRIBUTES_KEY)
        @Suppress("UNCHECKED_CAST") val attributes: Map<String, String>? =
            if (jsonValue.isNotBlank()) {
                val adapter: TypedJsonAdapter<Map<*, *>> =
                    MoshiJsonParser.parameterizedAdapterFor(
                        Map::class.java,
                        String::class.java,
                        String::class.java
                    )
                adapter.fromJson(jsonValue) as Map<String, String>?
            } else {
                null
            }
        return attributes.orEmpty().toMap()
    }

    /**
     * Entries are filtered by SessionAttributeCleaner before encoding. Unlike user attributes,
     * this write does not raise the should-identify flag.
     */
    fun setSessionAttributes(value: Map<String, String>) {
        val sanitisedAttributes: Map<String, String> =
            sessionAttributeMapCleaner.cleanSessionAttributes(value)

        val jsonValue: String =
            MoshiJsonParser.parameterizedAdapterFor(
                Map::class.java,
                String::class.java,
                String::class.java
            )
                .toJson(sanitisedAttributes)

        prefs.edit()
            .putString(SESSION_ATTRIBUTES_KEY, jsonValue)
            .apply()
    }

    /**
     * Stores an encoded empty map ({}) rather than removing the key, so getSessionAttributes then
     * returns an empty map.
     */
    override fun clearSessionAttributes() {
        setSessionAttributes(HashMap())
    }

    /**
     * Decoded the same way as user attributes: a blank entry or JSON null gives an empty map.
     */
    override fun getSessionAttributes(): Map<String, String> {
        val jsonValue: String = getString(prefs, SESSION_ATTRIBUTES_KEY)
        @Suppress("UNCHECKED_CAST") val attributes: Map<String, String>? =
            if (jsonValue.isNotBlank()) {
                val adapter: TypedJsonAdapter<Map<*, *>> =
                    MoshiJsonParser.parameterizedAdapterFor(
                        Map::class.java,
                        String::class.java,
                        String::class.java
                    )
                adapter.fromJson(jsonValue) as Map<String, String>?
            } else {
                null
            }
        return attributes.orEmpty().toMap()
    }

    /**
     * Uses commit, which writes synchronously, where most setters use apply. The returned success
     * flag is ignored.
     */
    override fun setConfig(value: BeaconConfigApi) {
        val jsonValue: String =
            MoshiJsonParser.adapterFor(BeaconConfigApi::class.java).toJson(value)
        prefs.edit()
            .putString(CONFIG_KEY, jsonValue)
            .commit()
    }

    /**
     * The stored config is merged with the stored overrides on every call, so the messaging and
     * feature getters below reflect both.
     */
    override fun getConfig(): BeaconConfigApi {
        val config = loadConfig()
        return config.withOverrides(getBeaconOverrides())
    }

    /**
     * Returns the config without overrides. A missing, blank or JSON-null entry yields
     * invalidBeacon, while malformed JSON throws from Moshi.
     */
    fun loadConfig(): BeaconConfigApi {
        val jsonValue: String = getString(prefs, CONFIG_KEY)
        val config =
            if (jsonValue.isNotBlank()) {
                MoshiJsonParser.adapterFor(BeaconConfigApi::class.java).fromJson(jsonValue)
            } else {
                null
            }
        return config ?: invalidBeacon
    }

    /**
     * A missing or blank overrides entry yields emptyBeaconConfigOverrides(); otherwise decoding
     * matches loadConfig.
     */
    fun getBeaconOverrides(): BeaconConfigOverrides {
        val jsonValue: String = getString(prefs, CONFIG_OVERRIDES_KEY)
        val overrides =
            if (jsonValue.isNotBlank()) {
                MoshiJsonParser.adapterFor(BeaconConfigOverrides::class.java).fromJson(jsonValue)
            } else {
                null
            }
        return overrides ?: emptyBeaconConfigOverrides()
    }

    override fun getAuthType(): BeaconAuthType {
        return getConfig().messaging.authType
    }

    override fun getContactFormConfig(): ContactFormConfigApi {
        return getConfig().messaging.contactForm
    }

    override fun getChatConfig(): ChatConfigApi {
        return getConfig().messaging.chat
    }

    override fun isMessagingEnabled(): Boolean {
        return getConfig().messagingEnabled
    }

    override fun isDocsEnabled(): Boolean {
        return getConfig().docsEnabled
    }

    /**
     * Reads the raw config through loadConfig, so overrides do not affect the company name.
     */
    override fun getCompanyName(): String {
        return loadConfig().companyName
    }

    override fun isPreviousMessagesEnabled(): Boolean {
        return getBeaconOverrides().enablePreviousMessages
    }

    // Messaging counts as enabled unless the overrides say otherwise
    override fun isMessagingEnabledInOverrides(): Boolean {
        return getBeaconOverrides().messagingEnabled ?: true
    }

    override fun updateHasPreviousConversations(hasPreviousConversations: Boolean) {
        prefs.edit()
            .putBoolean(HAS_PREVIOUS_CONVERSATIONS_KEY, hasPreviousConversations)
            .apply()
    }

    override fun hasPreviousConversations(): Boolean {
        return prefs.getBoolean(HAS_PREVIOUS_CONVERSATIONS_KEY, false)
    }

    override fun setPushToken(value: String) {
        prefs.edit()
            .putString(PUSH_TOKEN_KEY, value)
            .apply()
    }

    override fun getPushToken(): String {
        return getString(prefs, PUSH_TOKEN_KEY)
    }

    override fun setPushTokenRegistered(isRegistered: Boolean) {
        prefs.edit()
            .putBoolean(PUSH_TOKEN_REGISTERED_KEY, isRegistered)
            .apply()
    }

    override fun isPushTokenRegistered(): Boolean {
        return prefs.getBoolean(PUSH_TOKEN_REGISTERED_KEY, false)
    }

    /**
     * Defaults to true when the key has never been written.
     */
    override fun showPrefilledCustomFields(): Boolean {
        return prefs.getBoolean(SHOW_PREFILLED_CUSTOM_FIELDS_KEY, true)
    }

    override fun setLogsEnabled(enabled: Boolean) {
        prefs.edit()
            .putBoolean(LOGS_ENABLED_KEY, enabled)
            .apply()
    }

    override fun isLogsEnabled(): Boolean {
        return prefs.getBoolean(LOGS_ENABLED_KEY, false)
    }

    /**
     * Decoded as List<BeaconAgent> through a parameterized adapter. A missing or blank entry, or
     * JSON null, gives an empty list.
     */
    override fun getAgents(): List<BeaconAgent> {
        val jsonValue: String = getString(prefs, AGENTS_KEY)
        val agents: List<BeaconAgent>? =
            if (jsonValue.isNotBlank()) {
                @Suppress("UNCHECKED_CAST") val adapter: TypedJsonAdapter<List<*>> =
                    MoshiJsonParser.parameterizedAdapterFor(
                        List::class.java,
                        BeaconAgent::class.java
                    )
                adapter.fromJson(jsonValue) as List<BeaconAgent>?
            } else {
                null
            }
        return agents.orEmpty()
    }

    /**
     * An empty list is stored as [], which is how resetConfigAndAgents clears the agents.
     */
    override fun setAgents(value: List<BeaconAgent>) {
        val jsonValue: String =
            MoshiJsonParser.parameterizedAdapterFor(List::class.java, BeaconAgent::class.java)
                .toJson(value)
        prefs.edit()
            .putString(AGENTS_KEY, jsonValue)
            .apply()
    }

    override fun setPrefillForm(value: PreFilledForm) {
        val jsonValue: String = MoshiJsonParser.adapterFor(PreFilledForm::class.java).toJson(value)
        prefs.edit()
            .putString(PREFILL_FORM_KEY, jsonValue)
            .apply()
    }

    /**
     * Falls back to EMPTY_PREFILLED_FORM when nothing is stored. clearPrefillForm stores that same
     * value rather than removing the key.
     */
    override fun getPrefillForm(): PreFilledForm {
        val jsonValue: String = getString(prefs, PREFILL_FORM_KEY)
        val form =
            if (jsonValue.isNotBlank()) {
                MoshiJsonParser.adapterFor(PreFilledForm::class.java).fromJson(jsonValue)
            } else {
                null
            }
        return form ?: EMPTY_PREFILLED_FORM
    }

    override fun setSavedContactFormDraft(value: PreFilledForm) {
        val jsonValue: String = MoshiJsonParser.adapterFor(PreFilledForm::class.java).toJson(value)
        prefs.edit()
            .putString(SAVED_CONTACT_FORM_DRAFT_KEY, jsonValue)
            .apply()
    }

    /**
     * Uses the same encoding and fallback as the prefill form, but under its own key, so the two
     * never overwrite each other.
     */
    override fun getSavedContactFormDraft(): PreFilledForm {
        val jsonValue: String = getString(prefs, SAVED_CONTACT_FORM_DRAFT_KEY)
        val form =
            if (jsonValue.isNotBlank()) {
                MoshiJsonParser.adapterFor(PreFilledForm::class.java).fromJson(jsonValue)
            } else {
                null
            }
        return form ?: EMPTY_PREFILLED_FORM
    }

    override fun clearPrefillForm() {
        setPrefillForm(EMPTY_PREFILLED_FORM)
    }

    override fun clearSavedContactFormDraft() {
        setSavedContactFormDraft(EMPTY_PREFILLED_FORM)
    }

    /**
     * Read from its own key and decoded as List<SuggestedArticle>. A missing or blank entry gives
     * an empty list.
     */
    override fun getArticleSuggestions(): List<SuggestedArticle> {
        val jsonValue: String =
            getString(prefs, ARTICLE_SUGGESTION_WITH_LINK_SUPPORT_OVERRIDES)
        val suggestions: List<SuggestedArticle>? =
            if (jsonValue.isNotBlank()) {
                @Suppress("UNCHECKED_CAST") val adapter: TypedJsonAdapter<List<*>> =
                    MoshiJsonParser.parameterizedAdapterFor(
                        List::class.java,
                        SuggestedArticle::class.java
                    )
                adapter.fromJson(jsonValue) as List<SuggestedArticle>?
            } else {
                null
            }
        return suggestions.orEmpty()
    }

    /**
     * Wipes every key, including the install id and SDK version, and then generates a new install
     * id. With the version gone, the next construction compares against SdkVersion.DEFAULT.
     */
    override fun clear() {
        prefs.edit()
            .clear()
            .commit()
        ensureInstallId()
    }

    /**
     * Clears user identity and per-user state but keeps the app id, beacon id, config, overrides,
     * agents and logs flag. The null profile writes go through saveStringAndFlag, so the
     * should-identify flag ends up true. The install id is emptied first so that ensureInstallId
     * generates a new one.
     */
    override fun reset() {
        setEmail("")
        setSignature("")
        setName(null)
        setCompany(null)
        setJobTitle(null)
        setAvatarUrl(null)
        setUserAttributes(HashMap())
        clearSessionAttributes()
        setPushToken("")
        setPushTokenRegistered(false)
        setPrefillForm(EMPTY_PREFILLED_FORM)
        setSavedContactFormDraft(EMPTY_PREFILLED_FORM)
        setIsVisitor(true)
        setInstallId("")
        updateHasPreviousConversations(false)
        ensureInstallId()
    }

    /**
     * Stored under a literal key that is not in the companion object, so clear wipes it but reset
     * leaves it.
     */
    override fun setChatSessionId(isIdentified: Boolean) {
        prefs.edit().putBoolean("com.melvinia.beacon.CHAT_SESSION_IDENTIFIED", isIdentified).apply()
    }

    private fun markShouldIdentify() {
        setShouldIdentifyCustomer(true)
    }

    /**
     * The value and the flag are written in two separate apply calls, and a null value removes the
     * key.
     */
    private fun saveStringAndFlag(
        key: String,
        value: String?
    ) {
        prefs.edit()
            .putString(key, value)
            .apply()
        markShouldIdentify()
    }

    /**
     * Only fills an empty install id, so an existing id survives construction. reset and clear
     * rely on emptying it first.
     */
    fun ensureInstallId() {
        val installId: String = getInstallId()
        if (installId.isEmpty()) {
            setInstallId(uuidIdGenerator.generateId())
        }
    }

    /**
     * Called when the beacon id changes, so the stored agents and config no longer come from the
     * previous beacon id.
     */
    private fun resetConfigAndAgents() {
        setAgents(emptyList())
        setConfig(value = invalidBeacon)
    }

    // Runs the upgrade callback when the stored SDK version is older than this one, then stores this one
    private fun checkSdkUpgrade() {
        // The current version is saved whether or not the callback ran, so a given upgrade is
        // acted on once. The callback runs only when newVersion.compareTo(oldVersion) returns
        // exactly 1.
        val currentSdkVersion = SdkVersion("2.3.2")

        UpgradeChecker.checkUpgrade(
            oldVersion = loadSdkVersion(),
            newVersion = currentSdkVersion
        ) {
            sdkUpgradeCallback.onUpgrade(this)
        }

        saveSdkVersion(currentSdkVersion)
    }

    private fun saveSdkVersion(sdkVersion: SdkVersion) {
        prefs.edit()
            .putString(SDK_VERSION_KEY, sdkVersion.value)
            .apply()
    }

    /**
     * A missing version key reads as SdkVersion.DEFAULT, so a first install or a cleared store is
     * compared against that default.
     */
    private fun loadSdkVersion(): SdkVersion {
        return SdkVersion(
            getString(
                prefs,
                SDK_VERSION_KEY,
                SdkVersion.DEFAULT.value
            )
        )
    }

    /**
     * These are the keys under which every value is stored. Renaming one leaves the data under the
     * old key unread.
     */
    companion object {
        private const val BEACON_ID_KEY: String = "com.melvinia.beacon.BEACON_ID"
        private const val IS_VISITOR_KEY: String = "com.melvinia.beacon.IS_VISITOR"
        private const val APP_ID_KEY: String = "com.melvinia.beacon.APP_ID"
        private const val EMAIL_KEY: String = "com.melvinia.beacon.EMAIL"
        private const val SIGNATURE_KEY: String = "com.melvinia.beacon.SIGNATURE"
        private const val INSTALL_ID_KEY: String = "com.melvinia.beacon.INSTALL_ID"
        private const val AVATAR_URL_KEY: String = "com.melvinia.beacon.AVATAR"
        private const val NAME_KEY: String = "com.melvinia.beacon.NAME"
        private const val SHOULD_IDENTIFY_KEY: String = "com.melvinia.beacon.SHOULD_IDENTIFY_CUSTOMER"
        private const val USER_ATTRIBUTES_KEY: String = "com.melvinia.beacon.USER_ATTRIBUTES"
        private const val SESSION_ATTRIBUTES_KEY: String =
            "com.melvinia.beacon.SESSION_ATTRIBUTES"
        private const val HAS_PREVIOUS_CONVERSATIONS_KEY: String =
            "com.melvinia.beacon.HAS_PREVIOUS_CONVERSATIONS"
        private const val COMPANY_KEY: String = "com.melvinia.beacon.COMPANY"
        private const val JOB_TITLE_KEY: String = "com.melvinia.beacon.JOB_TITLE"
        private const val LOGS_ENABLED_KEY: String = "com.melvinia.beacon.LOGS_ENABLED"
        private const val PUSH_TOKEN_KEY: String = "com.melvinia.beacon.PUSH_TOKEN"
        private const val PUSH_TOKEN_REGISTERED_KEY: String =
            "com.melvinia.beacon.PUSH_TOKEN_REGISTERED"
        private const val SHOW_PREFILLED_CUSTOM_FIELDS_KEY: String =
            "com.melvinia.beacon.SHOW_PREFILLED_CUSTOM_FIELDS"
        private const val CONFIG_KEY: String = "com.melvinia.beacon.CONFIG"
        private const val CONFIG_OVERRIDES_KEY: String = "com.melvinia.beacon.CONFIG_OVERRIDES"
        private const val PREFILL_FORM_KEY: String = "com.melvinia.beacon.PREFILL_FORM"
        private const val SAVED_CONTACT_FORM_DRAFT_KEY: String =
            "com.melvinia.beacon.SAVED_CONTACT_FORM_DRAFT"
        private const val AGENTS_KEY: String = "com.melvinia.beacon.AGENTS"
        private const val SDK_VERSION_KEY: String = "com.melvinia.beacon.SDK_VERSION"
        private const val ARTICLE_SUGGESTION_WITH_LINK_SUPPORT_OVERRIDES: String =
            "com.melvinia.beacon.ARTICLE_SUGGESTION_WITH_LINK_SUPPORT_OVERRIDES"
    }
}
