package com.veltavik.domain.interactors;

import com.veltavik.core.di.FileManager;
import com.veltavik.core.repository.PhotoRepository;

import javax.inject.Provider;

public final class UploadProofFactory implements dagger.internal.Factory<UploadProof> {
    private final Provider<PhotoRepository> coreProvider;

    /**
     * Holds a StopFetcher despite its name; it is passed as the route argument of UploadProof.
     */
    private final Provider<StopFetcher> routeProvider;

    private final Provider<UpdateStop> updateStopProvider;

    private final Provider<FileManager> fileManagerProvider;

    public UploadProofFactory(Provider<PhotoRepository> coreProvider,
            Provider<StopFetcher> routeProvider,
            Provider<UpdateStop> updateStopProvider,
            Provider<FileManager> fileManagerProvider) {
        this.coreProvider = coreProvider;
        this.routeProvider = routeProvider;
        this.updateStopProvider = updateStopProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public UploadProof get() {
        // The four holders are read left to right on each call, in the order newInstance and
        // UploadProof's constructor expect.
        return newInstance(coreProvider.get(), routeProvider.get(), updateStopProvider.get(), fileManagerProvider.get());
    }

    public static UploadProofFactory create(Provider<PhotoRepository> coreProvider,
            Provider<StopFetcher> routeProvider,
            Provider<UpdateStop> updateStopProvider,
            Provider<FileManager> fileManagerProvider) {
        return new UploadProofFactory(coreProvider, routeProvider, updateStopProvider, fileManagerProvider);
    }

    /**
     * Static so callers holding the four dependencies can skip the holders.
     */
    public static UploadProof newInstance(PhotoRepository core, StopFetcher route, UpdateStop updateStop,
            FileManager fileManager) {
        return new UploadProof(core, route, updateStop, fileManager);
    }
}
