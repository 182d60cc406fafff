// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth is not served): one in-memory
// account of the stand-in FirebaseAuth.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseUser implements UserInfo {
    final FirebaseAuth auth;
    final String uid;
    String email;
    String displayName;
    String phoneNumber;
    String password;
    /** Linked providers (password, google.com, apple.com, phone) and the key each signs in with. */
    final Map<String, String> providers = new LinkedHashMap<>();

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Always null here; the real SDK returns the account's photo URL if one is set.
     */
    public Uri getPhotoUrl() {
        return null;
    }

    /** One entry per linked provider. */
    public List<? extends UserInfo> getProviderData() {
        synchronized (auth) {
            List<UserInfo> data = new ArrayList<>();
            for (final String providerId : providers.keySet()) {
                // Entries reuse the account's uid and email, while real entries carry each
                // provider's own user id.
                data.add(new UserInfo() {
                    @Override public String getProviderId() { return providerId; }
                    @Override public String getUid() { return uid; }
                    @Override public String getEmail() { return email; }
                });
            }
            return data;
        }
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(this, credential);
    }
}
