// Stand-in for Firebase Dynamic Links (ktx builders): the link parameters become query parameters of the long link.
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

class AndroidParameters {
    var minimumVersion: Int = 0
    var fallbackUrl: Uri? = null
}

class IosParameters(val bundleId: String) {
    var appStoreId: String? = null
    var minimumVersion: String? = null
    var ipadFallbackUrl: Uri? = null
    var fallbackUrl: Uri? = null
}

class GoogleAnalyticsParameters {
    var campaign: String? = null
    var source: String? = null
    var medium: String? = null
}

class SocialMetaTagParameters {
    var title: String? = null
    var description: String? = null
    var imageUrl: Uri? = null
}

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> {
    val builder = createDynamicLink()
    builder.init()
    return builder.buildShortDynamicLink()
}

/**
 * No apn parameter is written, unlike Firebase, whose Android parameters without a package name
 * carry the app's own; a minimum version of 0 is left out.
 */
fun DynamicLink.Builder.androidParameters(init: AndroidParameters.() -> Unit) {
    val p = AndroidParameters().apply(init)
    if (p.minimumVersion != 0) parameters["amv"] = p.minimumVersion.toString()
    p.fallbackUrl?.let { parameters["afl"] = it.toString() }
}

fun DynamicLink.Builder.iosParameters(bundleId: String, init: IosParameters.() -> Unit) {
    val p = IosParameters(bundleId).apply(init)
    parameters["ibi"] = bundleId
    p.appStoreId?.let { parameters["isi"] = it }
    p.minimumVersion?.let { parameters["imv"] = it }
    p.ipadFallbackUrl?.let { parameters["ipfl"] = it.toString() }
    p.fallbackUrl?.let { parameters["ifl"] = it.toString() }
}

fun DynamicLink.Builder.googleAnalyticsParameters(init: GoogleAnalyticsParameters.() -> Unit) {
    val p = GoogleAnalyticsParameters().apply(init)
    p.campaign?.let { parameters["utm_campaign"] = it }
    p.source?.let { parameters["utm_source"] = it }
    p.medium?.let { parameters["utm_medium"] = it }
}

fun DynamicLink.Builder.socialMetaTagParameters(init: SocialMetaTagParameters.() -> Unit) {
    val p = SocialMetaTagParameters().apply(init)
    p.title?.let { parameters["st"] = it }
    p.description?.let { parameters["sd"] = it }
    p.imageUrl?.let { parameters["si"] = it.toString() }
}
