/*
 * Writes already-built dependencies into a MainActivity's fields, with one static method per
 * field. Each method only assigns, so a field stays unset until its method has run.
 */
package com.veltavik.ui;

import com.veltavik.analytics.chat.ChatService;
import com.veltavik.auth.AuthManager;
import com.veltavik.di.MapViewModelFactory;

public final class MainActivityMembers {

    public static void injectNavigator(
        MainActivity mainActivity,
        MapViewModelFactory.Factory navigator
    ) {
        mainActivity.androidFactory = navigator;
    }

    public static void injectAuthManager(
        MainActivity mainActivity,
        AuthManager authManager
    ) {
        mainActivity.authManager = authManager;
    }

    public static void injectAnalyticsTracker(
        MainActivity mainActivity,
        ChatService chatService
    ) {
        // The ChatService argument is stored in the field named analyticsTracker.
        mainActivity.analyticsTracker = chatService;
    }
}
