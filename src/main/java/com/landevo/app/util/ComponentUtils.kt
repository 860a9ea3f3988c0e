/*
 * Loads an image URI into an ImageView with Glide, building one request whose options follow the
 * flags, with a 30-second timeout, a placeholder and a fallback error drawable.
 */
package com.landevo.app.util

import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.landevo.app.R

import timber.log.Timber

fun loadImage(
    imageUrl: Uri?,
    imageView: ImageView,
    @DrawableRes imagePlaceholder: Int = R.color.ash,
    skipCache: Boolean = false,
    animate: Boolean = true,
    isCircleImageView: Boolean = false,
) {

    try {
        // An empty URI with a custom placeholder only shows that placeholder; with the default ash
        // placeholder, or a null URI, the request still goes to Glide.
        if (imageUrl?.toString()?.isEmpty() == true && imagePlaceholder != R.color.ash) {
            imageView.setImageResource(imagePlaceholder)

            return
        }

        var loadImage = Glide.with(imageView.context)
            .load(imageUrl)
            .timeout(30000) // 30 seconds
            .placeholder(imagePlaceholder)
            .priority(Priority.IMMEDIATE)
            .error(R.drawable.fallback_placeholder)

        // Circle image views get no cross-fade.
        if (!isCircleImageView) {
            loadImage = loadImage.transition(DrawableTransitionOptions.withCrossFade(500))
        }


        // Turning off animation also drops transformations.
        if (!animate) {
            loadImage = loadImage.dontAnimate().dontTransform()
        }

        // Bypasses both the disk and memory caches, so the image is fetched fresh.
        if (skipCache) {
            loadImage = loadImage
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
        }

        loadImage.into(imageView)

    } catch (e: Exception) {
        // Errors while building the request are only logged at debug level.
        Timber.d(e)
    }
}

/**
 * Loads this URI into [imageView] through [loadImage], with [placeholderId] shown until the image
 * arrives (the ash colour by default).
 */
fun Uri?.loadImage(imageView: ImageView, @DrawableRes placeholderId: Int = R.color.ash) =
    loadImage(this, imageView, placeholderId)
