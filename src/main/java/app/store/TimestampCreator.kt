/*
 * Parcelable.Creator that rebuilds a Firebase Timestamp by reading a long for seconds, then an int
 * for nanoseconds.
 */
package app.store

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

class TimestampCreator : Parcelable.Creator<Timestamp> {
    override fun createFromParcel(source: Parcel): Timestamp {
        // The reads must follow the order in which the parcel was written.
        return Timestamp(source.readLong(), source.readInt())
    }

    override fun newArray(size: Int): Array<Timestamp?> {
        return arrayOfNulls(size)
    }
}
