/*
 * Bundles a people count, a list of StepDTO steps and an ingredient summary, and flattens them to
 * and from an Android Parcel. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order (an int, a typed step list, then a nested parcelable), because Parcel data
 * carries no field names. CREATOR is the hook the platform calls to rebuild an instance from that
 * data.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServingSizesDTO implements Parcelable {

    private int people;
    private List<StepDTO> steps;
    private IngredientSummaryDTO ingredientSummary;

    protected ServingSizesDTO(Parcel in) {
        people = in.readInt();
        // Steps are rebuilt through StepDTO.CREATOR; a list written as null comes back as null,
        // not as an empty list.
        steps = in.createTypedArrayList(StepDTO.CREATOR);
        ingredientSummary = in.readParcelable(IngredientSummaryDTO.class.getClassLoader());
    }

    public ServingSizesDTO(int people, List<StepDTO> steps, IngredientSummaryDTO ingredientSummary) {
        this.people = people;
        this.steps = steps;
        this.ingredientSummary = ingredientSummary;
    }

    @Override
    public String toString() {
        return "ServingSizesDTO{" +
                "people=" + people +
                ", steps=" + steps +
                ", ingredientSummary=" + ingredientSummary +
                '}';
    }

    public ServingSizesDTO() {}

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public List<StepDTO> getSteps() {
        return steps;
    }

    public void setSteps(List<StepDTO> steps) {
        this.steps = steps;
    }

    public IngredientSummaryDTO getIngredientSummary() {
        return ingredientSummary;
    }

    public void setIngredientSummary(IngredientSummaryDTO ingredientSummary) {
        this.ingredientSummary = ingredientSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(people);
        // writeTypedList calls each StepDTO's own writeToParcel, so any change to StepDTO's field
        // order also changes this payload.
        dest.writeTypedList(steps);
        dest.writeParcelable(ingredientSummary, flags);
    }

    public static final Creator<ServingSizesDTO> CREATOR = new Creator<ServingSizesDTO>() {
        @Override
        public ServingSizesDTO createFromParcel(Parcel in) {
            return new ServingSizesDTO(in);
        }

        @Override
        public ServingSizesDTO[] newArray(int size) {
            return new ServingSizesDTO[size];
        }
    };
}
