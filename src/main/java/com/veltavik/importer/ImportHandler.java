package com.veltavik.importer;

/**
 * Fills the injected fields of an {@link ImportActivity}. The application's navigation action must
 * implement it, or the cast in ImportActivity.onCreate throws.
 */
public interface ImportHandler {
    void handleImport(ImportActivity activity);
}
