package com.veltavik.auth;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The signed-in account of this session. Written in Java so that Kotlin callers may read
 * {@code isLoggedIn} and {@code userId} both as properties and as calls.
 */
public interface AuthManager {
    boolean isLoggedIn();

    /** The account's id, or null when signed out. */
    String getUserId();

    String getEmail();

    String getDisplayName();

    String getPhoneNumber();

    /** The sign-in providers linked to the account (password, google.com, apple.com, phone). */
    List<String> getProviderIds();

    /** Suspends until the signed-in session ends (a log-out here or elsewhere, an expired token). */
    Object awaitSessionExpired(Continuation<? super Unit> continuation);

    void logout();
}
