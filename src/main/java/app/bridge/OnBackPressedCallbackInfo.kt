/*
 * Pairs a back callback with an optional lifecycle owner as a value type, so two instances holding
 * equal callbacks and equal owners compare equal and hash alike.
 */
package app.bridge

import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.measurement.G1_2

class OnBackPressedCallbackInfo(
    val owner: LifecycleOwner?,
    val callback: BackCallback
) : G1_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnBackPressedCallbackInfo) {
            return false
        }
        if (callback != other.callback) {
            return false
        }
        if (owner != other.owner) {
            return false
        }
        return true
    }

    /**
     * Example: a callback hash of 2 with a null owner gives 2 * 31 + 0 = 62.
     */
    override fun hashCode(): Int = callback.hashCode() * 31 + (owner?.hashCode() ?: 0)

    override fun toString(): String = "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
}
