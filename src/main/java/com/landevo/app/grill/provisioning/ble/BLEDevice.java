/*
 * Wraps one scan result as a list item. It exposes the scanned device, fallback text for a missing
 * name or address, the signal strength, and a grill model parsed once from the raw advertisement
 * bytes at construction. Equality and hashing go through the underlying RxBleDevice, so repeated
 * scan results for the same device compare equal.
 */
package com.landevo.app.grill.provisioning.ble;

import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.landevo.app.R;
import com.landevo.app.adapter.RecyclerViewModel;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

import timber.log.Timber;

public class BLEDevice implements RecyclerViewModel {

    private final ScanResult scanResult;

    private final RxBleDevice bleDevice;

    private final Type type;

    public BLEDevice(ScanResult scanResult) {
        this.scanResult = scanResult;
        this.bleDevice = scanResult.getBleDevice();
        // The model is parsed only here. fromBytes overwrites bytes in the array it is given.
        this.type = Type.fromBytes(scanResult.getScanRecord().getBytes());
    }

    public RxBleDevice getDelegate() {
        return bleDevice;
    }

    public String getName() {
        return bleDevice.getName() != null ? bleDevice.getName() : "Unknown Device";
    }

    public String getMacAddress() {
        return bleDevice.getMacAddress() != null ? bleDevice.getMacAddress() : "-";
    }

    /**
     * This is the RSSI captured in the scan result held by this object; it does not update.
     */
    public int getRssi() {
        return scanResult.getRssi();
    }

    public Type getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BLEDevice device = (BLEDevice) o;
        return Objects.equals(bleDevice, device.bleDevice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bleDevice);
    }

    /**
     * Maps known numeric model codes to a drawable. UNKNOWN, with code -1, is the fallback for
     * anything else.
     */
    public enum Type {
        MODEL_4(2202, R.drawable.grill_2202),

        MODEL_4_XL(2201, R.drawable.grill_2201),

        UNKNOWN(-1, R.drawable.timberline_850);
        private final int value;

        private final int image;

        Type(int value, int image) {
            this.value = value;
            this.image = image;
        }


        public int getImage() {
            return image;
        }

        /**
         * Rewrites the array in place: zero bytes become '|' and negative bytes (0x80 and above)
         * become ','. It then parses the text after the first comma, up to the first '|', as the
         * model code. For example, text "A,2202|B" splits into "A" and "2202|B", and cutting at
         * '|' gives 2202, which is MODEL_4. A missing comma, a missing '|' or non-digit text
         * throws and is logged, ending in UNKNOWN. A valid number that matches no constant also
         * gives UNKNOWN.
         */
        public static Type fromBytes(byte[] bytes) {
            for (int i = 0; i < bytes.length; i++) {
                if (bytes[i] == 0x00) {
                    bytes[i] = '|';
                }
                if(bytes[i] < 0) {
                    bytes[i] = ',';
                }
            }
            try {
                final String[] split = new String(bytes, StandardCharsets.UTF_8).split(",");
                final String model =  split[1];
                final String substring = model.substring(0, model.indexOf('|'));
                int value = Integer.parseInt(substring);
                return Arrays.stream(values())
                        .filter(type -> type.value == value)
                        .findFirst()
                        .orElse(UNKNOWN);
            } catch (Exception e) {
                Timber.d(e);
            }
            return UNKNOWN;
        }
    }
}
