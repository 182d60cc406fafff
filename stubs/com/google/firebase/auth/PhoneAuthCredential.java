// Stand-in for com.google.firebase.auth.PhoneAuthCredential (Firebase Auth is not served).
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential(String verificationId, String smsCode) {
        super(PhoneAuthProvider.PROVIDER_ID, verificationId, smsCode);
    }

    public String getSmsCode() {
        return second;
    }
}
