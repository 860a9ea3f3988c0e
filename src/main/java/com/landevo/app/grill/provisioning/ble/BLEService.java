/*
 * Wraps a GATT service as a Parcelable list model that holds its UUID, type and characteristics.
 * from builds one from a BluetoothGattService by converting each characteristic with
 * BLECharacteristic.from, and findCharacteristicByUUID then looks characteristics up by UUID.
 * Identity rests on the UUID alone.
 */
package com.landevo.app.grill.provisioning.ble;

import android.bluetooth.BluetoothGattService;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

public class BLEService implements ParcelableRecyclerViewModel {

    public static final Parcelable.Creator<BLEService> CREATOR = new Parcelable.Creator<BLEService>() {
        @Override
        public BLEService createFromParcel(Parcel in) {
            return new BLEService(in);
        }

        @Override
        public BLEService[] newArray(int size) {
            return new BLEService[size];
        }
    };
    private UUID uuid;
    private int type;
    private List<BLECharacteristic> characteristics;

    public BLEService(UUID uuid, int type, List<BLECharacteristic> characteristics) {
        this.uuid = uuid;
        this.type = type;
        this.characteristics = characteristics;
    }

    /**
     * Leaves every field unset; from fills them in through the setters, and
     * findCharacteristicByUUID needs characteristics set before it is called.
     */
    public BLEService() {
    }

    /**
     * Reads uuid, type and the typed list in the order writeToParcel writes them, rebuilding each
     * characteristic through BLECharacteristic.CREATOR.
     */
    protected BLEService(Parcel in) {
        uuid = (UUID) in.readSerializable();
        type = in.readInt();
        characteristics = in.createTypedArrayList(BLECharacteristic.CREATOR);
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BLECharacteristic> getCharacteristics() {
        return characteristics;
    }

    public void setCharacteristics(List<BLECharacteristic> characteristics) {
        this.characteristics = characteristics;
    }

    @NonNull
    @Override
    public String toString() {
        return "BLEService{" +
                "uuid=" + uuid +
                ", type=" + type +
                ", characteristics=" + characteristics +
                '}';
    }

    /**
     * Two services are equal when their UUIDs match, regardless of type or characteristics;
     * hashCode uses only the UUID to stay consistent.
     */
    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        final BLEService service = (BLEService) obj;
        return Objects.equals(uuid, service.uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid);
    }

    /**
     * The string must be a valid UUID; UUID.fromString throws IllegalArgumentException otherwise.
     */
    public Optional<BLECharacteristic> findCharacteristicByUUID(final String uuid) {
        return findCharacteristicByUUID(UUID.fromString(uuid));
    }

    /**
     * Returns the first characteristic with a matching UUID, or an empty Optional when none
     * matches; if duplicates exist, list order decides which one is returned.
     */
    public Optional<BLECharacteristic> findCharacteristicByUUID(final UUID uuid) {
        return characteristics
                .stream()
                .filter(it -> it.getUuid().equals(uuid))
                .findFirst();
    }

    @Nullable
    public static BLEService from(@Nullable final BluetoothGattService service) {
        if (service == null) {
            return null;
        }
        final BLEService bleService = new BLEService();
        bleService.setUuid(service.getUuid());
        bleService.setType(service.getType());
        final List<BLECharacteristic> characteristicList = service.getCharacteristics()
                .stream()
                .map(BLECharacteristic::from)
                .collect(Collectors.toList());
        bleService.setCharacteristics(characteristicList);
        return bleService;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(uuid);
        dest.writeInt(type);
        // writeTypedList pairs with createTypedArrayList in the Parcel constructor.
        dest.writeTypedList(characteristics);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
