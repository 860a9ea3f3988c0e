package android.support.v4.media.session

import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.grill.control.dashboard.GrillAlerts
import com.landevo.app.grill.control.dashboard.Probe
import com.landevo.app.grill.control.dashboard.Temp
import com.landevo.app.network.foundation.model.GrillType

/**
 * The dashboard's parcel creators under one shrunk name: [kind] picks the class, and each reads its
 * fields in the order that class's writeToParcel writes them.
 */
class a_2(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        16 -> GrillAlerts(parcel.readInt() != 0, parcel.readInt() != 0, GrillType.valueOf(parcel.readString()!!))
        18 -> Probe(
            parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt() != 0,
            if (parcel.readInt() == 1) parcel.readInt() else null
        )
        19 -> Temp(parcel.readInt(), parcel.readInt())
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        16 -> arrayOfNulls<GrillAlerts>(size)
        18 -> arrayOfNulls<Probe>(size)
        19 -> arrayOfNulls<Temp>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>
}
