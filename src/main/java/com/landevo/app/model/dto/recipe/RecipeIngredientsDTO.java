/*
 * Pairs an ingredient with its imperial and metric measures and turns it into a display line and a
 * checklist entry, using whichever unit system the user has persisted. It travels between
 * components as a Parcelable whose four fields are read and written in the same order.
 */
package com.landevo.app.model.dto.recipe;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.model.CheckListItem;
import com.landevo.app.model.recipe.MeasurementUnit;

import java.util.UUID;

public class RecipeIngredientsDTO implements Parcelable, RecyclerViewModel {

    private MeasureDTO imperial;
    private MeasureDTO metric;
    private String unitOfMeasure;
    private IngredientDTO ingredient;

    public RecipeIngredientsDTO(MeasureDTO imperial, MeasureDTO metric, String unitOfMeasure,
                                IngredientDTO ingredient) {
        this.imperial = imperial;
        this.metric = metric;
        this.unitOfMeasure = unitOfMeasure;
        this.ingredient = ingredient;
    }

    public RecipeIngredientsDTO() {
    }

    @Override
    public String toString() {
        return "RecipeIngredientsDTO{" +
                "imperial=" + imperial +
                ", metric=" + metric +
                ", unitOfMeasure='" + unitOfMeasure + '\'' +
                ", ingredient=" + ingredient +
                '}';
    }

    public MeasureDTO getImperial() {
        return imperial;
    }

    public void setImperial(MeasureDTO imperial) {
        this.imperial = imperial;
    }

    public MeasureDTO getMetric() {
        return metric;
    }

    public void setMetric(MeasureDTO metric) {
        this.metric = metric;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public IngredientDTO getIngredient() {
        return ingredient;
    }

    public void setIngredient(IngredientDTO ingredient) {
        this.ingredient = ingredient;
    }


    /**
     * Reads in the order writeToParcel writes: imperial, metric, unit string, ingredient. Keep
     * both sides in step when adding a field.
     */
    protected RecipeIngredientsDTO(Parcel in) {
        imperial = in.readParcelable(MeasureDTO.class.getClassLoader());
        metric = in.readParcelable(MetricDTO.class.getClassLoader());
        unitOfMeasure = in.readString();
        ingredient = in.readParcelable(IngredientDTO.class.getClassLoader());
    }

    public static final Creator<RecipeIngredientsDTO> CREATOR = new Creator<RecipeIngredientsDTO>() {
        @Override
        public RecipeIngredientsDTO createFromParcel(Parcel in) {
            return new RecipeIngredientsDTO(in);
        }

        @Override
        public RecipeIngredientsDTO[] newArray(int size) {
            return new RecipeIngredientsDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds quantity, unit and name separated by spaces, skipping any null part. For IMPERIAL
     * with display "2", unitOfMeasure "cups" and name "flour", the result is "2 cups flour".
     * METRIC uses the metric object's own display and unit and ignores unitOfMeasure. A unit value
     * matched by neither case adds no quantity.
     */
    public CharSequence getTitle(final Context context) {
        final StringBuilder ingredientInfo = new StringBuilder();
        // The setting is read on every call, so the text follows the unit choice in force at call
        // time.
        final MeasurementUnit measureUnit = MeasurementUnit.getPersisted(context);

        switch (measureUnit) {
            case IMPERIAL:
                if (imperial != null && imperial.getMeasurementDisplay() != null) {
                    ingredientInfo.append(imperial.getMeasurementDisplay()).append(' ');
                }
                if (unitOfMeasure != null) {
                    ingredientInfo.append(unitOfMeasure).append(' ');
                }
                break;
            case METRIC:
                if (metric != null) {
                    if (metric.getMeasurementDisplay() != null) {
                        ingredientInfo.append(metric.getMeasurementDisplay()).append(' ');
                    }
                    if (metric.getMetricUnitOfMeasure() != null) {
                        ingredientInfo.append(metric.getMetricUnitOfMeasure()).append(' ');
                    }
                }
                break;
        }

        // Without an ingredient the text either ends in a trailing space after the quantity or is
        // empty.
        if (ingredient != null) {
            ingredientInfo.append(ingredient.getName());
        }
        return ingredientInfo;
    }

    public CheckListItem toCheckListItem(final Context context) {
        // Each call makes a fresh random UUID, so converting the same ingredient twice yields two
        // items with different ids. The title is fixed at the moment of conversion and does not
        // follow a later unit change.
        return new CheckListItem(UUID.randomUUID().toString(), 0, getTitle(context), false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(imperial, flags);
        dest.writeParcelable(metric, flags);
        dest.writeString(unitOfMeasure);
        dest.writeParcelable(ingredient, flags);
    }

}
