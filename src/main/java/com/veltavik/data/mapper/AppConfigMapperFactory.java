/*
 * Supplies AppConfigMapper instances for Dagger, each constructed with a String taken from the
 * injected provider.
 */
package com.veltavik.data.mapper;

public final class AppConfigMapperFactory implements dagger.internal.Factory<AppConfigMapper> {
    private final javax.inject.Provider<String> documentKey;

    public AppConfigMapperFactory(javax.inject.Provider<String> documentKey) {
        this.documentKey = documentKey;
    }

    /**
     * The String is read at each call rather than once in the constructor, so every mapper gets
     * the value the provider returns at that moment.
     */
    @Override
    public AppConfigMapper get() {
        return newInstance(documentKey.get());
    }

    public static AppConfigMapperFactory create(javax.inject.Provider<String> documentKey) {
        return new AppConfigMapperFactory(documentKey);
    }

    public static AppConfigMapper newInstance(String documentKey) {
        return new AppConfigMapper(documentKey);
    }
}
