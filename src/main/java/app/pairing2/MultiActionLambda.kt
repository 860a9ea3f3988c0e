/*
 * Runs one of many small, unrelated actions on a single argument, with the branch chosen by the
 * variant fixed at construction. The argument is cast to whatever type the chosen branch needs, so
 * a wrong argument type throws ClassCastException when invoked, not when constructed. Most
 * branches return Unit after a side effect such as logging a Throwable, dismissing a dialog or
 * filling a builder, while others return a computed value such as a number, a map, a packed offset
 * or a string. Any variant not matched explicitly, including negative ones, falls through to the
 * navigation-transition branch. No state is kept between calls except the variant.
 */
package app.pairing2

import app.mqtt.MqttManager
import app.serialization.DescriptorLambda
import timber.log.Timber

/**
 * MultiActionLambda
 * ------------------
 * A bulk container for unrelated utility lambdas used across MQTT,
 * animation helpers, semantics, database statements, JSON descriptors,
 * navigation transitions and logging. [variant] selects the lambda that runs.
 **/
class MultiActionLambda(val variant: Int) : (Any?) -> Any? {

    // The argument is not used.
    constructor(unused: W3.A_2) : this(21)

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> Unit

            // ---------------------------------------------------------------
            // [Int] simple numeric math helpers
            // ---------------------------------------------------------------
            1 -> -((p1 as Int) / 2)
            // Both halving branches truncate toward zero: an argument of 7 gives -3 from variant 1
            // and 3 here, while -7 gives 3 and -3.
            2 -> (p1 as Int) / 2

            // ---------------------------------------------------------------
            // Semantics
            // ---------------------------------------------------------------
            3 -> {
                a1.y_2.g(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, 0)
                Unit
            }
            4 -> {
                a1.y_2.c(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                Unit
            }

            // ---------------------------------------------------------------
            // MQTT errors
            // ---------------------------------------------------------------
            5 -> {
                val error = p1 as Throwable
                val msg = error.message
                // A null message always takes the failure log. Only a message that contains
                // that text is logged as skipped.
                if (msg != null && msg.contains("Connection attempt already in progress")) {
                    Timber.a.a("[MQTT] Network reconnection skipped - already in progress")
                } else {
                    Timber.a.k(error, "[MQTT] Failed to reconnect after network change")
                }
                Unit
            }
            6 -> {
                Timber.a.a("[MQTT] MQTT connection should already be refreshed")
                Unit
            }
            7 -> {
                MqttManager.Companion
                Unit
            }
            8 -> {
                Timber.a.f(p1 as Throwable, "[MQTT] Subscription chain error")
                Unit
            }
            9 -> {
                Timber.a.k(p1 as Throwable, "[MQTT] DNS retry failed, relying on network callbacks")
                Unit
            }

            // ---------------------------------------------------------------
            // Lists and maps
            // ---------------------------------------------------------------
            10 -> p1 as List<*>
            11 -> {
                // Builds a state map from a list value, or an empty one otherwise
                val list = p1 as? List<*>
                // stateMap is assigned once in either branch, so the caller always gets a new
                // SnapshotStateMap, filled or empty, that snapshot readers can observe.
                val stateMap: androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
                if (list != null) {
                    stateMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>()
                    // Every element must be a Pair or toMap throws; when keys repeat, the later
                    // pair wins, so [(a,1),(a,2)] yields a→2.
                    stateMap.putAll((list as List<Pair<*, *>>).toMap())
                } else {
                    stateMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>()
                }
                stateMap
            }
            12 -> Unit
            13 -> Unit

            // ---------------------------------------------------------------
            // Offset ↔ vector conversion
            // ---------------------------------------------------------------
            14 -> {
                val packed = (p1 as z0.b_2).a
                // The mask clears the top bit of each 32-bit half, so this check ignores the sign
                // of both floats; only when the remaining bits differ from the constant are the
                // halves unpacked, otherwise U.O_2.a is returned.
                if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    // The high half becomes the first float and the low half the second, which
                    // reverses the packing done by variant 15.
                    v.p_2(
                        Float.fromBits((packed shr 32).toInt()),
                        Float.fromBits((0xffffffffL and packed).toInt())
                    )
                } else {
                    U.O_2.a
                }
            }
            15 -> {
                val vector = p1 as v.p_2
                val high = vector.a.toRawBits().toLong()
                // toLong sign-extends, so without the mask a negative b such as -1f (raw bits
                // 0xBF800000) would become 0xFFFFFFFFBF800000 and the OR would overwrite every bit
                // of a.
                val packed = (vector.b.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                z0.b_2(packed)
            }
            16 -> Unit

            // ---------------------------------------------------------------
            // Keyframes specs
            // ---------------------------------------------------------------
            17 -> {
                val config = p1 as app.animation.transition.L_2
                config.a = 1332
                config.a(0f, 0).b = V.j_2.b
                config.a(290f, 666)
                Unit
            }
            18 -> {
                val config = p1 as app.animation.transition.L_2
                config.a = 1332
                config.a(0f, 666).b = V.j_2.b
                // Unlike variant 17, the first call here gets 666, and this call reads config.a
                // after it was set to 1332, so it receives 1332 rather than 666.
                config.a(290f, config.a)
                Unit
            }

            // ---------------------------------------------------------------
            // Dialog dismissal
            // ---------------------------------------------------------------
            19 -> {
                (p1 as androidx.fragment.app.DialogFragment).dismiss()
                Unit
            }

            20 -> {
                Timber.a.f(p1 as Throwable, "Error observing grill updates")
                Unit
            }
            21 -> throw app.runtime2.NotImplementedError()

            // ---------------------------------------------------------------
            // Database statements
            // ---------------------------------------------------------------
            22 -> (p1 as g4.c_2).j1()
            23 -> {
                val statement = p1 as g4.c_2
                val result = jd.h_2()
                // Rows are gathered while j1() returns true, reading column 0 each time; toInt
                // keeps only the low 32 bits, so 4294967297 becomes 1.
                while (statement.j1()) {
                    result.add(statement.getLong(0).toInt())
                }
                U7.a_2.f(result)
            }

            // ---------------------------------------------------------------
            // JSON element descriptor and entry formatting
            // ---------------------------------------------------------------
            24 -> {
                // The order of these calls fixes each element's index in the descriptor, so
                // JsonPrimitive is index 0 and JsonArray is index 4; reordering them changes the
                // indices.
                val builder = p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", Wd.l(DescriptorLambda(22)))
                builder.element("JsonNull", Wd.l(DescriptorLambda(23)))
                builder.element("JsonLiteral", Wd.l(DescriptorLambda(24)))
                builder.element("JsonObject", Wd.l(DescriptorLambda(25)))
                builder.element("JsonArray", Wd.l(DescriptorLambda(26)))
                Unit
            }
            25 -> {
                val entry = p1 as Map.Entry<*, *>
                val keyValue = entry.key as String
                // The entry value must be a JsonElement, or the cast throws.
                val valueValue = entry.value as kotlinx.serialization.json.JsonElement
                // The result is the key, written through Xd.q_2.a instead of being appended
                // directly, followed by a colon and the element's string form.
                val sb = StringBuilder()
                Xd.q_2.a(sb, keyValue)
                sb.append(':').append(valueValue).toString()
            }

            // ---------------------------------------------------------------
            // Cook profile / metadata logging
            // ---------------------------------------------------------------
            26 -> {
                // Variants 26 and 28 log the Throwable argument, while variant 27 concatenates
                // whatever argument it gets into the message, so a null argument prints as "null".
                Timber.a.f(p1 as Throwable, "Error fetching cook profiles")
                Unit
            }
            27 -> {
                Timber.a.a("Cook metadata uploaded successfully: " + p1)
                Unit
            }
            28 -> {
                Timber.a.f(p1 as Throwable, "Failed to upload cook metadata")
                Unit
            }

            // ---------------------------------------------------------------
            // Navigation transition: none for search routes, slide otherwise
            // ---------------------------------------------------------------
            else -> {
                val scope = p1 as u.s_2<*>
                val route = (scope.b() as K3.j_2).b.b.e as String?

                if (route != null && route.startsWith("search/")) {
                    // Routes that start with "search/" get this transition instead of
                    // the slide.
                    u.P_2.e(null, 3)
                } else {
                    // This branch is reached both for a null route and for any route that does not
                    // start with "search/".
                    u.s_2.e(scope, 4, v.e_2.t(300, 0, null, 6), 4)
                }
            }
        }
    }
}
