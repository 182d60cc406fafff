// Stand-in for com.google.android.gms.auth.api.Auth of Google Sign-In (play-services-auth), a sign-in
// service that needs Google Play services on the device; see signin/GoogleSignIn.java.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
