/*
 * Chooses a result for one of 29 callback kinds. Kinds 0 to 26 read a route String from an s_2
 * scope and return one of two values, depending on whether the route starts with "search/". Kinds
 * 27 and 28 pass a SemanticsPropertyReceiver to y_2.c and return Unit. The route kinds come in two
 * shapes. One reads scope.c() and returns P_2.f(null, 3) or s_2.f(...); the other reads scope.b()
 * and returns P_2.e(null, 3) or s_2.e(...). Within a shape, kinds differ only in the second
 * argument to s_2, which is 4 or 5.
 */
package app.recipe.navigation

import K3.j_2
import a1.y_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import u.P_2
import u.s_2
import v.e_2
import wd.c_2

/**
 * kind is fixed at construction and picks the branch on every call; negative kinds also fall to
 * the else branch.
 */
class SearchNavigationCallbacks(@JvmField val kind: Int) : c_2 {

    /**
     * value must be an s_2 for kinds 0 to 26 and a SemanticsPropertyReceiver for every other kind; any other type
     * throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        // Each result from P_2 or s_2 is returned directly, with nothing stored between calls.
        return when (kind) {
            // Kind 0 uses scope.c() and passes 4. For route "search/results" it returns
            // P_2.f(null, 3); for "recipes/7" it returns s_2.f(scope, 4, e_2.t(300, 0, null, 6),
            // 4).
            0 -> {
                val scope = value as s_2<*>
                // A null route, or one that does not start with "search/", takes the else
                // branch. The j_2 cast throws if scope.c() returns another type.
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    // The match is case-sensitive and needs the slash, so "Search/x" and a bare
                    // "search" both take the else branch.
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    // e_2.t is called anew on each invocation, and all 27 route kinds pass it the
                    // same arguments, 300, 0, null and 6, with 4 as the last argument to s_2.
                    val spec = s_2.f(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 1 is the scope.b() shape with 4, returning either P_2.e(null, 3) or
            // s_2.e(scope, 4, ...).
            1 -> {
                val scope = value as s_2<*>
                // This cast applies to scope.b(), so a non-j_2 value there throws
                // ClassCastException.
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 2 runs exactly the same calls as kind 0.
            2 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 3 is the first kind to pass 5 instead of 4 to s_2.e; its "search/" branch still
            // returns P_2.e(null, 3).
            3 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 4 is the scope.c() shape with 5. Route "search/" itself matches and returns
            // P_2.f(null, 3); route "home" returns s_2.f(scope, 5, ...).
            4 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 5 repeats kind 1: scope.b(), with 4 in the else branch.
            5 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 6 repeats kinds 0 and 2.
            6 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 7 repeats kind 3: scope.b(), with 5 in the else branch.
            7 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 8 is the scope.b() shape like kind 7 but passes 4, matching kinds 1 and 5.
            8 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 9 repeats kind 4: scope.c(), with 5 in the else branch.
            9 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 10 repeats kinds 3 and 7.
            10 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 11 repeats kinds 1, 5 and 8.
            11 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 12 repeats kinds 0, 2 and 6.
            12 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 13 is the scope.b() shape with 5, as in kinds 3, 7 and 10.
            13 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 14 is the scope.c() shape with 5, as in kinds 4 and 9.
            14 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 15 runs the same calls as kind 14.
            15 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 16 returns to 4 in the scope.c() shape, like kind 0.
            16 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 17 is the scope.b() shape with 4, like kind 11.
            17 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 18 repeats kind 16.
            18 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 19 is the scope.b() shape with 5, like kind 13.
            19 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 20 is the scope.c() shape with 5, like kind 15.
            20 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 21 repeats kind 19.
            21 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 22 repeats kind 20.
            22 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 23 is the scope.b() shape with 4, like kind 17.
            23 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 24 is the scope.c() shape with 4, like kind 18.
            24 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 4, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 25 is the scope.b() shape with 5, like kind 21.
            25 -> {
                val scope = value as s_2<*>
                val route = (scope.b() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val exit = P_2.e(null, 3)
                    exit
                } else {
                    val spec = s_2.e(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // Kind 26, the last route kind, is the scope.c() shape with 5, like kind 22.
            26 -> {
                val scope = value as s_2<*>
                val route = (scope.c() as j_2).b.b.e as String?
                if (route != null && route.startsWith("search/")) {
                    val intent = P_2.f(null, 3)
                    intent
                } else {
                    val spec = s_2.f(scope, 5, e_2.t(300, 0, null, 6), 4)
                    spec
                }
            }
            // The cast runs before y_2.c, so a value of the wrong type throws without calling
            // y_2.c.
            27 -> {
                y_2.c(value as SemanticsPropertyReceiver)
                Unit
            }
            // Kind 28 runs the same call as kind 27.
            28 -> {
                y_2.c(value as SemanticsPropertyReceiver)
                Unit
            }
            else -> {
                // Any kind above 28 only casts value to SemanticsPropertyReceiver. A wrong type still throws, but
                // nothing else runs.
                value as SemanticsPropertyReceiver
                Unit
            }
        }
    }

}
