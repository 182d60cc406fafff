// Stand-in for com.google.firebase.auth.UserInfo (Firebase Auth is not served).
package com.google.firebase.auth;

/** One provider's view of an account: password, google.com, apple.com, phone (or firebase). */
public interface UserInfo {
    String getProviderId();

    String getUid();

    String getEmail();
}
