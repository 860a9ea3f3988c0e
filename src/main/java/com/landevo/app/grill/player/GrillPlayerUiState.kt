/*
 * Snapshot of what the grill player screen shows: temperature, a system timer, title, progress,
 * description, icon, status flags and errors. writeToParcel flattens it field by field and create
 * reads the same sequence, so the two must stay aligned. Nullable scalars are preceded by a 0/1
 * flag, booleans are stored as ints, and the error list is stored as a count plus enum names.
 */
package com.landevo.app.grill.player

import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.grill.model.GrillErrors as ErrorCode
import com.landevo.app.grill.control.dashboard.Temp

data class GrillPlayerUiState(
    val grillTemp: Temp,
    val systemTimerStart: Long,
    val systemTimerLength: Long,

    val title: String,
    val progress: Float?,
    val description: List<String>?,
    val icon: Int?,

    val isPulsing: Boolean,
    val isShutdown: Boolean,
    val isKeepWarm: Boolean,
    val isReconnecting: Boolean,
    val hideTemp: Boolean,

    val errors: List<ErrorCode>
) : Parcelable {

    //region Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Temp is written as a nested Parcelable, which create reads back using Temp's class
        // loader. A null result fails on !!.
        dest.writeParcelable(grillTemp, flags)

        dest.writeLong(systemTimerStart)
        dest.writeLong(systemTimerLength)

        dest.writeString(title)
        // Null progress writes only 0. A value of 0.5f writes 1 and then 0.5f.
        progress?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)

        // writeStringList records a null list itself, and createStringArrayList in create returns
        // null for it.
        dest.writeStringList(description)
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }

        // Stored as 1 or 0, and create treats only 1 as true.
        dest.writeInt(if (isPulsing) 1 else 0)
        dest.writeInt(if (isShutdown) 1 else 0)
        dest.writeInt(if (isKeepWarm) 1 else 0)
        dest.writeInt(if (isReconnecting) 1 else 0)
        dest.writeInt(if (hideTemp) 1 else 0)

        // Errors are written as a count followed by each enum name
        dest.writeInt(errors.size)
        // On the read side, valueOf throws if an error name no longer matches a constant.
        for (error in errors) {
            dest.writeString(error.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrillPlayerUiState> =
            object : Parcelable.Creator<GrillPlayerUiState> {
                override fun createFromParcel(source: Parcel): GrillPlayerUiState = create(source)

                override fun newArray(size: Int): Array<GrillPlayerUiState?> = arrayOfNulls(size)
            }

        /**
         * with(p) lets unqualified reads use the same parcel. Named arguments are evaluated in the
         * order written, which matches the write order.
         */
        fun create(p: Parcel) = with(p) {
            GrillPlayerUiState(
                grillTemp = p.readParcelable(Temp::class.java.classLoader)!!,
                systemTimerStart = readLong(),
                systemTimerLength = readLong(),

                title = readString()!!,
                progress = if (p.readInt() == 0) null else readFloat(),
                description = createStringArrayList(),
                icon = if (p.readInt() == 0) null else p.readInt(),

                isPulsing = p.readInt() == 1,
                isShutdown = p.readInt() == 1,
                isKeepWarm = p.readInt() == 1,
                isReconnecting = p.readInt() == 1,
                hideTemp = p.readInt() == 1,

                errors = List(p.readInt()) { ErrorCode.valueOf(p.readString()!!) }
            )
        }
    }
    //endregion
}
