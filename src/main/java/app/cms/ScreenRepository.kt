/*
 * Builds an Rx observable that loads one CMS screen over GraphQL, choosing the fetch policy from
 * the screen's stored last-fetch time and dirty flag in Preferences. getScreen decides the policy,
 * builds the ScreenQuery call with the key as id or slug, sets the policy on the call, and wraps
 * n() in a source subscribed on the io scheduler. Stages for the Android main thread and two
 * ScreenCallback steps for the same idOrSlug are chained on it before it is converted to an
 * Observable.
 */
package app.cms

import app.chef.FunctionAdapter as RxCallbackAdapter
import app.graphql.ScreenQuery
import cache.CachePolicy
import cache.CallPolicies
import callbacks.ScreenCallback
import com.landevo.app.util.ImageStyle
import com.landevo.app.util.Preferences
import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.Optional.Present
import io.sentry.clientreport.d_2
import com.landevo.app.network.graphql.GraphQlService as GraphQlClients
import io.reactivex.Observable as ObservableStream
import io.reactivex.android.schedulers.AndroidSchedulers
import Wc.d_2 as SingleHandlerStage
import Wc.c_2 as SingleStage
import timber.log.Timber
import io.reactivex.schedulers.Schedulers

class ScreenRepository {

    companion object {

        /**
         * Fetches a CMS screen, choosing the cache policy from the stored last-fetch time
         * and dirty flag of that screen:
         *
         * - **Fetched within 24h and not dirty** → [CachePolicy.CacheFirst]
         * - **Older than 24h or dirty**          → marks the screen dirty and uses [CachePolicy.NetworkFirst]
         */
        @JvmStatic
        fun getScreen(idOrSlug: String): ObservableStream<*> {
            // Values containing "/" are passed as slug, all others as id
            val isSlug = idOrSlug.contains("/", false)

            val nowMs = System.currentTimeMillis()
            // Example: a last fetch 30 hours ago gives an age of 108000000 ms, above 86400000, so
            // the screen is stale.
            val lastFetchAgeMs = nowMs - Preferences.getCmsScreenLastFetch(idOrSlug)
            val isDirty = Preferences.isCmsScreenDirty(idOrSlug)
            // 86400000 ms = 24 hours
            val isStale = lastFetchAgeMs > 86400000L || isDirty
            val cachePolicy = if (isStale) {
                // The hour figure uses integer division, so an age of 90 minutes is logged as 1h.
                Timber.a.g(
                    "getScreen: $idOrSlug cache is stale (age: ${lastFetchAgeMs / 1000 / 60 / 60}h, dirty: $isDirty) - using NetworkFirst",
                )

                // Setting the flag keeps later calls on NetworkFirst while it stays set, whatever
                // the age.
                Preferences.setCmsScreenDirty(idOrSlug, true)

                CachePolicy.NetworkFirst
            } else {
                Timber.a.g(
                    "getScreen: $idOrSlug cache is fresh (age: ${lastFetchAgeMs / 1000 / 60 / 60}h) " +
                        "- using CacheFirst",
                )

                CachePolicy.CacheFirst
            }

            val imageStyle = ImageStyle.ROUNDED
            // Exactly one of the first two arguments is Present: the id in the first, the slug in
            // the second. Example: "recipes/bbq" contains "/" and goes in as the slug.
            val gqlQuery = ScreenQuery(
                if (isSlug) Absent else Present(idOrSlug),
                if (isSlug) Present(idOrSlug) else Absent,
                Present(512),
                Present(512),
                Present(5),
                Absent,
            )

            val call = d_2(GraphQlClients.client, gqlQuery)
            CallPolicies.setFetchPolicy(call, cachePolicy)

            val subscribed = io.sentry.config.a_2.D { call.n() }.subscribeOn(Schedulers.io())
            // Each stage wraps the previous one: the main-thread scheduler stage first, then
            // ScreenCallback case 22 via adapter kind 7, then case 23 via kind 8.
            val mainStage = SingleStage(subscribed, AndroidSchedulers.mainThread(), 1)
            val firstCallbackStage = SingleStage(
                mainStage,
                RxCallbackAdapter(7, ScreenCallback(idOrSlug, 22)),
                0,
            )
            return SingleHandlerStage(
                firstCallbackStage,
                RxCallbackAdapter(8, ScreenCallback(idOrSlug, 23)),
                0,
            ).toObservable()
        }
    }
}
