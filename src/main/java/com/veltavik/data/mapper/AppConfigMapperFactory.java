package com.veltavik.data.mapper;

public final class AppConfigMapperFactory implements h.b.e_2<AppConfigMapper> {
    private final j.a.a<String> documentKey;

    public AppConfigMapperFactory(j.a.a<String> documentKey) {
        this.documentKey = documentKey;
    }

    @Override
    public AppConfigMapper get() {
        // The key is read on each get(), not when the factory is constructed.
        return newInstance(documentKey.get());
    }

    public static AppConfigMapperFactory create(j.a.a<String> documentKey) {
        return new AppConfigMapperFactory(documentKey);
    }

    /**
     * Passes the key straight to the AppConfigMapper constructor.
     */
    public static AppConfigMapper newInstance(String documentKey) {
        return new AppConfigMapper(documentKey);
    }
}
