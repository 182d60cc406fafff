// Stand-in for com.google.firebase.auth.OAuthProvider (Firebase Auth is not served).
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

/** A provider such as apple.com; the stand-in opens no provider page (see FirebaseAuth). */
public class OAuthProvider extends FederatedAuthProvider {
    private final String providerId;
    final Map<String, String> customParameters;

    private OAuthProvider(String providerId, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.customParameters = customParameters;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    /**
     * This builder takes no scopes, while the real OAuthProvider.Builder also has setScopes.
     */
    public static class Builder {
        private final String providerId;
        private final Map<String, String> customParameters = new HashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder addCustomParameter(String key, String value) {
            customParameters.put(key, value);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, new HashMap<>(customParameters));
        }
    }
}
