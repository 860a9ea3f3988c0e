/*
 * Packs many small one-argument functions into a single class, with `type` choosing which one
 * `invoke` runs. The code decides how `p0` is cast and what is returned. Codes 0, 5, 7, 8 and 9
 * log errors and return `Unit`. Codes 1 and 2 are predicates on carousel selections, and 14–17
 * return module ids. Codes 11–13 act on a semantics receiver. Codes 18–24, 28 and the fallback
 * build navigation transitions from a scope. The rest return constants or do a single action.
 */
package app.landing

import android.widget.Toast
import app.content.ContentPageCarousel1Selections
import androidx.fragment.app.DialogFragment as AppDialogFragment
import app.grill.cache.GrillCache
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.network.graphql.model.ContentCarousel1Module
import com.landevo.app.network.graphql.model.ContentCarousel4Module
import com.landevo.app.network.graphql.model.ContentCarousel5Module
import com.landevo.app.network.graphql.model.LandingFeatureContent5Module
import timber.log.Timber
import u.P_2

class LandingLambda(
    val type: Int
) : wd.c_2 {

    /**
     * Ignores both arguments and always builds code 27, which only returns `Unit`.
     */
    constructor(type: Int, state: D.q_2) : this(27)

    override operator fun invoke(p0: Any?): Any? {
        when (this.type) {
            0 -> {
                val throwable = p0 as Throwable
                Timber.a.e(throwable)
                return Unit
            }

            1 -> {
                // Returns `true` for entries that are not hidden, so hidden entries are the ones
                // rejected.
                return !(p0 as ContentPageCarousel1Selections).entry.isHidden()
            }

            2 -> {
                return (p0 as ContentPageCarousel1Selections).entry.isFeatured()
            }

            3 -> {
                // Always `false`, whatever the input.
                return java.lang.Boolean.FALSE
            }

            4 -> {
                return Unit
            }

            5 -> {
                val throwable = p0 as Throwable
                Timber.a.e(throwable)
                // Logs first, then shows a long toast; Android's `Toast.LENGTH_LONG` is 1.
                Toast.makeText(
                    x1_2.q(),
                    "Error loading guide!",
                    1
                ).show()
                return Unit
            }

            6 -> {
                val dialog = p0 as AppDialogFragment
                dialog.dismiss()
                return Unit
            }

            7 -> {
                val throwable = p0 as Throwable
                Timber.a.e(throwable)
                return Unit
            }

            8 -> {
                // The nullable cast lets `null` through, and then nothing is logged.
                val throwable = p0 as Throwable?
                if (throwable != null) {
                    Timber.a.a("RxJava error")
                    Timber.a.e(throwable)
                }
                return Unit
            }

            9 -> {
                val throwable = p0 as Throwable
                val message = throwable.message
                // The match is case-sensitive. A throwable with no message goes to the failure
                // log.
                if (message != null && message.contains(
                        "Connection attempt already in progress",
                        false
                    )
                ) {
                    // This case is treated as expected, so it gets a plain message without the
                    // throwable.
                    Timber.a.a("[MQTT] Connection attempt skipped - already in progress")
                } else {
                    Timber.a.f(
                        throwable,
                        "[MQTT] Failed to connect on app foreground"
                    )
                }
                return Unit
            }

            10 -> {
                return Unit
            }

            11 -> {
                // Codes 11–13 take a `SemanticsPropertyReceiver`. Code 13 makes two calls on the
                // same receiver, first with 0 and then with its text.
                a1.y_2.b(p0 as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                return Unit
            }

            12 -> {
                a1.y_2.e(p0 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, "Learn")
                return Unit
            }

            13 -> {
                val semanticsReceiver = p0 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                a1.y_2.g(semanticsReceiver, 0)
                a1.y_2.e(semanticsReceiver, "Search recipes")
                return Unit
            }

            14 -> {
                val contentCarousel1Module = p0 as ContentCarousel1Module
                // Codes 14–17 each return the `id` of a different module type; any other input
                // type throws.
                return contentCarousel1Module.id
            }

            15 -> {
                val contentCarousel4Module = p0 as ContentCarousel4Module
                return contentCarousel4Module.id
            }

            16 -> {
                val landingFeatureContent5Module = p0 as LandingFeatureContent5Module
                return landingFeatureContent5Module.id
            }

            17 -> {
                val contentCarousel5Module = p0 as ContentCarousel5Module
                return contentCarousel5Module.id
            }

            // Routes coming from search use the default transition instead of a slide
            18 -> {
                val scope = p0 as u.s_2<*>
                // Codes 18, 19 and 28 read the route from `scope.b()`, while codes 20 and 24 read
                // it from `scope.c()`.
                val route = (scope.b() as androidx.navigation.NavBackStackEntry).destination.route
                // A `null` route, or one not starting with the case-sensitive prefix, takes the
                // `else` branch. For example, "search/steak" returns `P_2.e(null, 3)`, while
                // "home" returns `u.s_2.e(scope, 4, …)`.
                return if (route != null && route.startsWith("search/", false)) {
                    P_2.e(null, 3)
                } else {
                    // Code 28 repeats this exact branch, and code 19 differs only by passing 5
                    // instead of 4.
                    u.s_2.e(scope, 4, v.e_2.t(300, 0, null, 6), 4)
                }
            }

            19 -> {
                val scope = p0 as u.s_2<*>
                val route = (scope.b() as androidx.navigation.NavBackStackEntry).destination.route
                return if (route != null && route.startsWith("search/", false)) {
                    P_2.e(null, 3)
                } else {
                    u.s_2.e(scope, 5, v.e_2.t(300, 0, null, 6), 4)
                }
            }

            20 -> {
                val scope = p0 as u.s_2<*>
                val route = (scope.c() as androidx.navigation.NavBackStackEntry).destination.route
                return if (route != null && route.startsWith("search/", false)) {
                    P_2.f(null, 3)
                } else {
                    u.s_2.f(scope, 5, v.e_2.t(300, 0, null, 6), 4)
                }
            }

            21 -> {
                val grillId = p0 as String
                // Passes the string straight through and returns `Unit`.
                GrillCache.selectGrill(grillId)
                return Unit
            }

            22 -> {
                // Codes 22, 23 and the fallback skip the route check and always build the
                // transition.
                return u.s_2.f(
                    p0 as u.s_2<*>, 4, v.e_2.t(300, 0, null, 6), 4
                )
            }

            23 -> {
                return u.s_2.e(
                    p0 as u.s_2<*>, 5, v.e_2.t(300, 0, null, 6), 4
                )
            }

            24 -> {
                val scope = p0 as u.s_2<*>
                val route = (scope.c() as androidx.navigation.NavBackStackEntry).destination.route
                return if (route != null && route.startsWith("search/", false)) {
                    P_2.f(null, 3)
                } else {
                    u.s_2.f(
                        scope, 4, v.e_2.t(300, 0, null, 6), 4
                    )
                }
            }

            25 -> {
                // The only code that returns `null` rather than a value or `Unit`.
                return null
            }

            26 -> {
                val list = p0 as List<*>
                // Needs a list of at least two numbers; a shorter list throws. `toInt` truncates,
                // so `[2.7, 5]` gives `A_2(2, 5)`.
                return D.A_2(
                    (list[0] as Number).toInt(),
                    (list[1] as Number).toInt()
                )
            }

            27 -> {
                return Unit
            }

            28 -> {
                val scope = p0 as u.s_2<*>
                val route = (scope.b() as androidx.navigation.NavBackStackEntry).destination.route
                return if (route != null && route.startsWith("search/", false)) {
                    P_2.e(null, 3)
                } else {
                    u.s_2.e(scope, 4, v.e_2.t(300, 0, null, 6), 4)
                }
            }

            else -> {
                // Reached only for codes outside 0–28, and it builds the same transition as code
                // 22.
                return u.s_2.f(
                    p0 as u.s_2<*>, 4, v.e_2.t(300, 0, null, 6), 4
                )
            }
        }
    }
}
