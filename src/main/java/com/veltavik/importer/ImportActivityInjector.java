/*
 * Sets injected dependencies on an ImportActivity's fields. The two adapters are stored as Lazy
 * handles, so each one is built only when the activity first calls get().
 */
package com.veltavik.importer;

import com.veltavik.auth.AuthManager;

import dagger.Lazy;

public final class ImportActivityInjector {
    public static void injectAuthManager(ImportActivity instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectLegacyAdapter(ImportActivity instance,
            Lazy<ImportLegacyAdapter> provider) {
        instance.legacyAdapter = provider;
    }

    public static void injectPlacesAdapter(ImportActivity instance,
            Lazy<PlacesApiAdapter> provider) {
        instance.placesAdapter = provider;
    }
}
