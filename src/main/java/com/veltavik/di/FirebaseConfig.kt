package com.veltavik.di

/**
 * The keys of the Firebase project the app talks to. The services behind them are stand-ins here
 * (stubs/), so each key is a setting (a system property) with a stand-in default.
 */
object FirebaseConfig {
    val apiKey: String get() = System.getProperty("veltavik.firebase.apiKey", "stand-in-api-key")

    val dynamicLinkDomain: String get() = System.getProperty("veltavik.firebase.linkDomain", "veltavik.page.link")

    val googleClientId: String get() = System.getProperty("veltavik.firebase.googleClientId", "stand-in.apps.googleusercontent.com")

    @JvmStatic
    val placeholder: String get() = System.getProperty("veltavik.firebase.placeholder", "")
}
