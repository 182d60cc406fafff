/*
 * Supplies UploadProof objects to Dagger. get() resolves a PhotoRepository, a StopFetcher, an
 * UpdateStop and a FileManager, then passes them through newInstance to the UploadProof
 * constructor. The UpdateStop it needs is itself built from a StopRepository, an UpdateRoute and a
 * Transaction, as UpdateStop's newInstance shows.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.di.FileManager;
import com.veltavik.core.repository.PhotoRepository;

import javax.inject.Provider;

public final class UploadProofFactory implements dagger.internal.Factory<UploadProof> {
    private final Provider<PhotoRepository> coreProvider;

    /**
     * Yields a StopFetcher, which the constructor receives as its getStop argument.
     */
    private final Provider<StopFetcher> getStopProvider;

    private final Provider<UpdateStop> updateStopProvider;

    private final Provider<FileManager> fileManagerProvider;

    public UploadProofFactory(Provider<PhotoRepository> coreProvider,
            Provider<StopFetcher> getStopProvider,
            Provider<UpdateStop> updateStopProvider,
            Provider<FileManager> fileManagerProvider) {
        this.coreProvider = coreProvider;
        this.getStopProvider = getStopProvider;
        this.updateStopProvider = updateStopProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public UploadProof get() {
        // The providers resolve in field order on every call, so this factory never reuses an
        // UploadProof.
        return newInstance(coreProvider.get(), getStopProvider.get(), updateStopProvider.get(), fileManagerProvider.get());
    }

    public static UploadProofFactory create(Provider<PhotoRepository> coreProvider,
            Provider<StopFetcher> getStopProvider,
            Provider<UpdateStop> updateStopProvider,
            Provider<FileManager> fileManagerProvider) {
        return new UploadProofFactory(coreProvider, getStopProvider, updateStopProvider, fileManagerProvider);
    }

    public static UploadProof newInstance(PhotoRepository core, StopFetcher getStop, UpdateStop updateStop,
            FileManager fileManager) {
        return new UploadProof(core, getStop, updateStop, fileManager);
    }
}
