// Stand-in for Google Sign-In (play-services-auth): the real one needs Google Play services on the
// device, which this machine and Robolectric lack. The client's sign-in intent opens
// StandInGoogleAccountActivity, which answers at once with the one stand-in Google account (no
// account page); Auth.GoogleSignInApi reads that answer back. The Firebase Auth stand-in signs in
// the account its id token names.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context.getApplicationContext(), options);
    }
}
