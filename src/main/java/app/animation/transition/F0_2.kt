/*
 * Maps one value to another by a case fixed once through a. Cases 0 to 13 come in pairs: each even
 * case builds a value of the v package from its source type, and the next odd case converts it
 * back. Most of these pairs store two 32-bit halves in one Long. Cases 14 to 17 unwrap, discard,
 * pass through or log their input. From 18 on, each case returns a copy of a ConnectionUiState
 * with one field changed. Each cast throws ClassCastException when the input has another type.
 */
package app.animation.transition

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState
import pairingstate.BleConnectionStatus
import pairing.status.SetupError
import timber.log.Timber
import v.o_2
import v.p_2
import v.r_2

/**
 * Shared function object: [a] selects a conversion between value and vector
 * types, or an update of a [ConnectionUiState].
 */
class F0_2(@JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                val value = (o as p1.f_2).a
                o_2(value)
            }
            1 -> {
                val value = (o as o_2).a
                p1.f_2(value)
            }
            2 -> {
                val offset = o as p1.g_2
                // The high 32 bits hold x's float bits and the low 32 bits hold y's. shr 32
                // followed by toInt keeps the high half, and the mask keeps the low half.
                val x = Float.fromBits((offset.a shr 32).toInt())
                val y = Float.fromBits((0xffffffffL and offset.a).toInt())
                p_2(x, y)
            }
            3 -> {
                val vector = o as p_2
                val x = vector.a
                val y = vector.b
                // This reverses case 2. y's bits are masked before the or, so a negative Int
                // widened with sign extension cannot overwrite x in the high half.
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                p1.g_2(packed)
            }
            4 -> {
                val size = o as z0.e_2
                val width = Float.fromBits((size.a shr 32).toInt())
                val height = Float.fromBits((0xffffffffL and size.a).toInt())
                p_2(width, height)
            }
            5 -> {
                val vector = o as p_2
                val width = vector.a
                val height = vector.b
                val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                z0.e_2(packed)
            }
            6 -> {
                val offset = o as z0.b_2
                val x = Float.fromBits((offset.a shr 32).toInt())
                val y = Float.fromBits((0xffffffffL and offset.a).toInt())
                p_2(x, y)
            }
            7 -> {
                val vector = o as p_2
                val x = vector.a
                val y = vector.b
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                z0.b_2(packed)
            }
            8 -> {
                val packed = (o as p1.j_2).a
                // Here the halves are plain Ints, not float bits. A Long with high half 3 and low
                // half -2 gives (3.0, -2.0), because toInt on the masked low half restores its
                // sign.
                p_2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            9 -> {
                val vector = o as p_2
                // Math.round on a Float returns an Int and rounds halves upward, so (1.5, -2.5)
                // packs as 2 and -2.
                val packed = (Math.round(vector.a).toLong() shl 32) or (Math.round(vector.b).toLong() and 0xffffffffL)
                p1.j_2(packed)
            }
            10 -> {
                val packed = (o as p1.l).a
                p_2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            11 -> {
                val vector = o as p_2
                val roundedWidth = Math.round(vector.a)
                // Negative rounded values are clamped to 0, so (2.6, -1.7) gives width 3 and
                // height 0. Case 9 has no such clamp.
                val width = if (roundedWidth < 0) 0 else roundedWidth
                val roundedHeight = Math.round(vector.b)
                val height = if (roundedHeight >= 0) roundedHeight else 0
                p1.l((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
            }
            12 -> {
                val rect = o as z0.c_2
                val left = rect.a
                val bottom = rect.d
                val top = rect.b
                val right = rect.c
                // The fields go out in the same a, b, c, d order they were read, so case 13
                // rebuilds an equal-field c_2.
                r_2(left, top, right, bottom)
            }
            13 -> {
                val vector = o as r_2
                val left = vector.a
                val top = vector.b
                val right = vector.c
                val bottom = vector.d
                z0.c_2(left, top, right, bottom)
            }
            // Returns the inner a field of an o_2 without converting it.
            14 -> (o as o_2).a
            // The input is ignored.
            15 -> Unit
            16 -> o
            17 -> {
                val error = o as Throwable
                // The throwable is logged with a fixed message and then dropped, so the caller
                // receives only Unit.
                Timber.f(error, "Error subscribing to grill topic")
                Unit
            }
            18 -> {
                val state = o as ConnectionUiState
                // Cases 18 and 20 produce the same FAILED state.
                state.copy(bleConnectionState = BleConnectionStatus.FAILED)
            }
            19 -> {
                val state = o as ConnectionUiState
                state.copy(bleConnectionState = BleConnectionStatus.CONNECTION_FAILED)
            }
            20 -> {
                val state = o as ConnectionUiState
                state.copy(bleConnectionState = BleConnectionStatus.FAILED)
            }
            21 -> {
                val state = o as ConnectionUiState
                state.copy(bleConnectionState = BleConnectionStatus.WRONG_PASSWORD)
            }
            22 -> {
                val state = o as ConnectionUiState
                state.copy(bleConnectionState = BleConnectionStatus.CLOUD_ERROR)
            }
            23 -> {
                val state = o as ConnectionUiState
                state.copy(bleConnectionState = BleConnectionStatus.PAIRED)
            }
            24 -> {
                val state = o as ConnectionUiState
                state.copy(bleConnectionState = BleConnectionStatus.NO_INTERNET)
            }
            25 -> {
                val state = o as ConnectionUiState
                // Cases 25 and 28 only ever set their flag to true; nothing in this function
                // clears it.
                state.copy(isConnectionStarted = true)
            }
            26 -> {
                val state = o as ConnectionUiState
                state.copy(setupError = SetupError.ERROR_GENERAL)
            }
            27 -> {
                val state = o as ConnectionUiState
                state.copy(setupError = SetupError.ERROR_UUID)
            }
            28 -> {
                val state = o as ConnectionUiState
                state.copy(isSetupStarted = true)
            }
            else -> {
                // Any a outside 0 to 28, negative values included, lands here and sets
                // ERROR_NO_INTERNET.
                val state = o as ConnectionUiState
                state.copy(setupError = SetupError.ERROR_NO_INTERNET)
            }
        }
    }
}
