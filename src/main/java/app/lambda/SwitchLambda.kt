package app.lambda

import A0.T_2
import C4.p_2
import E.w_2
import F0.H_2
import J.H0_2
import K3.E_2
import K3.S_2
import K3.j_2
import K3.k
import K3.q_2
import android.os.Bundle
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.T0_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.markdown.AppColors
import app.markdown.AppTextStyle
import app.markdown.ScreenSections
import app.markdown.TypographyStyles
import app.records.RecordEntry
import app.records.RecordSnapshot
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.z1_2
import app.compose.lambda.T2_2
import app.compose.lambda.t0_2
import id.x_2
import kotlin.coroutines.CoroutineContext
import t0.o_2
import y.y0_2
import z4.u_2

/** Runs one of several two-argument lambda bodies, chosen by [caseIndex]. */
class SwitchLambda(marker: Byte, @JvmField val caseIndex: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /** Always selects case 16; the argument is not used. */
    constructor(index: Int) : this(0, 16)

    /**
     * Each case casts its arguments to fixed types; a wrong type throws ClassCastException. Any
     * caseIndex outside 0 to 28 runs the final branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val key = first as String
                // A null entry adds 0, so the result is the size of d(key) alone.
                val entry = second as CacheEntry?
                return ee.b_2.d(key).size + (entry?.size ?: 0)
            }
            1 -> {
                val state = second as D.A_2
                return u_2.V(*arrayOf(state.e.a(), state.e.b()))
            }
            2 -> return E.b_2(1)
            3 -> {
                val state = second as w_2
                return u_2.V(*arrayOf(state.d.a(), state.d.b()))
            }
            4 -> {
                val pagerState = second as F.c_2
                return u_2.V(*arrayOf<Any?>(
                    pagerState.d.s(),
                    z1_2.t(pagerState.d.t(), -0.5f, 0.5f),
                    pagerState.m()
                ))
            }
            5 -> return RecordEntry(first as String, second as String)
            6 -> return RecordSnapshot(first as String, second as String)
            7 -> return first as Boolean
            // Adding an element to a context replaces any element with the same key already in it.
            8 -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            9 -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            10 -> {
                val scrollState = second as H0_2
                // The flag is true only when the orientation held in f equals Vertical; a null
                // orientation gives false.
                return u_2.V(scrollState.a(), ((scrollState.f as T0_2).value as y0_2?) == y0_2.Vertical)
            }
            11 -> {
                // Saves the navigation controller state into a Bundle, or null when there is nothing to save.
                val controller: q_2 = second as E_2
                val impl = controller.b
                var result: Bundle? = null
                val navigatorNames = ArrayList<String>()
                val navigatorState = b2_2.j(*arrayOf<Pair<String, Any?>>())
                // Navigators contribute no saved state here; their entries are only type-checked.
                for (navigatorEntry in x_2.X(impl.s_3.a).entries) {
                    val name = navigatorEntry.key as String
                    navigatorEntry.value as S_2
                }
                if (navigatorNames.isNotEmpty()) {
                    result = b2_2.j(*arrayOf<Pair<String, Any?>>())
                    W7.e_2.F(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    W7.e_2.D(result, "android-support-nav:controller:navigatorState", navigatorState)
                }
                val backQueue = impl.f
                if (backQueue.isNotEmpty()) {
                    if (result == null) {
                        result = b2_2.j(*arrayOf<Pair<String, Any?>>())
                    }
                    val backStack = ArrayList<Bundle>()
                    for (backStackEntry in backQueue as Iterable<j_2>) {
                        val destinationId = backStackEntry.b.b.a
                        val stateHolder = backStackEntry.h
                        var args = stateHolder.a()
                        val savedState = b2_2.j(*arrayOf<Pair<String, Any?>>())
                        // savedState is handed to stateHolder.h.c before it is stored, so the
                        // entry bundle holds whatever that call wrote into it.
                        stateHolder.h.c(savedState)
                        val entryState = b2_2.j(*arrayOf<Pair<String, Any?>>())
                        W7.e_2.E("nav-entry-state:id", backStackEntry.f, entryState)
                        entryState.putInt("nav-entry-state:destination-id", destinationId)
                        // A null argument Bundle is replaced by an empty one, so every saved entry
                        // always carries the args key.
                        if (args == null) {
                            args = b2_2.j(*arrayOf<Pair<String, Any?>>())
                        }
                        W7.e_2.D(entryState, "nav-entry-state:args", args)
                        W7.e_2.D(entryState, "nav-entry-state:saved-state", savedState)
                        backStack.add(entryState)
                    }
                    result.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
                }
                val backStackMap = impl.l_2
                if (backStackMap.isNotEmpty()) {
                    if (result == null) {
                        result = b2_2.j(*arrayOf<Pair<String, Any?>>())
                    }
                    // destIds and backStackIds are parallel: index i pairs a destination id with
                    // its back stack id. A null id is stored as "" so both lists keep the same
                    // length; {3 to "a", 5 to null} gives [3, 5] and ["a", ""].
                    val destIds = IntArray(backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    var index = 0
                    for (mapEntry in backStackMap.entries) {
                        val destId = (mapEntry.key as Number).toInt()
                        val id = mapEntry.value as String?
                        destIds[index++] = destId
                        backStackIds.add(id ?: "")
                    }
                    result.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                    W7.e_2.F(result, "android-support-nav:controller:backStackIds", backStackIds)
                }
                val backStackStates = impl.m
                if (backStackStates.isNotEmpty()) {
                    if (result == null) {
                        result = b2_2.j(*arrayOf<Pair<String, Any?>>())
                    }
                    val stateIds = ArrayList<String>()
                    for (mapEntry in backStackStates.entries) {
                        val id = mapEntry.key as String
                        val states = mapEntry.value as ArrayDeque<k>
                        stateIds.add(id)
                        val stateBundles = ArrayList<Bundle>()
                        for (savedEntry in states) {
                            val entryState = savedEntry.a
                            val entryBundle = b2_2.j(*arrayOf<Pair<String, Any?>>())
                            W7.e_2.E("nav-entry-state:id", entryState.c as String?, entryBundle)
                            entryBundle.putInt("nav-entry-state:destination-id", entryState.b)
                            var args = entryState.d as Bundle?
                            if (args == null) {
                                args = b2_2.j(*arrayOf<Pair<String, Any?>>())
                            }
                            W7.e_2.D(entryBundle, "nav-entry-state:args", args)
                            W7.e_2.D(entryBundle, "nav-entry-state:saved-state", entryState.e as Bundle?)
                            stateBundles.add(entryBundle)
                        }
                        // Each saved stack has its own key: id "x" is stored under
                        // "android-support-nav:controller:backStackStates:x". The list of ids
                        // written at the end is what lets those keys be found again.
                        val stateKey = "android-support-nav:controller:backStackStates:" + id
                        result.putParcelableArrayList(stateKey, stateBundles)
                    }
                    W7.e_2.F(result, "android-support-nav:controller:backStackStates", stateIds)
                }
                // The deep-link flag is written only when it is true; the key is absent otherwise.
                if (controller.e) {
                    if (result == null) {
                        result = b2_2.j(*arrayOf<Pair<String, Any?>>())
                    }
                    result.putBoolean("android-support-nav:controller:deepLinkHandled", controller.e)
                }
                return result
            }
            12 -> return (first as Int) + 1
            13 -> {
                val element = second as CoroutineContext.Element
                if (element is Md.u_2) {
                    // A non-Int accumulator counts as 1. A count of 0 returns the element itself
                    // instead of a number; any other count is incremented, so 2 becomes 3.
                    val count = first as? Int ?: 1
                    return if (count == 0) element else count + 1
                }
                // Elements other than Md.u_2 leave the accumulator unchanged.
                return first
            }
            14 -> {
                val found = first as Md.u_2?
                val element = second as CoroutineContext.Element
                // The first Md.u_2 found is kept; later elements can't replace it.
                return found ?: element as? Md.u_2
            }
            15 -> {
                val threadState = first as Md.x_2
                val element = second as CoroutineContext.Element
                if (element is Md.u_2) {
                    // The previous value from element.b is stored at index d before d is advanced,
                    // and the element goes to that same index. Arrays b and c must hold one slot
                    // per Md.u_2 element, or the write throws.
                    val oldValue = element.b(threadState.a)
                    val index = threadState.d
                    threadState.b[index] = oldValue
                    threadState.d = 1 + index
                    threadState.c[index] = element
                }
                return threadState
            }
            16 -> {
                ScreenSections.render(t_2.L(7), first as androidx.compose.runtime.m_2)
                return Unit
            }
            17 -> {
                val composer = first as r_2
                val changed = second as Int
                // When S returns false, V is called and nothing is emitted. S receives bit 0 of
                // changed and whether the low two bits differ from 2.
                if (!composer.S(changed and 1, (changed and 3) != 2)) {
                    composer.V()
                }
                return Unit
            }
            18 -> {
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val verticalAlignment = t0.c_2.k
                    val modifier = o_2.b
                    val measurePolicy = w0_2.a(androidx.compose.foundation.layout.h_2.a, verticalAlignment, composer, 48)
                    // The Long is folded to an Int as (T xor (T ushr 32)).toInt(); T =
                    // 0x1_0000_0002 gives 3.
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val nodeFactory = S0.g_2.b
                    composer.f0()
                    // A new node is built with nodeFactory only when composer.S is true; otherwise
                    // p0 is called.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    // Measure policy, locals, key hash and modifier are set on the node before its
                    // children are emitted.
                    t_2.I(composer, measurePolicy, S0.g_2.f)
                    t_2.I(composer, localMap, S0.g_2.e)
                    t_2.w(composer, compositeKeyHash, S0.g_2.g)
                    t_2.E(composer, S0.g_2.h)
                    t_2.I(composer, materialized, S0.g_2.d)
                    t0_2.a(
                        yd.a_2.J(2131231212, composer, 0), u_2.i0(2132017911, composer),
                        androidx.compose.foundation.layout.b_2.F(modifier, 0.0f, 0.0f, 8f, 0.0f, 11),
                        0L, composer, 392, 8
                    )
                    TypographyStyles.textByType(
                        "225 F/ 107 C", null, 0L, 0, AppTextStyle.H5, 0, false, false, composer, 24582, 238
                    )
                    // Closes the node opened by f0, after both children have been emitted.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            19 -> {
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    t0_2.b(com.bumptech.glide.c_2.s(), u_2.i0(2132017495, composer), null, AppColors.primary, composer, 0, 4)
                } else {
                    composer.V()
                }
                return Unit
            }
            20 -> {
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    TypographyStyles.conditionalText(
                        u_2.i0(2132018971, composer), null, AppColors.primary, 0, false, 14, null,
                        o1.l.c, 0, composer, 12779520, 346
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            21 -> {
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var icon = fe.a_2.b
                    // Builds the icon once and caches it.
                    if (icon == null) {
                        val builder = F0.e_2(
                            "AutoMirrored.Rounded.KeyboardArrowLeft",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                        )
                        val fillType = H_2.a
                        val fill = T_2(A0.s_2.b)
                        val path = p_2(1)
                        path.l(14.71f, 15.88f)
                        path.j(10.83f, 12.0f)
                        path.k(3.88f, -3.88f)
                        path.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        path.j(8.71f, 11.3f)
                        path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        path.k(4.59f, 4.59f)
                        path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        path.c(0.38f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f)
                        path.a()
                        F0.e_2.a(builder, path.a, fill)
                        icon = builder.b()
                        // The icon is cached in a shared static field, so every later call, from
                        // any caller, reuses the same instance.
                        fe.a_2.b = icon
                    }
                    val description = u_2.i0(2132017616, composer)
                    val tint = A0.s_2.d
                    // The icon is drawn at size 25 with tint A0.s_2.d.
                    t0_2.b(icon, description, B0_2.k(o_2.b, 25f), tint, composer, 3456, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            22 -> {
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var icon = io.sentry.config.a_2.a_4
                    // Builds the icon once and caches it.
                    if (icon == null) {
                        val builder = F0.e_2(
                            "AutoMirrored.Rounded.KeyboardArrowRight",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                        )
                        val fillType = H_2.a
                        val fill = T_2(A0.s_2.b)
                        val path = p_2(1)
                        path.l(9.29f, 15.88f)
                        path.j(13.17f, 12.0f)
                        path.j(9.29f, 8.12f)
                        path.c(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                        path.c(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        path.k(4.59f, 4.59f)
                        path.c(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                        path.j(10.7f, 17.3f)
                        path.c(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
                        path.c(-0.38f, -0.39f, -0.39f, -1.03f, 0.0f, -1.42f)
                        path.a()
                        F0.e_2.a(builder, path.a, fill)
                        icon = builder.b()
                        // The icon is cached in a shared static field, so every later call, from
                        // any caller, reuses the same instance.
                        io.sentry.config.a_2.a_4 = icon
                    }
                    val description = u_2.i0(2132018189, composer)
                    val tint = A0.s_2.d
                    t0_2.b(icon, description, B0_2.k(o_2.b, 25f), tint, composer, 3456, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            23 -> {
                val composer = first as r_2
                val changed = second as Int
                if (!composer.S(changed and 1, (changed and 3) != 2)) {
                    composer.V()
                }
                return Unit
            }
            24 -> {
                val composer = first as r_2
                // The key passed to b0 opens a group that p(false) closes; the spacing is created
                // between them.
                composer.b0(-743521572)
                val spacing = androidx.compose.foundation.layout.E_2(0)
                composer.p(false)
                return spacing
            }
            25 -> {
                val size = second as p1.f_2
                // Scales a by 0.95 in Double before converting to Float; 20 becomes 19.0.
                return p1.f_2((size.a * 0.95).toFloat())
            }
            26 -> {
                val state = second as r0.s_2
                val size = state.size
                var pairs: List<*> = emptyList<Any?>()
                // An empty state gives emptyList, and a single entry goes through u_2.U. Larger
                // states fill an ArrayList presized to state.size. Pairs keep the map's iteration
                // order.
                if (size != 0) {
                    val iterator = state.b.iterator()
                    if (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        if (!iterator.hasNext()) {
                            pairs = u_2.U(Pair(entry.key, entry.value))
                        } else {
                            val list = ArrayList<Pair<Any?, Any?>>(state.size)
                            pairs = list
                            list.add(Pair(entry.key, entry.value))
                            // The loop body is safe to run once because hasNext was already true.
                            do {
                                val nextEntry = iterator.next() as Map.Entry<*, *>
                                list.add(Pair(nextEntry.key, nextEntry.value))
                            } while (iterator.hasNext())
                        }
                    }
                }
                return pairs
            }
            27 -> {
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    T2_2.b(
                        u_2.i0(2132017486, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            28 -> {
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    t0_2.b(a.a_2.s(), "Upload Photo", null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val composer = first as r_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    T2_2.b(
                        u_2.i0(2132017628, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
