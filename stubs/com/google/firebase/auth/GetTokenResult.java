// Stand-in for com.google.firebase.auth.GetTokenResult (Firebase Auth is not served).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    /** The stand-in's id token: "stand-in." followed by the account's uid. */
    public String getToken() {
        return token;
    }
}
