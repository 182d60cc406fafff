// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth is not served; a sign-in
// service). Accounts live in memory for the life of the process: email and password accounts
// (create, sign in, link), sign-in-method look-up, password reset (nothing is mailed), sign-out,
// the current user, auth state listeners and an id token ("stand-in." + uid). Google credentials
// sign in the account of the id token's subject (its email when the token carries one), the
// phone flow takes the code PhoneAuthProvider.STAND_IN_SMS_CODE, and a federated provider such as
// apple.com signs in one stand-in account of that provider without opening any page. Errors are
// the real exception types with the real error codes. With the system property
// veltavik.auth.accounts naming a file, the accounts are kept there between runs, as the real
// service keeps them.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every sign-in path finds or creates the account while holding the instance lock, then signIn
 * saves the store and swaps the current user, so each returned Task is already complete when the
 * method returns. The real SDK completes its tasks later, after a round trip to the service.
 */
public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final class Holder {
        static final FirebaseAuth INSTANCE = new FirebaseAuth().load(System.getProperty("veltavik.auth.accounts"));
    }

    private String store;

    private synchronized FirebaseAuth load(String file) {
        store = file;
        if (file == null || !new java.io.File(file).isFile()) return this;
        try {
            JSONArray saved = new JSONArray(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(file)), StandardCharsets.UTF_8));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject o = saved.getJSONObject(i);
                FirebaseUser user = new FirebaseUser(this, o.getString("uid"));
                user.email = o.optString("email", null);
                user.displayName = o.optString("displayName", null);
                user.phoneNumber = o.optString("phoneNumber", null);
                user.password = o.optString("password", null);
                JSONObject providers = o.getJSONObject("providers");
                for (java.util.Iterator<String> it = providers.keys(); it.hasNext(); ) {
                    String id = it.next();
                    user.providers.put(id, providers.getString(id));
                }
                accounts.add(user);
            }
        } catch (Exception e) {
            throw new IllegalStateException("unreadable account file " + file, e);
        }
        return this;
    }

    private synchronized void save() {
        if (store == null) return;
        try {
            JSONArray saved = new JSONArray();
            for (FirebaseUser user : accounts) {
                saved.put(new JSONObject().put("uid", user.uid).put("email", user.email)
                        .put("displayName", user.displayName).put("phoneNumber", user.phoneNumber)
                        .put("password", user.password).put("providers", new JSONObject(user.providers)));
            }
            java.nio.file.Files.write(java.nio.file.Paths.get(store), saved.toString(1).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("can't keep the accounts in " + store, e);
        }
    }

    private final List<FirebaseUser> accounts = new ArrayList<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    /** The stand-in's own: a separate, empty account store (the app uses getInstance()). */
    public FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        setCurrentUser(null);
    }

    /** Like the real SDK, a new listener hears the current state at once. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        // The new listener is called synchronously on the caller's thread before this method
        // returns, whereas the real SDK posts the call to the main thread.
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        FirebaseUser user = getCurrentUser();
        if (user == null) {
            return Tasks.forException(new FirebaseException("Please sign in before trying to get a token."));
        }
        return Tasks.forResult(new GetTokenResult("stand-in." + user.uid));
    }

    /** No redirect flow is ever left pending. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        if (!isEmail(email)) return Tasks.forException(invalidEmail());
        final List<String> methods = new ArrayList<>();
        synchronized (this) {
            FirebaseUser user = byEmail(email);
            if (user != null) {
                for (String providerId : user.providers.keySet()) {
                    if (!providerId.equals(PhoneAuthProvider.PROVIDER_ID)) methods.add(providerId);
                }
            }
        }
        return Tasks.forResult(() -> methods);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!isEmail(email)) return Tasks.forException(invalidEmail());
        synchronized (this) {
            if (byEmail(email) == null) return Tasks.forException(userNotFound());
        }
        return Tasks.forResult(null);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            FirebaseAuthException error = checkNewPasswordAccount(email, password);
            if (error != null) return Tasks.forException(error);
            user = newAccount();
            setPassword(user, email, password);
        }
        return signIn(user, true, EmailAuthProvider.PROVIDER_ID);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!isEmail(email)) return Tasks.forException(invalidEmail());
        FirebaseUser user;
        synchronized (this) {
            user = byEmail(email);
            if (user == null) return Tasks.forException(userNotFound());
            if (user.password == null || !user.password.equals(password)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password."));
            }
        }
        return signIn(user, false, EmailAuthProvider.PROVIDER_ID);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        switch (credential.provider) {
            case EmailAuthProvider.PROVIDER_ID:
                return signInWithEmailAndPassword(credential.first, credential.second);
            case GoogleAuthProvider.PROVIDER_ID: {
                String[] subjectEmailName = readIdToken(credential.first);
                FirebaseUser user;
                boolean isNew = false;
                synchronized (this) {
                    user = byProvider(GoogleAuthProvider.PROVIDER_ID, subjectEmailName[0]);
                    if (user == null && subjectEmailName[1] != null) user = byEmail(subjectEmailName[1]);
                    if (user == null) {
                        user = newAccount();
                        user.email = subjectEmailName[1];
                        user.displayName = subjectEmailName[2];
                        isNew = true;
                    }
                    user.providers.put(GoogleAuthProvider.PROVIDER_ID, subjectEmailName[0]);
                }
                return signIn(user, isNew, GoogleAuthProvider.PROVIDER_ID);
            }
            case PhoneAuthProvider.PROVIDER_ID: {
                FirebaseUser user;
                boolean isNew = false;
                synchronized (this) {
                    FirebaseAuthException error = checkPhoneCredential(credential);
                    if (error != null) return Tasks.forException(error);
                    String phone = phoneOf(credential);
                    user = byProvider(PhoneAuthProvider.PROVIDER_ID, phone);
                    if (user == null) {
                        user = newAccount();
                        user.phoneNumber = phone;
                        user.providers.put(PhoneAuthProvider.PROVIDER_ID, phone);
                        isNew = true;
                    }
                }
                return signIn(user, isNew, PhoneAuthProvider.PROVIDER_ID);
            }
            default:
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                        "The supplied auth credential is malformed or has expired."));
        }
    }

    /** No provider page opens: the provider's one stand-in account signs in. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        String providerId = provider.getProviderId();
        FirebaseUser user;
        boolean isNew = false;
        synchronized (this) {
            user = byProvider(providerId, "stand-in");
            if (user == null) {
                user = newAccount();
                user.email = "stand-in." + providerId.replace(".com", "") + "@example.com";
                user.providers.put(providerId, "stand-in");
                isNew = true;
            }
        }
        return signIn(user, isNew, providerId);
    }

    Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        synchronized (this) {
            if (user.providers.containsKey(credential.provider)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
                        "User has already been linked to the given provider."));
            }
            switch (credential.provider) {
                case EmailAuthProvider.PROVIDER_ID: {
                    FirebaseAuthException error = checkNewPasswordAccount(credential.first, credential.second);
                    if (error != null) return Tasks.forException(error);
                    setPassword(user, credential.first, credential.second);
                    break;
                }
                case GoogleAuthProvider.PROVIDER_ID: {
                    String[] subjectEmailName = readIdToken(credential.first);
                    if (byProvider(GoogleAuthProvider.PROVIDER_ID, subjectEmailName[0]) != null) {
                        return Tasks.forException(credentialInUse());
                    }
                    user.providers.put(GoogleAuthProvider.PROVIDER_ID, subjectEmailName[0]);
                    if (user.email == null) user.email = subjectEmailName[1];
                    if (user.displayName == null) user.displayName = subjectEmailName[2];
                    break;
                }
                case PhoneAuthProvider.PROVIDER_ID: {
                    FirebaseAuthException error = checkPhoneCredential(credential);
                    if (error != null) return Tasks.forException(error);
                    String phone = phoneOf(credential);
                    if (byProvider(PhoneAuthProvider.PROVIDER_ID, phone) != null) {
                        return Tasks.forException(credentialInUse());
                    }
                    user.providers.put(PhoneAuthProvider.PROVIDER_ID, phone);
                    user.phoneNumber = phone;
                    break;
                }
                default:
                    return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                            "The supplied auth credential is malformed or has expired."));
            }
        }
        save();
        return Tasks.forResult(result(user, false, credential.provider));
    }

    private Task<AuthResult> signIn(FirebaseUser user, boolean isNew, String providerId) {
        save();
        setCurrentUser(user);
        return Tasks.forResult(result(user, isNew, providerId));
    }

    private static AuthResult result(final FirebaseUser user, final boolean isNew, final String providerId) {
        final AdditionalUserInfo info = new AdditionalUserInfo() {
            @Override public String getProviderId() { return providerId; }
            @Override public boolean isNewUser() { return isNew; }
        };
        return new AuthResult() {
            @Override public FirebaseUser getUser() { return user; }
            @Override public AdditionalUserInfo getAdditionalUserInfo() { return info; }
        };
    }

    /** The server's side of the account store (as an admin SDK's update of a user): the account's display name. */
    public synchronized void updateDisplayName(String uid, String displayName) {
        for (FirebaseUser user : accounts) if (user.uid.equals(uid)) user.displayName = displayName;
        save();
    }

    private void setCurrentUser(FirebaseUser user) {
        synchronized (this) {
            if (currentUser == user) return;
            currentUser = user;
        }
        // Listeners run on whichever thread signed in or out, after the lock is released, whereas
        // the real SDK delivers these callbacks on the main thread.
        for (AuthStateListener listener : listeners) listener.onAuthStateChanged(this);
    }

    private FirebaseUser newAccount() {
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        accounts.add(user);
        return user;
    }

    private void setPassword(FirebaseUser user, String email, String password) {
        user.email = email;
        user.password = password;
        user.providers.put(EmailAuthProvider.PROVIDER_ID, email.toLowerCase(Locale.ROOT));
    }

    private FirebaseAuthException checkNewPasswordAccount(String email, String password) {
        if (!isEmail(email)) return invalidEmail();
        if (password == null || password.length() < 6) {
            return new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]",
                    "Password should be at least 6 characters");
        }
        if (byEmail(email) != null) {
            return new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account.");
        }
        return null;
    }

    private static FirebaseAuthException checkPhoneCredential(AuthCredential credential) {
        if (credential.first == null || !credential.first.startsWith(PhoneAuthProvider.VERIFICATION_PREFIX)) {
            return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "The verification ID used to create the phone auth credential is invalid.");
        }
        if (!PhoneAuthProvider.STAND_IN_SMS_CODE.equals(credential.second)) {
            return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid.");
        }
        return null;
    }

    private static String phoneOf(AuthCredential credential) {
        return credential.first.substring(PhoneAuthProvider.VERIFICATION_PREFIX.length());
    }

    private FirebaseUser byEmail(String email) {
        for (FirebaseUser user : accounts) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) return user;
        }
        return null;
    }

    private FirebaseUser byProvider(String providerId, String key) {
        for (FirebaseUser user : accounts) {
            if (key != null && key.equals(user.providers.get(providerId))) return user;
        }
        return null;
    }

    /** Subject, email and name of a Google id token (a JWT); an unreadable token is its own subject. */
    private static String[] readIdToken(String idToken) {
        // The token's signature, issuer and expiry are never checked, and a token that is not a
        // JWT still signs in under its own text, whereas the real service verifies the token and
        // rejects one it cannot verify.
        String[] out = {idToken, null, null};
        try {
            String[] parts = idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                    StandardCharsets.UTF_8));
            out[0] = claims.optString("sub", idToken);
            out[1] = claims.has("email") ? claims.getString("email") : null;
            out[2] = claims.has("name") ? claims.getString("name") : null;
        } catch (Exception | Error e) {
            // Not a JWT: keyed by the token text.
        }
        return out;
    }

    private static boolean isEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static FirebaseAuthException invalidEmail() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
    }

    private static FirebaseAuthException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    private static FirebaseAuthException credentialInUse() {
        return new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                "This credential is already associated with a different user account.");
    }
}
