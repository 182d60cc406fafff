/*
 * InputStream that always supports mark and reset, delegating directly when the given stream
 * already does.
 */
package com.veltavik.kit.utils

import java.io.ByteArrayInputStream
import java.io.InputStream

class MarkableInputStream(inputStream: InputStream) : InputStream() {

    private val wrapped: InputStream = if (inputStream.markSupported()) {
        inputStream
    } else {
        // Otherwise the whole source is read into memory and closed here.
        ByteArrayInputStream(inputStream.use(InputStream::readBytes))
    }

    override fun available(): Int = wrapped.available()

    override fun close() = wrapped.close()

    override fun mark(readlimit: Int) = wrapped.mark(readlimit)

    override fun markSupported(): Boolean = true

    /**
     * Only single-byte read is forwarded, so bulk reads use InputStream's default loop over
     * read().
     */
    override fun read(): Int = wrapped.read()

    override fun reset()  = wrapped.reset()

    override fun skip(n: Long): Long = wrapped.skip(n)
}
