// Stand-in for Google Sign-In's client (see GoogleSignIn.java).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Opens the stand-in account page, which answers with the stand-in account. */
    public Intent getSignInIntent() {
        return new Intent(context, StandInGoogleAccountActivity.class)
                .putExtra(StandInGoogleAccountActivity.EXTRA_AUDIENCE, options.serverClientId)
                .putExtra(StandInGoogleAccountActivity.EXTRA_EMAIL, options.email);
    }

    /** Nothing is remembered between sign-ins, so there is nothing to forget. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
