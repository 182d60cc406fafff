package com.veltavik.domain.interactors;

import com.veltavik.core.di.FileManager;
import com.veltavik.core.repository.PhotoRepository;

import j.a.a;

public final class UploadProofFactory implements h.b.e_2<UploadProof> {
    private final a<PhotoRepository> coreProvider;

    /**
     * Holds a GetStop despite its name; it is passed as the route argument of UploadProof.
     */
    private final a<GetStop> routeProvider;

    private final a<UpdateStop> updateStopProvider;

    private final a<FileManager> fileManagerProvider;

    public UploadProofFactory(a<PhotoRepository> coreProvider,
            a<GetStop> routeProvider,
            a<UpdateStop> updateStopProvider,
            a<FileManager> fileManagerProvider) {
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

    public static UploadProofFactory create(a<PhotoRepository> coreProvider,
            a<GetStop> routeProvider,
            a<UpdateStop> updateStopProvider,
            a<FileManager> fileManagerProvider) {
        return new UploadProofFactory(coreProvider, routeProvider, updateStopProvider, fileManagerProvider);
    }

    /**
     * Static so callers holding the four dependencies can skip the holders.
     */
    public static UploadProof newInstance(PhotoRepository core, GetStop route, UpdateStop updateStop,
            FileManager fileManager) {
        return new UploadProof(core, route, updateStop, fileManager);
    }
}
