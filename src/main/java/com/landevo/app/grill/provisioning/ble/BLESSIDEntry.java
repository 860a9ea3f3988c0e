/*
 * Models one Wi-Fi network reported over BLE during provisioning: parse decodes a characteristic's
 * byte value into an SSID, a signal bucket and a security type, and falls back to the shared
 * INVALID_ENTRY on empty or unreadable input. The entry is also Parcelable, so its fields travel
 * between screens in a fixed write and read order, and it serves as a list row whose view type is
 * VIEW_TYPE_DEBUG. Equality, and therefore isInvalid, rests on name and rssi alone.
 */
package com.landevo.app.grill.provisioning.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.polidea.rxandroidble2.helpers.ValueInterpreter;
import com.landevo.app.R;
import com.landevo.app.adapter.ParcelableRecyclerViewModel;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

import timber.log.Timber;

public class BLESSIDEntry implements ParcelableRecyclerViewModel {
    public static final int VIEW_TYPE_DEBUG = 100;
    /**
     * Sentinel that parse returns on failure; only its name is set, and since equals compares name
     * and rssi, any entry with this name and a null rssi counts as invalid.
     */
    public static BLESSIDEntry INVALID_ENTRY = new BLESSIDEntry("7305bb10-2128-48b5-b4d9-0b1aecf05d6b", null, null, null);

    public static final Parcelable.Creator<BLESSIDEntry> CREATOR = new Parcelable.Creator<BLESSIDEntry>() {
        @Override
        public BLESSIDEntry createFromParcel(Parcel in) {
            return new BLESSIDEntry(in);
        }

        @Override
        public BLESSIDEntry[] newArray(int size) {
            return new BLESSIDEntry[size];
        }
    };
    private final BLECharacteristic characteristic;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Buckets a signed RSSI in dBm into a strength level, each with a matching icon; thresholds
     * run from strongest to weakest.
     */
    public enum RssiLevel {
        AMAZING(-30, R.drawable.ic_wifi_outline_strength_4),
        VERY_GOOD(-67, R.drawable.ic_wifi_outline_strength_3),
        GOOD(-70, R.drawable.ic_wifi_outline_strength_2),
        NOT_GOOD(-80, R.drawable.ic_wifi_outline_strength_1),
        UNUSABLE(-90, R.drawable.ic_wifi_outline_strength_0);

        private final int mValue;
        private final int mIcon;

        RssiLevel(int value, int icon) {
            mValue = value;
            mIcon = icon;
        }

        public int getValue() {
            return mValue;
        }

        public int getIcon() {
            return mIcon;
        }

        /**
         * Takes the first level, in declaration order, whose threshold the value meets or exceeds,
         * so the descending order above is required. For example -68 fails -30 and -67 but meets
         * -70, giving GOOD; anything below -90 matches nothing and falls back to UNUSABLE.
         */
        public static RssiLevel fromValue(int value) {
            return Arrays.stream(RssiLevel.values()).filter(it -> value >= it.mValue).findFirst().orElse(UNUSABLE);
        }
    }

    /**
     * Security types keyed by the code in the first byte of a scan result; getBytes gives the
     * one-byte encoding of the same code.
     */
    public enum SecurityType {
        OPEN(0, "Open", new byte[]{0x00}),
        WEP(1, "WEP", new byte[]{0x01}),
        WPA_WPA2(2, "WPA/WPA2", new byte[]{0x02}),
        CORPORATE(3, "802.1x", new byte[]{0x03});

        private final int mValue;
        private final String mTitle;
        private final byte[] mTransformData;

        SecurityType(int value, String title, byte[] transformData) {
            mValue = value;
            mTitle = title;
            mTransformData = transformData;
        }

        public byte[] getBytes() {
            return mTransformData;
        }

        public String getTitle() {
            return mTitle;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Unlike RssiLevel, an unknown code throws IllegalArgumentException instead of defaulting;
         * parse catches it and returns INVALID_ENTRY.
         */
        public static SecurityType fromValue(int value) {
            return Arrays.stream(SecurityType.values()).filter(it -> it.mValue == value)
                    .findFirst().orElseThrow(IllegalArgumentException::new);
        }
    }

    private final String name;
    private final RssiLevel rssi;
    private final SecurityType securityType;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads the parcel.
     */
    protected BLESSIDEntry(Parcel in) {
        name = in.readString();
        rssi = (RssiLevel) in.readSerializable();
        securityType = (SecurityType) in.readSerializable();
        characteristic = in.readParcelable(BLECharacteristic.class.getClassLoader());
    }

    public BLESSIDEntry(String name, RssiLevel rssi, SecurityType security, BLECharacteristic characteristic) {
        this.name = name;
        this.rssi = rssi;
        this.securityType = security;
        this.characteristic = characteristic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeSerializable(rssi);
        dest.writeSerializable(securityType);
        dest.writeParcelable(characteristic, flags);
    }

    public boolean isInvalid() {
        return equals(INVALID_ENTRY);
    }

    @NonNull
    @Override
    public String toString() {
        return "BLESSIDEntry{" +
                "name='" + name + '\'' +
                ", rssi=" + rssi +
                ", securityType=" + securityType +
                ", characteristic=" + characteristic +
                '}';
    }

    public String getName() {
        return name;
    }

    public RssiLevel getRssi() {
        return rssi;
    }

    public SecurityType getSecurityType() {
        return securityType;
    }

    public BLECharacteristic getCharacteristic() {
        return characteristic;
    }

    /**
     * Compares only name and rssi, so two scan results with the same SSID and signal level are
     * equal even if their security type or characteristic differs; hashCode uses the same two
     * fields to stay consistent.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        BLESSIDEntry entry = (BLESSIDEntry) obj;
        return Objects.equals(name, entry.name) && rssi == entry.rssi;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, rssi);
    }

    /**
     * Returns null when offset lies past the end of the array; an offset equal to the length
     * yields an empty string.
     */
    private static String toString(byte[] bytes, int offset) {
        if (offset > bytes.length) {
            Timber.d("Passed offset that exceeds the length of the byte array - returning null");
            return null;
        } else {
            int strLength;
            int i;
            // Counts the bytes from offset up to the first zero byte or the end. The copy below then takes that
            // many bytes starting at offset. For example, "AB" followed by two zero bytes gives a
            // count of 2 and the result "AB".
            for (i = strLength = 0; i != bytes.length - offset; ++i) {
                if (bytes[offset + i] != 0) {
                    strLength += 1;
                } else {
                    break;
                }
            }

            final byte[] resBuf = new byte[strLength];
            for (i = 0; i != strLength; ++i) {
                resBuf[i] = bytes[offset + i];
            }
            return new String(resBuf, StandardCharsets.UTF_8);
        }
    }

    // Layout: byte 0 = security type, byte 1 = signed RSSI, bytes 2.. = SSID
    public static BLESSIDEntry parse(BLECharacteristic characteristic, byte[] value) {
        if (value == null || value.length == 0) {
            return BLESSIDEntry.INVALID_ENTRY;
        }
        // Any failure while reading, including an unknown security code, is caught and mapped to
        // INVALID_ENTRY rather than thrown.
        try {
            final int codeData = ValueInterpreter.getIntValue(value, BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            // The RSSI byte is read signed, so 0xBA becomes -70 rather than 186, which fromValue
            // then maps to GOOD.
            final int rssiData = ValueInterpreter.getIntValue(value, BluetoothGattCharacteristic.FORMAT_SINT8, 1);
            final String ssidString = toString(value, 2);
            return new BLESSIDEntry(ssidString, RssiLevel.fromValue(rssiData), SecurityType.fromValue(codeData), characteristic);
        } catch (Exception e) {
            return BLESSIDEntry.INVALID_ENTRY;
        }
    }

    /**
     * Every entry reports VIEW_TYPE_DEBUG (100), so a list shows all of them with one row type.
     */
    @Override
    public int getViewType() {
        return VIEW_TYPE_DEBUG;
    }
}
