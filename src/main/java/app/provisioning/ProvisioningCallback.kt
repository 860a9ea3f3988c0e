package app.provisioning

import android.view.View
import android.view.autofill.AutofillManager
import app.grillsetup.GrillProvisioner
import app.grillsetup.ProvisioningError
import app.grillsetup.ProvisioningStep
import app.pairing.PairingSession
import com.landevo.app.GarrerixApplication
import h0.e_2
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import p1.j_2
import p1.k
import p1.m_2
import t1.A_2
import timber.log.Timber
import app.animation.transition.C_2
import app.animation.transition.D_2
import app.animation.transition.J0_2
import app.animation.transition.k0_2
import app.animation.transition.s_2
import app.animation.transition.t_2
import y.b1_2
import y.f_2
import z.b_2
import z.d_2
import z.g_2

/**
 * Shared implementation of several interfaces; [type] tells which role an instance plays
 * and [delegate] holds the object that role works on.
 */
class ProvisioningCallback : u5.a_2<List<Any?>>, t_2, J0_2<s_2>, A_2, Callback, b_2 {
    /**
     * Selects the role: 0 JSON text, 1 UUID, 3 list adapter, 4 per-dimension springs, 5 spring
     * wrapper, 9 pending requests; the other constructor sets any value.
     */
    @JvmField
    val type: Int

    @JvmField
    val delegate: Any?

    constructor(type: Int, delegate: Any?) {
        this.type = type
        this.delegate = delegate
    }

    constructor(wrappedAdapter: u5.a_2<Any?>) {
        type = 3
        delegate = wrappedAdapter
    }

    constructor() {
        type = 9
        // The request list starts with a backing array of 16 empty slots.
        delegate = e_2(arrayOfNulls<f_2>(16))
    }

    constructor(uuid: UUID, code: Int, data: ByteArray, uuids: Array<UUID>) {
        type = 1
        // Only the UUID is kept; code, data and uuids are not stored.
        delegate = uuid
    }

    constructor(ratio: Float, rate: Float, threshold: s_2?) {
        type = 5
        // With a threshold, each dimension gets its own threshold; without one, one D_2 with
        // threshold 0.01 serves every dimension.
        val animations: Any = if (threshold != null) {
            ProvisioningCallback(threshold, ratio, rate)
        } else {
            val single = ma.o_2()
            single.a = D_2(ratio, rate, 0.01f)
            single
        }
        delegate = oe.a_2(animations)
    }

    constructor(threshold: s_2, ratio: Float, rate: Float) {
        type = 4
        val size = threshold.b()
        // One D_2 per dimension reported by threshold.b(), each built with that dimension's
        // threshold.
        delegate = Array(size) { index -> D_2(ratio, rate, threshold.a(index)) }
    }

    override fun a(): Boolean {
        // The cast throws if this instance does not wrap an oe.a_2; the result is always false.
        delegate as oe.a_2
        return false
    }

    override fun b(start: s_2, end: s_2, startVelocity: s_2): Long =
        (delegate as oe.a_2).b(start, end, startVelocity)

    override fun c(bounds: k, containerSize: Long, direction: m_2, contentSize: Long): Long {
        val offset = (delegate as () -> j_2).invoke().a
        // Horizontal and vertical results are packed into one long: x in the high half, y in the low half.
        val positionX = x.b_2.a(
            bounds.a + (offset shr 32).toInt(),
            (contentSize shr 32).toInt(),
            (containerSize shr 32).toInt(),
            direction == m_2.Ltr
        )
        // The vertical axis always passes true, so layout direction affects only x.
        val positionY = x.b_2.a(
            bounds.b + (offset and 0xffffffffL).toInt(),
            (contentSize and 0xffffffffL).toInt(),
            (containerSize and 0xffffffffL).toInt(),
            true
        )
        // y is masked before the OR so a negative y cannot overwrite x: x=10, y=-1 gives
        // 0x0000000AFFFFFFFF.
        return (positionY.toLong() and 0xffffffffL) or (positionX.toLong() shl 32)
    }

    fun cancelAll(cause: CancellationException) {
        val requests = delegate as e_2<f_2>
        val size = requests.c
        // Continuations are copied first, so changes to the list during cancellation do not shift
        // the indices being cancelled.
        val continuations = Array(size) { index -> (requests.a[index] as f_2).b }
        for (index in 0 until size) {
            continuations[index].h(cause)
        }
        // Requests still present after every continuation was cancelled are reported.
        if (requests.c == 0) {
            return
        }
        B.b_2.c("uncancelled requests present")
    }

    override fun g(scope: b1_2, offset: Float, velocity: Float, onStep: d_2, continuation: g_2): Any? {
        val animationSpec = v.e_2.b(0.0f, velocity, 28)
        // The distance takes the sign of velocity: offset -30 with velocity 500 gives 30; zero
        // velocity gives 0.
        val result = z.k.b(
            scope,
            Math.signum(velocity) * Math.abs(offset),
            offset,
            animationSpec,
            delegate as k0_2,
            onStep,
            continuation
        )
        // The suspension marker must be returned unchanged; only a finished result is cast.
        if (result === md.a_2.COROUTINE_SUSPENDED) {
            return result
        }
        return result as z.a_2
    }

    /**
     * Valid only for role 4, with index below the threshold's dimension count.
     */
    override fun get(index: Int): C_2 = (delegate as Array<D_2>)[index]

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): ArrayList<Any?> {
        // Reads one array; an empty array yields an empty list.
        reader.t()
        val list = ArrayList<Any?>()
        while (reader.hasNext()) {
            list.add((delegate as u5.a_2<Any?>).e(reader, customScalarAdapters))
        }
        reader.s()
        return list
    }

    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        (delegate as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    override fun j(start: s_2, end: s_2, startVelocity: s_2): s_2 =
        (delegate as oe.a_2).j(start, end, startVelocity)

    fun resumeAll() {
        val requests = delegate as e_2<f_2>
        for (index in 0 until requests.c) {
            (requests.a[index] as f_2).b.resumeWith(Result.success(Unit))
        }
        requests.g()
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: List<Any?>) {
        writer.t()
        for (item in value) {
            (delegate as u5.a_2<Any?>).d(writer, customScalarAdapters, item)
        }
        writer.s()
    }

    override fun o(time: Long, start: s_2, end: s_2, startVelocity: s_2): s_2 =
        (delegate as oe.a_2).o(time, start, end, startVelocity)

    /**
     * Only logs: no retry, and isProvisioning is left unchanged.
     */
    override fun onFailure(call: Call, e: IOException) {
        Timber.a.j("Lost connection to grill during provisioning check")
    }

    override fun onResponse(call: Call, response: Response) {
        val code = response.code()
        val provisioner = delegate as GrillProvisioner
        if (code != 102) {
            if (code == 200) {
                // A missing body parses as "{}", so provisioning_status reads as 0 and takes the
                // failure path.
                val bodyString = response.body()?.string() ?: "{}"
                val json = JSONObject(bodyString)
                response.close()
                val status = json.optInt("provisioning_status")
                val listener = provisioner.listener
                // Statuses 0, 1 and 4 fall through to the failure path; a missing or non-numeric
                // status reads as 0.
                if (status != 0 && status != 1) {
                    if (status == 2) {
                        listener.showMessage(GarrerixApplication.instance.getString(2132018113))
                        Timber.a.g("Provisioning status: Provisioned")
                        provisioner.isProvisioning = false
                        provisioner.submit(ProvisioningStep(provisioner, 3))
                        return
                    }
                    if (status == 3) {
                        // Unlike status 2, isProvisioning stays set here.
                        provisioner.schedule(ProvisioningStep(provisioner, 4))
                        return
                    }
                    if (status != 4) {
                        // Any status outside 0 to 5 stops polling silently, leaving isProvisioning
                        // unchanged.
                        if (status != 5) {
                            return
                        }
                        // Blocks the thread running this callback for 2 s before the next poll.
                        Thread.sleep(2000L)
                        Timber.a.g("Provisioning status: Good")
                        provisioner.checkProvisioningStatus()
                        return
                    }
                }
                Timber.a.g("Provisioning status: Failed - $status")
                // Mode 1 also records modeOneFailed; modes 6, 7 and any unknown mode only mark the
                // listener failed.
                when (PairingSession.mode) {
                    1 -> {
                        PairingSession.modeOneFailed = true
                        listener.onError(ProvisioningError(1))
                    }
                    2, 3 -> listener.onError(ProvisioningError(2))
                    4, 5 -> listener.onError(ProvisioningError(3))
                    6, 7 -> listener.setFailed(true)
                    else -> listener.setFailed(true)
                }
                provisioner.isProvisioning = false
                return
            }
            if (code != 202) {
                // Any other code ends polling after logging; isProvisioning is not reset.
                Timber.a.g("Unexpected response in checkProvisioningStatus: ${response.code()}")
                response.close()
                return
            }
        }
        // 102 and 202: the grill is still working, so show progress and poll again.
        val listener = provisioner.listener
        listener.showMessage(GarrerixApplication.instance.getString(2132018113))
        Thread.sleep(2000L)
        provisioner.checkProvisioningStatus()
    }

    override fun toString(): String = when (type) {
        // Only role 0 prints its JSON; every other role uses the default text.
        0 -> (delegate as JSONObject).toString()
        else -> super.toString()
    }

    override fun v(time: Long, start: s_2, end: s_2, startVelocity: s_2): s_2 =
        (delegate as oe.a_2).v(time, start, end, startVelocity)
}
