/*
 * Wraps an Android GATT characteristic and its UUID so it can be shown as a list item, passed
 * between components as a Parcelable, and checked for its read, write and notify property bits.
 * Equality and hashing use only the UUID, so two wrappers of different characteristics that share
 * a UUID compare equal. The static from method builds instances from raw characteristics.
 * getDescriptor hands the first descriptor to the shared BLEHelper for an asynchronous read.
 */
package com.landevo.app.grill.provisioning.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.polidea.rxandroidble2.RxBleDevice;
import com.landevo.app.adapter.ParcelableRecyclerViewModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class BLECharacteristic implements ParcelableRecyclerViewModel {

    public static final int VIEW_TYPE_DEBUG = 110;

    /**
     * This is the only field used by equals and hashCode; the delegate is ignored there.
     */
    private UUID uuid;

    private BluetoothGattCharacteristic delegate;

    public BLECharacteristic(UUID uuid, BluetoothGattCharacteristic delegate)  {
        this.uuid = uuid;
        this.delegate = delegate;
    }

    /**
     * Leaves both fields null. The property checks and getDescriptor throw NullPointerException
     * until setDelegate has been called.
     */
    public BLECharacteristic() {

    }

    /**
     * Reads the fields in the order writeToParcel writes them: the UUID as a Serializable, then
     * the characteristic as a Parcelable.
     */
    protected BLECharacteristic(Parcel in) {
        uuid = (UUID) in.readSerializable();
        delegate = in.readParcelable(BluetoothGattCharacteristic.class.getClassLoader());
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public BluetoothGattCharacteristic getDelegate() {
        return delegate;
    }

    public void setDelegate(BluetoothGattCharacteristic delegate) {
        this.delegate = delegate;
    }

    @Override
    public String toString() {
        return "BLECharacteristic{" +
                "uuid=" + uuid +
                ", delegate=" + delegate +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BLECharacteristic that = (BLECharacteristic) o;
        return Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid);
    }

    public boolean isNotifiable() {
        // Masks the property bits with one flag. For example, properties 0x12 (READ 0x02 plus
        // NOTIFY 0x10) masked with 0x10 give 0x10, so the result is true.
        return (getDelegate().getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == BluetoothGattCharacteristic.PROPERTY_NOTIFY;
    }

    public boolean isWritable() {
        // Returns true if either the write-with-response bit or the write-without-response bit is
        // set.
        return (getDelegate().getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) == BluetoothGattCharacteristic.PROPERTY_WRITE
                || (getDelegate().getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) == BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
    }

    public boolean isReadable() {
        return (getDelegate().getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == BluetoothGattCharacteristic.PROPERTY_READ;
    }

    /**
     * Only the first descriptor is read and any others are ignored. A characteristic with no
     * descriptors gives an Observable that completes without emitting.
     */
    public Observable<BLEDescriptor> getDescriptor(Context context, RxBleDevice device, BLEService service) {
        List<BluetoothGattDescriptor> descriptors = delegate.getDescriptors();

        if (descriptors.isEmpty()) {
            return Observable.empty();
        }
        BluetoothGattDescriptor firstDescriptor = descriptors.get(0);
        return BLEHelper.getInstance(context)
                .readDescriptor(device, service, this, firstDescriptor);
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_DEBUG;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order, or the fields
        // deserialize into the wrong slots.
        dest.writeSerializable(uuid);
        dest.writeParcelable(delegate, flags);
    }

    public static final Parcelable.Creator<BLECharacteristic> CREATOR = new Parcelable.Creator<BLECharacteristic>() {
        @Override
        public BLECharacteristic createFromParcel(Parcel in) {
            return new BLECharacteristic(in);
        }

        @Override
        public BLECharacteristic[] newArray(int size) {
            return new BLECharacteristic[size];
        }
    };

    /**
     * Returns null for null input. Otherwise the UUID is copied from the characteristic, which
     * also becomes the delegate.
     */
    public static BLECharacteristic from(BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            return null;
        }
        BLECharacteristic bleCharacteristic = new BLECharacteristic();
        bleCharacteristic.setUuid(characteristic.getUuid());
        bleCharacteristic.setDelegate(characteristic);

        return bleCharacteristic;
    }
}
