package com.veltavik.di

import com.veltavik.push.PushMessageHandler
import com.veltavik.utils.AppPushHandler
import com.veltavik.utils.locales.AndroidLanguageManager
import com.veltavik.utils.locales.LanguageManager

/**
 * Binds the app's implementations to the interfaces that the component's factories hand out.
 */
object BindingsModule {
    fun providePushHandler(handler: AppPushHandler): PushMessageHandler = handler

    fun provideLanguageManager(languageManager: AndroidLanguageManager): LanguageManager = languageManager
}
