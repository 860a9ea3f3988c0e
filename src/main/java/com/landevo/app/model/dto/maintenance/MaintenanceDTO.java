/*
 * Holds a maintenance record: an id, creation and update times, and three lists of maintenance
 * items grouped as to do, coming up next and complete. It travels between Android components as a
 * Parcelable, with writeToParcel and the Parcel constructor handling the fields in the same order
 * and CREATOR rebuilding instances from a parcel. Equality and hashing depend on the id alone.
 */
package com.landevo.app.model.dto.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class MaintenanceDTO implements Parcelable{
    private String id;
    private DateTime createdAt;
    private DateTime updatedAt;
    private List<MaintenanceItemDTO> toDo;
    private List<MaintenanceItemDTO> comingUpNext;
    private List<MaintenanceItemDTO> complete;

    public MaintenanceDTO() {
    }

    @Override
    public String toString() {
        return "MaintenanceDTO{" +
                "id='" + id + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", toDo=" + toDo +
                ", comingUpNext=" + comingUpNext +
                ", complete=" + complete +
                '}';
    }

    /**
     * Two records with the same id are equal even when their dates or lists differ, and two
     * records whose ids are both null are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MaintenanceDTO that = (MaintenanceDTO) o;
        return Objects.equals(id, that.id);
    }

    /**
     * Hashes only the id so the result agrees with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<MaintenanceItemDTO> getToDo() {
        return toDo;
    }

    public void setToDo(List<MaintenanceItemDTO> toDo) {
        this.toDo = toDo;
    }

    public List<MaintenanceItemDTO> getComingUpNext() {
        return comingUpNext;
    }

    public void setComingUpNext(List<MaintenanceItemDTO> comingUpNext) {
        this.comingUpNext = comingUpNext;
    }

    public List<MaintenanceItemDTO> getComplete() {
        return complete;
    }

    public void setComplete(List<MaintenanceItemDTO> complete) {
        this.complete = complete;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each list is rebuilt item by
     * item through MaintenanceItemDTO.CREATOR, and changing either order breaks unparceling.
     */
    protected MaintenanceDTO(Parcel in) {
        id = in.readString();
        createdAt = (DateTime) in.readSerializable();
        updatedAt = (DateTime) in.readSerializable();
        toDo = in.createTypedArrayList(MaintenanceItemDTO.CREATOR);
        comingUpNext = in.createTypedArrayList(MaintenanceItemDTO.CREATOR);
        complete = in.createTypedArrayList(MaintenanceItemDTO.CREATOR);
    }

    public static final Parcelable.Creator<MaintenanceDTO> CREATOR = new Parcelable.Creator<MaintenanceDTO>() {
        @Override
        public MaintenanceDTO createFromParcel(Parcel in) {
            return new MaintenanceDTO(in);
        }

        @Override
        public MaintenanceDTO[] newArray(int size) {
            return new MaintenanceDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The dates go through Java serialization since Parcel has no DateTime writer; each list is
     * written as its length followed by every item's own writeToParcel output.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeSerializable(createdAt);
        dest.writeSerializable(updatedAt);
        dest.writeTypedList(toDo);
        dest.writeTypedList(comingUpNext);
        dest.writeTypedList(complete);
    }
}
