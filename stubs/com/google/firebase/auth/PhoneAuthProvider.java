// Stand-in for com.google.firebase.auth.PhoneAuthProvider (Firebase Auth is not served).
// No SMS is sent: a valid E.164 number gets onCodeSent at once with the verification id
// "stand-in:<number>", the code to type is STAND_IN_SMS_CODE (123456, like Firebase's test
// numbers), and onCodeAutoRetrievalTimeOut follows after the timeout on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";
    /** The one SMS code the stand-in accepts. */
    public static final String STAND_IN_SMS_CODE = "123456";
    static final String VERIFICATION_PREFIX = "stand-in:";

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (!options.phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect."));
            return;
        }
        final String verificationId = VERIFICATION_PREFIX + options.phoneNumber;
        callbacks.onCodeSent(verificationId, new ForceResendingToken());
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), options.timeoutMillis);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
