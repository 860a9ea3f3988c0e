/*
 * Holds eight named color entries for a product's details, each a string that may be null, and
 * moves them through a Parcel as eight strings in a fixed order. The parcel constructor and
 * writeToParcel share the order black, brown, gold, dark_red, dark_grey, dark_green, coffee_brown,
 * navy_blue. The two must stay in step because a Parcel stores values by position only. Adding a
 * color means adding a read and a write at the same position in both.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AddGrillProductDetailsColorsDTO implements Parcelable {

    private String black;
    private String brown;
    private String gold;
    private String dark_red;
    private String dark_grey;
    private String dark_green;
    private String coffee_brown;
    private String navy_blue;

    /**
     * Reads by position. All eight values are strings, so a swapped line would not fail; it would
     * quietly shift values into neighbouring colors.
     */
    protected AddGrillProductDetailsColorsDTO(Parcel in) {
        black = in.readString();
        brown = in.readString();
        gold = in.readString();
        dark_red = in.readString();
        dark_grey = in.readString();
        dark_green = in.readString();
        coffee_brown = in.readString();
        navy_blue = in.readString();
    }

    /**
     * readParcelable in AddGrillProductDetailsDTO uses this to rebuild the colors nested inside a
     * details parcel.
     */
    public static final Creator<AddGrillProductDetailsColorsDTO> CREATOR = new Creator<AddGrillProductDetailsColorsDTO>() {
        @Override
        public AddGrillProductDetailsColorsDTO createFromParcel(Parcel in) {
            return new AddGrillProductDetailsColorsDTO(in);
        }

        @Override
        public AddGrillProductDetailsColorsDTO[] newArray(int size) {
            return new AddGrillProductDetailsColorsDTO[size];
        }
    };

    /**
     * Leaves every color null until its setter runs.
     */
    public AddGrillProductDetailsColorsDTO() {
    }

    public String getBlack() {
        return black;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public String getBrown() {
        return brown;
    }

    public void setBrown(String brown) {
        this.brown = brown;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getDark_red() {
        return dark_red;
    }

    public void setDark_red(String dark_red) {
        this.dark_red = dark_red;
    }

    public String getDark_grey() {
        return dark_grey;
    }

    public void setDark_grey(String dark_grey) {
        this.dark_grey = dark_grey;
    }

    public String getDark_green() {
        return dark_green;
    }

    public void setDark_green(String dark_green) {
        this.dark_green = dark_green;
    }

    public String getCoffee_brown() {
        return coffee_brown;
    }

    public void setCoffee_brown(String coffee_brown) {
        this.coffee_brown = coffee_brown;
    }

    public String getNavy_blue() {
        return navy_blue;
    }

    public void setNavy_blue(String navy_blue) {
        this.navy_blue = navy_blue;
    }

    @Override
    public String toString() {
        return "AddGrillProductDetailsColorsDTO{" +
                "black='" + black + '\'' +
                ", brown='" + brown + '\'' +
                ", gold='" + gold + '\'' +
                ", dark_red='" + dark_red + '\'' +
                ", dark_grey='" + dark_grey + '\'' +
                ", dark_green='" + dark_green + '\'' +
                ", coffee_brown='" + coffee_brown + '\'' +
                ", navy_blue='" + navy_blue + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(black);
        dest.writeString(brown);
        dest.writeString(gold);
        dest.writeString(dark_red);
        dest.writeString(dark_grey);
        dest.writeString(dark_green);
        dest.writeString(coffee_brown);
        dest.writeString(navy_blue);
    }
}
