// Stand-in for com.google.firebase.auth.SignInMethodQueryResult (Firebase Auth is not served).
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {
    /** The sign-in methods of the email: password, emailLink, google.com, apple.com. */
    List<String> getSignInMethods();
}
