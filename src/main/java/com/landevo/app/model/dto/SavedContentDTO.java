/*
 * Describes one saved item: a content id, when it was saved, a user id, and a recipe and a meal
 * plan object, either of which may be null. writeParcelable stores a null object as a null marker
 * and readParcelable returns null for it, so an entry holding only a recipe or only a meal plan
 * round-trips unchanged. The date goes through Java serialization and the strings through
 * writeString, in an order the Parcel constructor and writeToParcel share.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.model.dto.recipe.RecipeDTO;

import org.joda.time.DateTime;

public class SavedContentDTO implements Parcelable {

  private String contentId;
  private DateTime savedAtDate;
  private String userId;
  private RecipeDTO recipe;
  private MealPlanDTO mealPlan;

  protected SavedContentDTO(Parcel in) {
    contentId = in.readString();
    // Joda's DateTime is Serializable, so it is written with writeSerializable and cast back here;
    // a null date reads back as null.
    savedAtDate = (DateTime) in.readSerializable();
    userId = in.readString();
    recipe = in.readParcelable(RecipeDTO.class.getClassLoader());
    mealPlan = in.readParcelable(MealPlanDTO.class.getClassLoader());
  }

  public SavedContentDTO(String contentId, DateTime savedAtDate, String userId, RecipeDTO recipe,
      MealPlanDTO mealPlan) {
    this.contentId = contentId;
    this.savedAtDate = savedAtDate;
    this.userId = userId;
    this.recipe = recipe;
    this.mealPlan = mealPlan;
  }

  public SavedContentDTO() {
  }

  @Override
  public String toString() {
    return "SavedContentDTO{" +
        "contentId='" + contentId + '\'' +
        ", savedAtDate=" + savedAtDate +
        ", userId='" + userId + '\'' +
        ", recipe=" + recipe +
        ", mealPlan=" + mealPlan +
        '}';
  }

  public String getContentId() {
    return contentId;
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }

  public DateTime getSavedAtDate() {
    return savedAtDate;
  }

  public void setSavedAtDate(DateTime savedAtDate) {
    this.savedAtDate = savedAtDate;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public RecipeDTO getRecipe() {
    return recipe;
  }

  public void setRecipe(RecipeDTO recipe) {
    this.recipe = recipe;
  }

  public MealPlanDTO getMealPlan() {
    return mealPlan;
  }

  public void setMealPlan(MealPlanDTO mealPlan) {
    this.mealPlan = mealPlan;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(contentId);
    dest.writeSerializable(savedAtDate);
    dest.writeString(userId);
    // The incoming flags are passed on so nested objects see the same write context, for example
    // PARCELABLE_WRITE_RETURN_VALUE.
    dest.writeParcelable(recipe, flags);
    dest.writeParcelable(mealPlan, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SavedContentDTO> CREATOR = new Creator<SavedContentDTO>() {
    @Override
    public SavedContentDTO createFromParcel(Parcel in) {
      return new SavedContentDTO(in);
    }

    @Override
    public SavedContentDTO[] newArray(int size) {
      return new SavedContentDTO[size];
    }
  };
}
