/*
 * Shop-specific Category that reports its own view type. A static helper maps a shop category name
 * to a bundled drawable and exposes it as an android.resource Uri. CREATOR rebuilds instances from
 * a Parcel through the Category parcel constructor.
 */
package com.landevo.app.model;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.R;
import com.landevo.app.GarrerixApplication;

public final class ShopCategory extends Category {

    /**
     * Constant that every ShopCategory returns from getViewType.
     */
    public static final int VIEW_TYPE = 75;

    /**
     * Matches the name exactly and case-sensitively, so "Sauce" or any unknown name falls to the
     * hardwood icon. A null name throws NullPointerException from the string switch.
     */
    public static Uri getShopCategoryIcon(String shopCategory) {

        Resources resources = GarrerixApplication.getInstance().getResources();

        int drawableResource;
        switch (shopCategory) {

            case "ebook":
                drawableResource = R.drawable.ic_garrerix_shop_gifts;
                break;
            case "apparel":
                drawableResource = R.drawable.ic_garrerix_shop_apparel;
                break;
            case "pellet grill":
                drawableResource = R.drawable.ic_garrerix_shop_dalvetro;
                break;
            case "service part":
                drawableResource = R.drawable.ic_garrerix_shop_accessories_2;
                break;
            case "accessory":
                drawableResource = R.drawable.ic_garrerix_shop_accessories;
                break;
            case "sauce":
                drawableResource = R.drawable.ic_garrerix_shop_sauces;
                break;
            case "rub":
                drawableResource = R.drawable.ic_garrerix_shop_rubs;
                break;
            case "cover":
                drawableResource = R.drawable.ic_garrerix_shop_grill_covers;
                break;
            default:
                drawableResource = R.drawable.ic_garrerix_shop_hardwood;
                break;
        }

        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(drawableResource) +
                '/' + resources.getResourceTypeName(drawableResource) +
                '/' + resources.getResourceEntryName(drawableResource));
    }

    /**
     * Declared with the Category type but builds a ShopCategory, so unparcelling a shop category
     * keeps its subtype and view type.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel parcel) {
            return new ShopCategory(parcel);
        }

        @Override
        public Category[] newArray(int i) {
            return new ShopCategory[i];
        }
    };

    public ShopCategory(String width, Uri uri, String selectedIcon) {
        super(width, uri, selectedIcon);
    }

    protected ShopCategory(Parcel in) {
        super(in);
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
