// Stand-in for com.google.firebase.auth.FirebaseAuthException (Firebase Auth is not served).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    /** An error code such as ERROR_WRONG_PASSWORD, as the real SDK gives. */
    public String getErrorCode() {
        return errorCode;
    }
}
