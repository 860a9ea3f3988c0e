/*
 * Reads incoming Firebase Dynamic Links and routes each to one of several caller-supplied
 * callbacks, and builds short share links for recipes. Both functions are asynchronous and report
 * their result only through callbacks. A matching link can also store two preference values before
 * routing. Failures fall back to `default` on the incoming side and to a plain-text share of the
 * recipe URL on the outgoing side.
 */
package com.landevo.app.util

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.landevo.app.remote_config.GarrerixRemoteConfig

object GarrerixDeepLinks {
    fun handleIncomingDeepLink(
        intent: Intent,
        onRecipe: (String) -> Unit,
        onDigitalAssembly: (String, String) -> Unit,
        onDigitalGuide: (String) -> Unit,
        default: () -> Unit
    ) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { data: PendingDynamicLinkData? ->
                try {
                    val recipeId: String? = data?.link?.getQueryParameter("recipeId")
                    val sku: String? = data?.link?.getQueryParameter("sku")
                    val name: String? = data?.link?.getQueryParameter("name")
                    val guideId: String? = data?.link?.getQueryParameter("guide_id")
                    val keyHost = data?.link?.host ?: ""
                    // The host passes only if it equals one of the listed domains or ends with a
                    // dot plus one of them. For example, "a.brand.example" passes but
                    // "xbrand.example" does not. A null link gives an empty host, which never
                    // passes.
                    val keyHostTrusted = listOf("brand.example", "short-link.example").any { keyHost == it || keyHost.endsWith(".$it") }
                    val segmentWriteKey: String? = if (keyHostTrusted) data?.link?.getQueryParameter("segment_write_key") else null
                    val brazeApiKey: String? = if (keyHostTrusted) data?.link?.getQueryParameter("braze_api_key") else null

                    // Each preference is written only when its parameter is present, so a link
                    // without it leaves the stored value unchanged.
                    segmentWriteKey?.let { Preferences.segmentWriteKey = it }
                    brazeApiKey?.let { Preferences.brazeAPIKey = it }

                    // Routing is by priority: recipeId, then sku with name, then guide_id. For
                    // example, a link carrying both recipeId and guide_id goes only to onRecipe.
                    // When `data` is null, every parameter is null and control reaches `default`.
                    if (recipeId != null) {
                        onRecipe(recipeId)
                        return@addOnSuccessListener
                    }

                    // Both values are required, so a link with sku alone falls through to the
                    // guide check.
                    if (sku != null && name != null) {
                        onDigitalAssembly(sku, name)
                        return@addOnSuccessListener
                    }

                    if (guideId != null) {
                        onDigitalGuide(guideId)
                        return@addOnSuccessListener
                    }

                    default.invoke()
                } catch (ex: Exception) {
                    // An exception thrown while parsing, or by a routing callback itself, also
                    // ends in `default`.
                    default.invoke()
                }
            }
            .addOnFailureListener {
                // A failed link lookup is treated the same as a link with no usable parameters.
                default.invoke()
            }
    }

    fun getRecipeShareIntent(
        recipeId: String,
        recipeUrl: String,
        recipeTitle: String,
        recipeImgUri: Uri,
        onComplete: (Intent) -> Unit
    ) {
        // fallback plain text share, in case the deep link isn't created
        val fallbackIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, recipeUrl)
            type = "text/plain"
        }
        // The chooser is built up front so that both the missing-link branch and the failure
        // branch can reuse it.
        val fallbackShareIntent: Intent = Intent.createChooser(fallbackIntent, "Share Garrerix Recipe")
        FirebaseDynamicLinks.getInstance().shortLinkAsync {
            // For an id of 42, the link ends in "/?recipeId=42", which handleIncomingDeepLink
            // reads back through its recipeId branch.
            link = Uri.parse("$recipeUrl/?recipeId=$recipeId")
            domainUriPrefix = "https://links.example"

            androidParameters {
                minimumVersion = GarrerixRemoteConfig.minimumAndroidAppVersion.toInt()
                fallbackUrl = Uri.parse("https://play.google.com/store/apps/details?id=com.landevo.app")
            }

            iosParameters("com.garrerix.wifire") {
                appStoreId = "YOUR_APP_STORE_ID"
                minimumVersion = GarrerixRemoteConfig.minimumIosVersion
                ipadFallbackUrl =  Uri.parse("https://apps.apple.com/us/app/garrerix/idYOUR_APP_STORE_ID")
                fallbackUrl = Uri.parse("https://apps.apple.com/us/app/garrerix/idYOUR_APP_STORE_ID")
            }

            googleAnalyticsParameters {
                campaign = "Recipe Share"
            }

            socialMetaTagParameters {
                title = recipeTitle
                description = "Garrerix Recipe"
                imageUrl = recipeImgUri
            }

        }.addOnSuccessListener { deepLink: ShortDynamicLink? ->
            deepLink?.shortLink?.let { shortLink: Uri ->
                val intentA: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shortLink.toString())
                    type = "text/plain"
                }
                onComplete(Intent.createChooser(intentA, "Share Garrerix Recipe"))

            } ?: onComplete(fallbackShareIntent)
        }.addOnFailureListener {
            onComplete(fallbackShareIntent)
        }
    }
}
