/*
 * Records three cleaning flags for the auger, fire pot and smoke stack, all false after the
 * no-argument constructor. As a Parcelable it stores each flag as one byte in a fixed order, and
 * CREATOR rebuilds instances from that layout.
 */
package com.landevo.app.model.dto.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

public class MaintenanceItemTypeDTO implements Parcelable {
    private boolean cleanAuger;
    private boolean cleanFirepot;
    private boolean cleanSmokeStack;

    public MaintenanceItemTypeDTO() {
    }

    @Override
    public String toString() {
        return "MaintenanceItemTypeDTO{" +
                "cleanAuger=" + cleanAuger +
                ", cleanFirepot=" + cleanFirepot +
                ", cleanSmokeStack=" + cleanSmokeStack +
                '}';
    }

    public boolean isCleanAuger() {
        return cleanAuger;
    }

    public void setCleanAuger(boolean cleanAuger) {
        this.cleanAuger = cleanAuger;
    }

    public boolean isCleanFirepot() {
        return cleanFirepot;
    }

    public void setCleanFirepot(boolean cleanFirepot) {
        this.cleanFirepot = cleanFirepot;
    }

    public boolean isCleanSmokeStack() {
        return cleanSmokeStack;
    }

    public void setCleanSmokeStack(boolean cleanSmokeStack) {
        this.cleanSmokeStack = cleanSmokeStack;
    }

    /**
     * Reads three bytes in the same order writeToParcel writes them; any non-zero byte becomes
     * true, so only 0 gives false.
     */
    protected MaintenanceItemTypeDTO(Parcel in) {
        cleanAuger = in.readByte() != 0;
        cleanFirepot = in.readByte() != 0;
        cleanSmokeStack = in.readByte() != 0;
    }

    public static final Creator<MaintenanceItemTypeDTO> CREATOR = new Creator<MaintenanceItemTypeDTO>() {
        @Override
        public MaintenanceItemTypeDTO createFromParcel(Parcel in) {
            return new MaintenanceItemTypeDTO(in);
        }

        @Override
        public MaintenanceItemTypeDTO[] newArray(int size) {
            return new MaintenanceItemTypeDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one byte per flag, 1 for true and 0 for false; a flag added to the class must be
     * written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (cleanAuger ? 1 : 0));
        dest.writeByte((byte) (cleanFirepot ? 1 : 0));
        dest.writeByte((byte) (cleanSmokeStack ? 1 : 0));
    }
}
