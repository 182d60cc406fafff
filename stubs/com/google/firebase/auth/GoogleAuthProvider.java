// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth is not served).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    /** The stand-in keys the account by the id token's subject (its email when it can read one). */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
