/*
 * Holds one dealer record whose fields Gson fills from JSON by the SerializedName keys, shows it
 * as a list item through ParcelableRecyclerViewModel, and flattens it into a Parcel and rebuilds
 * it from one. writeToParcel and the Parcel constructor walk the same fields in the same fixed
 * order, because a Parcel carries no field names, so any field added, removed or moved must change
 * in both. Each Boolean field uses one of two encodings, chosen by the same SDK check on both
 * sides. Several nullable fields come back from a parcel with set values instead of null.
 */
package com.landevo.app.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.landevo.app.adapter.ParcelableRecyclerViewModel
import timber.log.Timber

class DealerDTO : Parcelable, ParcelableRecyclerViewModel {

    @SerializedName("id")
    var id: String? = null
    @SerializedName("Dealer_Locator__c")
    var isDealerLocator: Boolean? = null
    @SerializedName("DL_StoreID__c")
    var storeId: Int? = null
    @SerializedName("Name")
    var name: String? = null
    @SerializedName("DL_Email__c")
    var email: String? = null
    @SerializedName("DL_Phone__c")
    var dealerPhone: String? = null
    @SerializedName("ShippingStreet")
    var shippingAddress: String? = null
    @SerializedName("ShippingCity")
    var shippingCity: String? = null
    @SerializedName("ShippingState")
    var shippingState: String? = null
    @SerializedName("ShippingPostalCode")
    var shippingPostalCode: String? = null
    @SerializedName("Military_Location__c")
    var isMilitaryLocation: Boolean? = null
    @SerializedName("Garrerix_Pro_Onsite__c")
    var isGarrerixOnsite: Boolean? = null

    // Opening Hours
    @SerializedName("Hours_Mon_Open__c")
    var mondayOpen: String? = null
    @SerializedName("Hours_Mon_Close__c")
    var mondayClose: String? = null
    @SerializedName("Hours_Tues_Open__c")
    var tuesdayOpen: String? = null
    @SerializedName("Hours_Tues_Close__c")
    var tuesdayClose: String? = null
    @SerializedName("Hours_Wed_Open__c")
    var wednesdayOpen: String? = null
    @SerializedName("Hours_Wed_Close__c")
    var wednesdayClose: String? = null
    @SerializedName("Hours_Thurs_Open__c")
    var thursdayOpen: String? = null
    @SerializedName("Hours_Thurs_Close__c")
    var thursdayClose: String? = null
    @SerializedName("Hours_Fri_Open__c")
    var fridayOpen: String? = null
    @SerializedName("Hours_Fri_Close__c")
    var fridayClose: String? = null
    @SerializedName("Hours_Sat_Open__c")
    var saturdayOpen: String? = null
    @SerializedName("Hours_Sat_Close__c")
    var saturdayClose: String? = null
    @SerializedName("Hours_Sun_Open__c")
    var sundayOpen: String? = null
    @SerializedName("Hours_Sun_Close__c")
    var sundayClose: String? = null

    // Service
    @SerializedName("Service_Center__c")
    var isServiceCenter: Boolean? = null
    @SerializedName("Service_Miles__c")
    var serviceMiles: String? = null
    @SerializedName("Service_Phone__c")
    var servicePhone: String? = null

    @SerializedName("Dealer_Classification__c")
    var dealerClassification: String? = null
    @SerializedName("Dealer_Subclass__c")
    var dealerSubclass: String? = null

    /**
     * A null coordinate is written as -1.0, so after a parcel round trip it reads back as -1.0,
     * not null.
     */
    @SerializedName("Shipping_Latitude__c")
    var shippingLatitude: Double? = null
    @SerializedName("Shipping_Longitude__c")
    var shippingLongitude: Double? = null

    /**
     * This nested object goes into the parcel last, through its own Parcelable code, and stays
     * null when the JSON has no distance key.
     */
    @SerializedName("distance")
    var distance: DistanceDTO? = null

    /**
     * View type required for binding and displaying the view item
     */
    override fun getViewType(): Int =
        18

    /**
     * With no argument, which is the no-arg form made by JvmOverloads, every parcel?. read yields
     * null, so all fields stay null. With a Parcel, it reads each field in exactly the order
     * writeToParcel wrote them, and one read out of step shifts every later field.
     */
    @JvmOverloads constructor(parcel: Parcel? = null) {
        this.id = parcel?.readString()

        // This branch must match the writer. API 29 and above read a raw boolean, while older
        // versions parse the "true"/"false" string. For example, a null written on API 28 as
        // "false" reads back as false.
        this.isDealerLocator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel?.readBoolean()
        } else {
            parcel?.readString()?.toBoolean()
        }

        // storeId was written as -1 when null, so a round-tripped null comes back as -1.
        this.storeId = parcel?.readInt()
        this.name = parcel?.readString()
        this.email = parcel?.readString()
        this.dealerPhone = parcel?.readString()
        this.shippingAddress = parcel?.readString()
        this.shippingCity = parcel?.readString()
        this.shippingState = parcel?.readString()
        this.shippingPostalCode = parcel?.readString()

        this.isMilitaryLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel?.readBoolean()
        } else {
            parcel?.readString()?.toBoolean()
        }

        this.isGarrerixOnsite = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel?.readBoolean()
        } else {
            parcel?.readString()?.toBoolean()
        }

        // Fourteen opening-hours strings are read, an open then a close for each day from Monday
        // to Sunday. A null written by writeString reads back as null.
        this.mondayOpen = parcel?.readString()
        this.mondayClose = parcel?.readString()
        this.tuesdayOpen = parcel?.readString()
        this.tuesdayClose = parcel?.readString()
        this.wednesdayOpen = parcel?.readString()
        this.wednesdayClose = parcel?.readString()
        this.thursdayOpen = parcel?.readString()
        this.thursdayClose = parcel?.readString()
        this.fridayOpen = parcel?.readString()
        this.fridayClose = parcel?.readString()
        this.saturdayOpen = parcel?.readString()
        this.saturdayClose = parcel?.readString()
        this.sundayOpen = parcel?.readString()
        this.sundayClose = parcel?.readString()

        this.isServiceCenter  = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel?.readBoolean()
        } else {
            parcel?.readString()?.toBoolean()
        }
        this.serviceMiles = parcel?.readString()
        this.servicePhone = parcel?.readString()
        this.dealerClassification = parcel?.readString()
        this.dealerSubclass = parcel?.readString()

        // Both coordinates are read as plain doubles, so -1.0 here may be a coordinate that was
        // null when written.
        this.shippingLatitude = parcel?.readDouble()
        this.shippingLongitude = parcel?.readDouble()
        // The DistanceDTO class loader lets the nested object be rebuilt, and a null written by
        // writeParcelable reads back as null.
        this.distance = parcel?.readParcelable(DistanceDTO::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A NoSuchMethodError raised in any of the writes is caught and logged through Timber. The
        // call then returns normally, with the parcel holding only the values written before it.
        try {
            dest.writeString(this.id)

            // API 29 (Q) and above use writeBoolean, and below that the value goes out as the
            // string "true" or "false". A null Boolean is written as false either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dest.writeBoolean(this.isDealerLocator ?: false)
            } else {
                dest.writeString((this.isDealerLocator ?: false).toString())
            }

            // writeInt takes a non-null Int, so a null storeId goes out as -1.
            dest.writeInt(this.storeId ?: -1)
            dest.writeString(this.name)
            dest.writeString(this.email)
            dest.writeString(this.dealerPhone)
            dest.writeString(this.shippingAddress)
            dest.writeString(this.shippingCity)
            dest.writeString(this.shippingState)
            dest.writeString(this.shippingPostalCode)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dest.writeBoolean(this.isMilitaryLocation ?: false)
            } else {
                dest.writeString((this.isMilitaryLocation ?: false).toString())
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dest.writeBoolean(this.isGarrerixOnsite ?: false)
            } else {
                dest.writeString((this.isGarrerixOnsite ?: false).toString())
            }

            dest.writeString(this.mondayOpen)
            dest.writeString(this.mondayClose)
            dest.writeString(this.tuesdayOpen)
            dest.writeString(this.tuesdayClose)
            dest.writeString(this.wednesdayOpen)
            dest.writeString(this.wednesdayClose)
            dest.writeString(this.thursdayOpen)
            dest.writeString(this.thursdayClose)
            dest.writeString(this.fridayOpen)
            dest.writeString(this.fridayClose)
            dest.writeString(this.saturdayOpen)
            dest.writeString(this.saturdayClose)
            dest.writeString(this.sundayOpen)
            dest.writeString(this.sundayClose)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dest.writeBoolean(this.isServiceCenter ?: false)
            } else {
                dest.writeString((this.isServiceCenter ?: false).toString())
            }

            dest.writeString(this.serviceMiles)
            dest.writeString(this.servicePhone)
            dest.writeString(this.dealerClassification)
            dest.writeString(this.dealerSubclass)

            dest.writeDouble(this.shippingLatitude ?: -1.0)
            dest.writeDouble(this.shippingLongitude ?: -1.0)
            // writeParcelable records the class name, then calls DistanceDTO's own writeToParcel
            // with the same flags.
            dest.writeParcelable(this.distance, flags)

        } catch (noSuchMethODError: NoSuchMethodError) {
            Timber.e(noSuchMethODError)
        }
    }

    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<DealerDTO> = object : Parcelable.Creator<DealerDTO> {
            override fun createFromParcel(source: Parcel): DealerDTO = DealerDTO(source)
            override fun newArray(size: Int): Array<DealerDTO?> = arrayOfNulls(size)
        }
    }
}
