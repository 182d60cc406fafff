// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth is not served).
package com.google.firebase.auth;

/** A provider's proof of identity: email and password, a Google id token, a phone code. */
public class AuthCredential {
    final String provider;
    /** password: the email; google.com: the id token; phone: the verification id. */
    final String first;
    /** password: the password; phone: the SMS code. */
    final String second;

    AuthCredential(String provider, String first, String second) {
        this.provider = provider;
        this.first = first;
        this.second = second;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider;
    }
}
