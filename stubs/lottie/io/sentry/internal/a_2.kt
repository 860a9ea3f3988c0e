// Stand-in for Lottie's LottieNetworkFetcher under its short name a_2: fetches an animation's bytes by URL.
package io.sentry.internal

import java.io.InputStream

fun interface a_2 {
    fun fetchSync(url: String): InputStream
}
