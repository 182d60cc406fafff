package com.melvinia.beacon.internal.presentation.common

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melvinia.beacon.ui.R

/**
 * Loads chat images into [imageView] with Glide and reports how the load went.
 */
internal class ImageLoader(private val imageView: ImageView) {

    /** Loads a picked (local) file. */
    fun loadUri(uri: Uri, onSuccess: () -> Unit) {
        request().load(uri).listenedBy(onSuccess).into(imageView)
    }

    /** Loads [uri], showing the broken-image picture when it cannot be read. */
    fun loadUriWithFallback(uri: Uri, onSuccess: () -> Unit) {
        request().load(uri).withFallback().listenedBy(onSuccess).into(imageView)
    }

    /** Loads [url] (an address or a local path). */
    fun loadData(url: String, onSuccess: () -> Unit) {
        request().load(url).listenedBy(onSuccess).into(imageView)
    }

    /** Loads [url], showing the broken-image picture when it cannot be loaded. */
    fun loadDataWithFallback(url: String, onSuccess: () -> Unit) {
        request().load(url).withFallback().listenedBy(onSuccess).into(imageView)
    }

    /**
     * Loads a still image: [onStart] before, then [onSuccess] or [onError].
     */
    fun load(url: String?, onSuccess: () -> Unit, onError: () -> Unit, onStart: () -> Unit) {
        onStart()
        request().load(url).listenedBy(onSuccess, onError).into(imageView)
    }

    /**
     * Loads an animated GIF and plays it: [onStart] before, then [onSuccess] or [onError].
     */
    fun loadAnimated(url: String?, onSuccess: () -> Unit, onError: () -> Unit, onStart: () -> Unit) {
        onStart()
        Glide.with(imageView).asGif().load(url).listenedBy(onSuccess, onError).into(imageView)
    }

    private fun request(): RequestBuilder<Drawable> = Glide.with(imageView).asDrawable()

    private fun <T> RequestBuilder<T>.withFallback(): RequestBuilder<T> =
        error(R.drawable.hs_beacon_ic_image_broken)

    private fun <T> RequestBuilder<T>.listenedBy(
        onSuccess: () -> Unit,
        onError: () -> Unit = {}
    ): RequestBuilder<T> = listener(object : RequestListener<T> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
            onError()
            return false
        }

        override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onSuccess()
            return false
        }
    })
}
