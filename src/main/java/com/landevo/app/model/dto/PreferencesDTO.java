/*
 * Holds preference data: four string lists for diets, allergies, favourite cuisines and disliked
 * ingredients, a push-notification flag, a language string and a skill level. Each field is
 * flattened into a Parcel so the object can move between Android components: the lists go through
 * writeStringList, the flag as an int, the language as a string and the skill level through Java
 * serialization. The Parcel constructor reads the seven values in the same order writeToParcel
 * writes them, and both methods must change together to keep that order.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.model.dto.enumeration.SkillLevelDTO;

import java.util.List;

public class PreferencesDTO implements Parcelable {
    public List<String> diets;
    public List<String> allergies;
    public List<String> favoriteCuisines;
    public List<String> ingredientsDisliked;
    public boolean isPushNotification;
    /**
     * language is the only private field; the others can also be read and assigned directly as
     * well as through the accessors.
     */
    private String language;
    public SkillLevelDTO skillLevel;

    public PreferencesDTO() {}

    public List<String> getDiets() {
        return diets;
    }

    public void setDiets(List<String> diets) {
        this.diets = diets;
    }

    public List<String> getAllergies() {
        return allergies;
    }

    public void setAllergies(List<String> allergies) {
        this.allergies = allergies;
    }

    public List<String> getFavoriteCuisines() {
        return favoriteCuisines;
    }

    public void setFavoriteCuisines(List<String> favoriteCuisines) {
        this.favoriteCuisines = favoriteCuisines;
    }

    public List<String> getIngredientsDisliked() {
        return ingredientsDisliked;
    }

    public void setIngredientsDisliked(List<String> ingredientsDisliked) {
        this.ingredientsDisliked = ingredientsDisliked;
    }

    public boolean isPushNotification() {
        return isPushNotification;
    }

    public void setPushNotification(boolean pushNotification) {
        isPushNotification = pushNotification;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public SkillLevelDTO getSkillLevel() {
        return skillLevel;
    }

    public void setSkillLevel(SkillLevelDTO skillLevel) {
        this.skillLevel = skillLevel;
    }

    protected PreferencesDTO(Parcel in) {
        // createStringArrayList builds a fresh ArrayList for each field, or returns null if a null
        // list was written.
        diets = in.createStringArrayList();
        allergies = in.createStringArrayList();
        favoriteCuisines = in.createStringArrayList();
        ingredientsDisliked = in.createStringArrayList();
        // Stored as an int rather than a byte: 1 for true, 0 for false, and any nonzero value
        // reads back as true.
        isPushNotification = in.readInt() != 0;
        language = in.readString();
        // Cast back from the serialized object in the last slot; a null skill level round-trips as
        // null.
        skillLevel = (SkillLevelDTO) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(diets);
        dest.writeStringList(allergies);
        dest.writeStringList(favoriteCuisines);
        dest.writeStringList(ingredientsDisliked);
        dest.writeInt(isPushNotification ? 1 : 0);
        dest.writeString(language);
        dest.writeSerializable(skillLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreferencesDTO> CREATOR = new Creator<PreferencesDTO>() {
        @Override
        public PreferencesDTO createFromParcel(Parcel in) {
            return new PreferencesDTO(in);
        }

        @Override
        public PreferencesDTO[] newArray(int size) {
            return new PreferencesDTO[size];
        }
    };

    @Override
    public String toString() {
        return "PreferencesDTO{" +
                "diets=" + diets +
                ", allergies=" + allergies +
                ", favoriteCuisines=" + favoriteCuisines +
                ", ingredientsDisliked=" + ingredientsDisliked +
                ", isPushNotification=" + isPushNotification +
                ", language='" + language + '\'' +
                ", skillLevel=" + skillLevel +
                '}';
    }
}
