package app.parcel

import android.os.Parcel
import android.os.Parcelable

// Every type is left out, and nothing constructs this class: 0-8 (Play services' safe-parcel converters, field
// mappings, response and wake-lock event, media3's download requirements), 24-25 (Nordic BLE's profile read response
// and data), 26-28 and the default branch (the support library's media item, description, metadata and rating) are
// library internals, run by the served libraries or the stand-ins; 9-23 are the creators of the @Parcelize
// digital-assembly models (com.landevo.app.welnevia.model), which the parcelize compiler plugin generates in each class.
/** Parcelable.Creator shared by several classes; [type] selects which class is read or allocated. */
class ParcelCreator(val type: Int): Parcelable.Creator<Any> {

    /**
     * Each branch must read exactly what its writer wrote, in the same order. Parcel reads are
     * positional, so one extra or missing read shifts every later value. Types 0, 1, 2, 4, 5, 6, 7
     * and 8 use tagged fields; the other types read fixed sequences. Any type outside 0 to 28,
     * negative ones included, falls to the last branch.
     */
    override fun createFromParcel(source: Parcel): Any? {
        throw IllegalStateException("type " + type)
    }

    /**
     * Each type must allocate the same class that createFromParcel returns for it. The cast does
     * not change the runtime element class, so storing an object of another class in the returned
     * array throws ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> {
        throw IllegalStateException("type " + type)
    }

}
