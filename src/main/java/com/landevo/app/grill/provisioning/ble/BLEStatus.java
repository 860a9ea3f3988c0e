/*
 * Decodes the device's three-byte status value into a provisioning state, a processing stage and
 * an update progress number, and carries the result between screens as a Parcelable. from reads
 * each byte as unsigned and maps the first two through their enums' lookups, which fall back to
 * UNKNOWN for codes they do not list. EMPTY stands for a status that has not been read yet.
 */
package com.landevo.app.grill.provisioning.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.polidea.rxandroidble2.helpers.ValueInterpreter;

import java.util.Arrays;

public class BLEStatus implements Parcelable {
    /**
     * Placeholder with both states UNKNOWN and progress 0.
     */
    public static final BLEStatus EMPTY = new BLEStatus(ProvisioningStatus.UNKNOWN, ProcessingStatus.UNKNOWN, 0x0);

    /**
     * Processing stages with their byte code and display text. SCANNING_NETWORKS uses 0xFF, which
     * an unsigned byte read yields as 255; the -1 of UNKNOWN can never come from such a read, so
     * from only returns UNKNOWN as the fallback.
     */
    public enum ProcessingStatus {
        SCANNING_NETWORKS   (0xFF, "Scanning networks"),
        IDLE                (0x00,  "Idle"),
        CONNECTING          (0x01, "Connecting"),
        WAITING_IP          (0x02, "Waiting for IP address"),
        CHECKING_CONNECTION (0x03, "Checking connection"),
        CHECKING_UPDATES    (0x04, "Checking for updates"),
        DOWNLOADING_UPDATES (0x05, "Downloading updates"),
        APPLYING_UPDATES    (0x06, "Applying updates"),
        DOWNLOADING_FILES   (0x07, "Downloading files"),
        UNKNOWN             (-1, "Idle");

        private final int mValue;
        private final String mDesc;

        ProcessingStatus(final int value, final String desc) {
            mValue = value;
            mDesc = desc;
        }

        public String getDescription() {
            return mDesc;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Linear search over the constants; any code not listed, such as 0x08, gives UNKNOWN.
         */
        public static ProcessingStatus from(final int value) {
            return Arrays.stream(ProcessingStatus.values())
                    .filter(status -> status.getValue() == value)
                    .findFirst()
                    .orElse(UNKNOWN);

        }
    }

    /**
     * Provisioning outcomes keyed by the first status byte; UNKNOWN has its own code 7, so byte 7
     * and any unlisted code both map to UNKNOWN.
     */
    public enum ProvisioningStatus {
        NONE (0),
        FAILED (1),
        PROVISIONED_SUCCESS (2),
        NEED_TOKEN (3),
        PROVISIONED_SEASONING_NEEDED (4),
        PROVISIONED_OTA_REBOOT_NEEDED (5),
        PROVISIONED_SEASONING_AND_OTA_REBOOT_NEEDED (6),
        UNKNOWN (7);

        private final int mValue;

        ProvisioningStatus(final int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        public static ProvisioningStatus from(final int value) {
            return Arrays.stream(ProvisioningStatus.values()).
                    filter(status -> status.getValue() == value).
                    findFirst().
                    orElse(UNKNOWN);
        }
    }

    public static final Creator<BLEStatus> CREATOR = new Creator<BLEStatus>() {
        @Override
        public BLEStatus createFromParcel(Parcel in) {
            return new BLEStatus(in);
        }

        @Override
        public BLEStatus[] newArray(int size) {
            return new BLEStatus[size];
        }
    };

    private final BLEStatus.ProvisioningStatus provisioningStatus;
    private final BLEStatus.ProcessingStatus processingStatus;
    private final int updateProgress;

    /**
     * Reads progress first, then the two enums, the same order writeToParcel uses; both sides must
     * change together.
     */
    protected BLEStatus(final Parcel in) {
        updateProgress = in.readInt();
        provisioningStatus = (ProvisioningStatus) in.readSerializable();
        processingStatus = (ProcessingStatus) in.readSerializable();
    }

    public BLEStatus(final BLEStatus.ProvisioningStatus provisioningStatus, final ProcessingStatus processingStatus, int updateProgress) {
        this.provisioningStatus = provisioningStatus;
        this.processingStatus = processingStatus;
        this.updateProgress = updateProgress;
    }

    public ProvisioningStatus getProvisioningStatus() {
        return provisioningStatus;
    }

    public ProcessingStatus getProcessingStatus() {
        return processingStatus;
    }

    public int getUpdateProgress() {
        return updateProgress;
    }

    /**
     * Uses the enum constant names, not the ProcessingStatus descriptions, giving for example
     * "Provision: NONE, Processing: IDLE, Progress: 0".
     */
    public String getDescription() {
        return "Provision: " + provisioningStatus + ", Processing: " + processingStatus + ", Progress: " + updateProgress;
    }

    /**
     * Byte 0 is provisioning, byte 1 processing and byte 2 progress. For example {0x02, 0x05,
     * 0x28} gives PROVISIONED_SUCCESS, DOWNLOADING_UPDATES and progress 40.
     */
    public static BLEStatus from(byte[] data) {
        final int provisioningData = ValueInterpreter.getIntValue(data, BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        final int processingData = ValueInterpreter.getIntValue(data, BluetoothGattCharacteristic.FORMAT_UINT8, 1);
        final int updateProgressData = ValueInterpreter.getIntValue(data, BluetoothGattCharacteristic.FORMAT_UINT8, 2);
        return new BLEStatus(ProvisioningStatus.from(provisioningData), ProcessingStatus.from(processingData), updateProgressData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(updateProgress);
        dest.writeSerializable(provisioningStatus);
        dest.writeSerializable(processingStatus);
    }

    @NonNull
    @Override
    public String toString() {
        return "BLEStatus{" +
                "provisioningStatus=" + provisioningStatus +
                ", processingStatus=" + processingStatus +
                ", updateProgress=" + updateProgress +
                '}';
    }
}
