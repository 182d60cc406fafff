// Stand-in for Auth.GoogleSignInApi (see GoogleSignIn.java): reads the stand-in account page's answer.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    /** Null for no answer; an answer without an account is a cancelled sign-in. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) return null;
        String idToken = data.getStringExtra(StandInGoogleAccountActivity.EXTRA_ID_TOKEN);
        if (idToken == null) return new GoogleSignInResult(null, Status.RESULT_CANCELED);
        GoogleSignInAccount account = new GoogleSignInAccount(
                data.getStringExtra(StandInGoogleAccountActivity.EXTRA_ID),
                idToken,
                data.getStringExtra(StandInGoogleAccountActivity.EXTRA_EMAIL_ADDRESS),
                data.getStringExtra(StandInGoogleAccountActivity.EXTRA_NAME));
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }
}
