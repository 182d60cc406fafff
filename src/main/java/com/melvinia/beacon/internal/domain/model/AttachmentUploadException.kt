package com.melvinia.beacon.internal.domain.model

import java.io.FileNotFoundException

/** Which attachment failed to upload, and why. */
internal data class UploadFailure(val fileName: String, val error: Throwable)

/**
 * An attachment could not be read or uploaded.
 */
internal class AttachmentUploadException(val failure: UploadFailure) :
    Exception("Uploading ${failure.fileName} failed", failure.error) {

    /** The file [fileName] could not be read. */
    constructor(fileName: String) : this(UploadFailure(fileName, FileNotFoundException(fileName)))
}
