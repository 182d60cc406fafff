/*
 * Wires the SDK's object graph for Koin. A settings object reads the service locations from system
 * properties, and five modules declare the data layer, the domain use cases, the chat and realtime
 * parts, and push handling. startBeacon puts these modules, plus presentationModule and a small
 * module carrying the Application and the BeaconDataStore, into a koinApplication of its own and
 * hands it to BeaconKoin.start. Each get() is resolved by type when a definition is first needed,
 * so module order does not matter, but every parameter type must be declared in some module.
 * single entries are built once per container and shared, while factory entries are built again on
 * every lookup.
 */
package com.melvinia.beacon.internal.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.a_2
import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.app.chat.repository.ChatIdGenerator
import com.melvinia.beacon.app.chat.repository.ChatMapper
import com.melvinia.beacon.app.chat.repository.ChatRepository
import com.melvinia.beacon.app.chat.repository.SharedPrefsChatDatastore
import com.melvinia.beacon.app.chat.repository.UserRepository
import com.melvinia.beacon.app.chat.repository.UuidGenerator
import com.melvinia.beacon.article.usecase.GetArticleDetailsUseCase
import com.melvinia.beacon.article.usecase.GetArticleSuggestionsUseCase
import com.melvinia.beacon.article.usecase.RateArticleUseCase
import com.melvinia.beacon.article.usecase.SearchArticlesUseCase
import com.melvinia.beacon.chat.usecase.ChatAgentAvailabilityUseCase
import com.melvinia.beacon.chat.usecase.ChatHistoryStateUseCase
import com.melvinia.beacon.chat.usecase.ChatNotificationDisplayUseCase
import com.melvinia.beacon.chat.usecase.ChatValidateEmailUseCase
import com.melvinia.beacon.chat.usecase.CreateChatUseCase
import com.melvinia.beacon.chat.usecase.CustomerTypingUseCase
import com.melvinia.beacon.chat.usecase.GetChatTokenUseCase
import com.melvinia.beacon.chat.usecase.HelpBotTypingUseCase
import com.melvinia.beacon.chat.usecase.InitChatFromCacheUseCase
import com.melvinia.beacon.chat.usecase.InitChatUseCase
import com.melvinia.beacon.chat.usecase.RefreshEventsUseCase
import com.melvinia.beacon.chat.usecase.RemoveChatDataUseCase
import com.melvinia.beacon.chat.usecase.SendAttachmentUseCase
import com.melvinia.beacon.chat.usecase.SendChatMessageUseCase
import com.melvinia.beacon.chat.usecase.SendChatToServerUseCase
import com.melvinia.beacon.chat.usecase.SendLineItemUseCase
import com.melvinia.beacon.chat.usecase.StartChatUseCase
import com.melvinia.beacon.chat.usecase.UploadEventsPostChatCreationUseCase
import com.melvinia.beacon.chat.usecase.UserEndsChatUseCase
import com.melvinia.beacon.common.data.JsonParser
import com.melvinia.beacon.cookies.SharedPrefsCookieDatastore
import com.melvinia.beacon.core.domain.chat.ChatState
import com.melvinia.beacon.core.domain.chat.HelpBot
import com.melvinia.beacon.core.domain.chat.usecase.push.ChatAgentReplyPushUseCase
import com.melvinia.beacon.core.domain.chat.usecase.push.ChatEndedPushUseCase
import com.melvinia.beacon.core.domain.chat.usecase.push.InactivityPushUseCase
import com.melvinia.beacon.core.domain.usecase.chat.realtime.AgentTypingUseCase
import com.melvinia.beacon.core.notifications.push.PushSubscriptionDelegate
import com.melvinia.beacon.core.notifications.push.chat.ChatNotificationDisplayer
import com.melvinia.beacon.core.tracking.events.EventTracker
import com.melvinia.beacon.core.tracking.events.TimelineEventTracker
import com.melvinia.beacon.datastore.MoshiJsonParser
import com.melvinia.beacon.internal.chat.realtime.EventRemovalUseCase
import com.melvinia.beacon.internal.chat.realtime.MessageAddedUseCase
import com.melvinia.beacon.internal.chat.realtime.MessageCountCheckerUseCase
import com.melvinia.beacon.internal.chat.realtime.PusherAuthUseCase
import com.melvinia.beacon.internal.core.api.cookie.CookieDatastore
import com.melvinia.beacon.internal.core.api.cookie.CookieInterceptor
import com.melvinia.beacon.internal.core.model.BeaconArticlesSuggestionConverter
import com.melvinia.beacon.internal.data.local.db.ChatDatabase
import com.melvinia.beacon.internal.data.realtime.ChatEventSynchronizerService
import com.melvinia.beacon.internal.data.realtime.MessageCountChecker
import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.melvinia.beacon.internal.data.realtime.RealtimeEventParser
import com.melvinia.beacon.internal.data.realtime.pusher.PusherAuthorizer
import com.melvinia.beacon.internal.data.realtime.pusher.PusherPresenceChannelEventListener
import com.melvinia.beacon.internal.data.realtime.pusher.PusherPrivateChannelEventListener
import com.melvinia.beacon.internal.data.realtime.pusher.PusherService
import com.melvinia.beacon.internal.data.remote.ApiClient
import com.melvinia.beacon.internal.data.remote.ApiService
import com.melvinia.beacon.internal.data.remote.BeaconConversationRepository
import com.melvinia.beacon.internal.data.remote.RemoteApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatApiService
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.data.remote.chat.RemoteChatApiClient
import com.melvinia.beacon.internal.domain.repository.ConversationRepository
import com.melvinia.beacon.internal.domain.usecase.attachment.ResolveUrisToAttachmentUseCase
import com.melvinia.beacon.internal.domain.usecase.conversation.AttachmentUploaderUseCase
import com.melvinia.beacon.internal.domain.usecase.conversation.CreateConversationUseCase
import com.melvinia.beacon.internal.domain.usecase.conversation.GetConversationsUseCase
import com.melvinia.beacon.internal.domain.usecase.conversation.MarkConversationThreadAsReadUseCase
import com.melvinia.beacon.internal.domain.usecase.conversation.SendReplyUseCase
import com.melvinia.beacon.internal.domain.usecase.conversation.SetEmailForConversationsUseCase
import com.melvinia.beacon.internal.presentation.common.BeaconKoin
import com.melvinia.beacon.internal.presentation.di.presentationModule
import com.melvinia.beacon.internal.storage.drafts.DraftsProvider
import com.melvinia.beacon.message.usecase.LoadMessageFormUseCase
import com.melvinia.beacon.message.usecase.SavePreFilledFormUseCase
import com.melvinia.beacon.message.usecase.SendMessageUseCase
import com.melvinia.beacon.message.usecase.ShowPreviousMessagesUseCase
import com.melvinia.beacon.navigate.custom.CustomNavigateUseCase
import com.melvinia.beacon.push.handler.ChatPushHandler
import com.melvinia.beacon.push.handler.CompositePushHandler
import com.melvinia.beacon.push.handler.ConversationPushHandler
import com.melvinia.beacon.push.handler.PushHandler
import com.melvinia.beacon.sdk.notification.push.NotificationFactory
import com.melvinia.beacon.sdk.notification.push.display.NotificationDisplayer
import com.melvinia.beacon.ui.push.notification.reply.ChatPresenter
import com.melvinia.beacon.ui.push.notification.reply.ConversationPresenter
import com.melvinia.beacon.usecase.GetConfigUseCase
import com.melvinia.beacon.usecase.HomeInitUseCase
import com.melvinia.beacon.usecase.IdentifyCustomerUseCase
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import java.net.URI
import okhttp3.OkHttpClient
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The SDK's services: the settings `veltavik.help.url` (the beacon's REST API),
 * `veltavik.chat.url` (the chat API), `veltavik.chat.realtime.url` (ws://host:port of the realtime
 * service) and `veltavik.chat.realtime.key` (its app key) say where they are.
 */
internal object BeaconSettings {
    /**
     * This is a getter, so System.getProperty is read on every access, not once. The value must
     * end in '/', because Retrofit's baseUrl rejects a path without a trailing slash.
     */
    val helpUrl: String get() = System.getProperty("veltavik.help.url", "http://localhost:8780/help/")
    val chatUrl: String get() = System.getProperty("veltavik.chat.url", "http://localhost:8780/chat/")
    /**
     * Parsed as a URI by the Pusher single in chatModule, which takes the host, the port and, from
     * the scheme, whether to use TLS. The default gives host localhost, port 8781 and no TLS.
     */
    val realtimeUrl: String get() = System.getProperty("veltavik.chat.realtime.url", "ws://localhost:8781")
    /**
     * The app key passed to the Pusher client's constructor when that single is built.
     */
    val realtimeKey: String get() = System.getProperty("veltavik.chat.realtime.key", "stand-in-realtime-key")
}

/** Network, local storage and repositories. */
internal val dataModule = module {
    // MoshiJsonParser is referenced without a constructor call, so every lookup gets the same
    // parser. The retrofit helper installs its converterFactory.
    single<JsonParser> { MoshiJsonParser }
    single<CookieDatastore> { SharedPrefsCookieDatastore(get()) }
    // One OkHttpClient is shared by both Retrofit instances, so the CookieInterceptor, fed by the
    // CookieDatastore above, applies to help and chat requests alike.
    single { OkHttpClient.Builder().addInterceptor(CookieInterceptor(get())).build() }
    // Each service gets its own Retrofit from the retrofit helper. The two get() calls resolve by
    // parameter type to the shared OkHttpClient and the JsonParser.
    single { retrofit(BeaconSettings.helpUrl, get(), get()).create(ApiService::class.java) }
    single { retrofit(BeaconSettings.chatUrl, get(), get()).create(ChatApiService::class.java) }
    // The chat's reducer runs its use cases on the main thread, and some DAO calls are not suspending
    single { Room.databaseBuilder(get(), ChatDatabase::class.java, ChatDatabase.NAME).allowMainThreadQueries().build() }
    // These are factories, not singles: each lookup asks the one ChatDatabase for its DAO again,
    // while the database itself stays a single.
    factory { get<ChatDatabase>().chatEnvelopeDao() }
    factory { get<ChatDatabase>().chatEventDao() }
    factory { get<ChatDatabase>().userDao() }
    factory { get<ChatDatabase>().attachmentDao() }
    factory { get<ChatDatabase>().unfurledMediaDao() }
    single<ChatDatastore> { SharedPrefsChatDatastore(get()) }
    // single<T> registers only the type T. A lookup of ChatIdGenerator therefore gets a
    // UuidGenerator, but a lookup of UuidGenerator itself finds no definition.
    single<ChatIdGenerator> { UuidGenerator() }
    single { ChatMapper() }
    single { UserRepository(get(), get()) }
    // Each get() takes its type from the constructor parameter in the same position. Adding a
    // parameter to a constructor means adding a get() here and declaring that type in some module,
    // or the first lookup fails.
    single { ChatRepository(get(), get(), get(), get(), get()) }
    single { ChatEventRepository(get(), get(), get(), get(), get(), get(), get()) }
    // RemoteChatApiClient and RemoteApiClient are bound only under their interfaces, so code that
    // needs them must ask for ChatApiClient or ApiClient.
    single<ChatApiClient> { RemoteChatApiClient(get(), get(), get(), get()) }
    single<ApiClient> { RemoteApiClient(get(), get()) }
    single<ConversationRepository> { BeaconConversationRepository(get(), get()) }
    // DraftsProvider gets its own SharedPreferences file, opened from the Context bound in
    // startBeacon. MODE_PRIVATE limits that file to the app.
    single { DraftsProvider(get<Context>().getSharedPreferences("com.melvinia.beacon.drafts", Context.MODE_PRIVATE)) }
    single<EventTracker> { TimelineEventTracker() }
}

/** The beacon's use cases: configuration, articles, the contact form and previous messages. */
internal val domainModule = module {
    // Every definition in this module is a factory, so each injection gets a fresh use case, and
    // any state a use case holds lasts only as long as whatever holds that use case.
    factory { IdentifyCustomerUseCase(get(), get()) }
    factory { PushSubscriptionDelegate(get(), get()) }
    factory { GetConfigUseCase(get(), get()) }
    factory { ChatAgentAvailabilityUseCase(get(), get()) }
    factory { BeaconArticlesSuggestionConverter() }
    factory { GetArticleSuggestionsUseCase(get(), get(), get()) }
    factory { HomeInitUseCase(get(), get(), get(), get(), get(), get()) }
    factory { SearchArticlesUseCase(get(), get()) }
    factory { GetArticleDetailsUseCase(get(), get()) }
    factory { RateArticleUseCase(get()) }
    factory { ResolveUrisToAttachmentUseCase(get()) }
    factory { AttachmentUploaderUseCase(get(), get()) }
    factory { CreateConversationUseCase(get(), get(), get(), get(), get()) }
    factory { LoadMessageFormUseCase(get(), get(), get()) }
    factory { SavePreFilledFormUseCase(get()) }
    factory { SendMessageUseCase(get(), get(), get(), get()) }
    factory { GetConversationsUseCase(get()) }
    factory { ShowPreviousMessagesUseCase(get(), get()) }
    factory { SetEmailForConversationsUseCase(get(), get()) }
    factory { MarkConversationThreadAsReadUseCase(get()) }
    factory { SendReplyUseCase(get(), get(), get(), get(), get(), get()) }
    factory { CustomNavigateUseCase(get(), get(), get(), get(), get()) }
}

/** The chat: its state, use cases and realtime channel. */
internal val chatModule = module {
    // ChatState and HelpBot are singles, so every definition that resolves them shares the same
    // instance and the same chat state.
    single { ChatState(get()) }
    single { HelpBot(get(), get(), get()) }
    factory { ChatErrorHandler(get(), get()) }
    factory { SendLineItemUseCase(get(), get()) }
    factory { StartChatUseCase(get(), get(), get(), get()) }
    factory { RefreshEventsUseCase(get(), get(), get()) }
    factory { UploadEventsPostChatCreationUseCase(get(), get(), get()) }
    factory { GetChatTokenUseCase(get(), get()) }
    factory { SendChatToServerUseCase(get(), get(), get(), get()) }
    factory { CreateChatUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { InitChatUseCase(get(), get(), get(), get(), get(), get()) }
    factory { InitChatFromCacheUseCase(get(), get(), get(), get(), get()) }
    factory { SendChatMessageUseCase(get(), get(), get(), get(), get()) }
    factory { SendAttachmentUseCase(get(), get(), get(), get()) }
    factory { RemoveChatDataUseCase(get(), get(), get()) }
    factory { UserEndsChatUseCase(get(), get()) }
    factory { CustomerTypingUseCase(get(), get()) }
    factory { HelpBotTypingUseCase(get()) }
    factory { ChatValidateEmailUseCase(get(), get()) }
    factory { ChatHistoryStateUseCase() }
    factory { ChatNotificationDisplayUseCase(get(), get()) }
    factory { AgentTypingUseCase(get(), get(), get()) }
    factory { MessageAddedUseCase(get(), get()) }
    factory { EventRemovalUseCase(get()) }
    factory { MessageCountCheckerUseCase(get(), get(), get()) }
    factory { PusherAuthUseCase(get(), get()) }
    // PusherAuthorizer is a single because the Pusher options below install it as their
    // authorizer. The Pusher client calls its authorizer when it subscribes to private and
    // presence channels.
    single { PusherAuthorizer(get()) }
    single { RealtimeEventParser(get()) }
    single { RealtimeEventHandler(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { PusherPresenceChannelEventListener(get()) }
    single { PusherPrivateChannelEventListener(get()) }
    // Builds the one Pusher client, with every connection setting taken from BeaconSettings at the
    // moment of the first lookup.
    single {
        // The URI is parsed when this single is first resolved, so an unparsable realtimeUrl makes
        // that first lookup of Pusher fail, not startup.
        val url = URI(BeaconSettings.realtimeUrl)
        // Only the scheme wss turns TLS on; ws or any other scheme connects without it.
        val options = PusherOptions().setHost(url.host).setUseTLS(url.scheme == "wss")
            .setAuthorizer(get<PusherAuthorizer>())
        if (url.port != -1) options.setWsPort(url.port).setWssPort(url.port)
        // realtimeKey is read only here, when the client is built, so changing the property
        // afterwards does not affect this single.
        Pusher(BeaconSettings.realtimeKey, options)
    }
    // The realtime service and the two checkers are singles, so one instance of each serves the
    // whole container.
    single { PusherService(get(), get(), get(), get(), get(), get()) }
    single { MessageCountChecker(get(), get()) }
    single { ChatEventSynchronizerService(get(), get()) }
}

/** Push messages: notifications for chat events and conversation replies, and their replies. */
internal val pushModule = module {
    single { ChatNotificationDisplayer(get()) }
    single { NotificationDisplayer(get()) }
    factory { NotificationFactory() }
    factory { ChatAgentReplyPushUseCase(get(), get(), get()) }
    factory { InactivityPushUseCase(get(), get()) }
    factory { ChatEndedPushUseCase(get(), get()) }
    factory { ChatPushHandler(get(), get(), get(), get()) }
    factory { ConversationPushHandler(get()) }
    // Among these modules, only CompositePushHandler is bound to the PushHandler type.
    // ChatPushHandler and ConversationPushHandler are registered under their own classes, so a
    // lookup of PushHandler yields the composite.
    factory<PushHandler> { CompositePushHandler(get(), get()) }
    factory { ChatPresenter(get()) }
    factory { ConversationPresenter(get()) }
}

/**
 * Builds a Retrofit for one base URL over the given client, converting bodies with the parser's
 * converter factory.
 */
private fun retrofit(baseUrl: String, client: OkHttpClient, parser: JsonParser): Retrofit =
    Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(parser.converterFactory).build()

/** Starts the SDK's own Koin container for [application] (its store is the facade's). */
internal fun startBeacon(application: Application, dataStore: BeaconDataStore = a_2.dataStore) {
    // koinApplication builds a container of its own rather than starting Koin's global one, and
    // BeaconKoin.start receives that container.
    BeaconKoin.start(koinApplication {
        modules(
            module {
                // The Application is bound twice, once as Context and once as Application, because
                // single<Context> registers only the Context type. Room's builder and
                // DraftsProvider resolve Context.
                single<Context> { application }
                single { application }
                single { dataStore }
            },
            dataModule, domainModule, chatModule, pushModule, presentationModule
        )
    })
}
