/*
 * Filters shop categories down to a fixed set of supported slugs and turns each kept category into
 * a ShopCategory whose image is a local drawable given as a URI. The static slug list drives the
 * filter: getAvailableCategories(List) keeps items whose id matches a slug ignoring case. map then
 * picks a drawable by exact slug match in a switch and builds an android.resource URI for it.
 * Unlike the other mappers, it does not extend BaseMapper, and it reads resources through the
 * application singleton.
 */
package com.landevo.app.model.mapper;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import com.landevo.app.R;
import com.landevo.app.GarrerixApplication;
import com.landevo.app.model.CategoriesItem;
import com.landevo.app.model.ShopCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopCategoryMapper {

    private static final String CATEGORY_PELLET_DALVETRO = "pellet-dalvetro";
    private static final String CATEGORY_WOOD_PELLETS = "wood-pellets";
    private static final String CATEGORY_ACCESSORIES = "accessories";
    private static final String CATEGORY_APPAREL = "apparel";
    private static final String CATEGORY_GRILL_COVERS = "grill-covers";
    private static final String CATEGORY_RUBS_SPICES = "rubs-spices";
    private static final String CATEGORY_RECIPE_BOOKS = "recipe-books";
    private static final String CATEGORY_SAUCES = "sauces";
    private static final String CATEGORY_PARTS = "parts";
    /**
     * gift-cards has a drawable in the switch below but is missing from availableCategories, so
     * filtering drops it; only a direct call to map would reach that drawable.
     */
    private static final String CATEGORY_GIFT_CARDS = "gift-cards";

    /**
     * Arrays.asList gives a fixed-size list, and getAvailableCategories returns this same list, so
     * a caller's add or remove throws UnsupportedOperationException.
     */
    private static final List<String> availableCategories = Arrays.asList(
            CATEGORY_PELLET_DALVETRO,
            CATEGORY_WOOD_PELLETS,
            CATEGORY_ACCESSORIES,
            CATEGORY_APPAREL,
            CATEGORY_GRILL_COVERS,
            CATEGORY_RUBS_SPICES,
            CATEGORY_RECIPE_BOOKS,
            CATEGORY_SAUCES,
            CATEGORY_PARTS
    );

    public static List<String> getAvailableCategories() {
        return availableCategories;
    }

    /**
     * Scans the slugs in order and compares ignoring case, so "Sauces" returns true and
     * "gift-cards" returns false. A null apiSlug throws NullPointerException from
     * equalsIgnoreCase.
     */
    public static boolean isAvailableCategory(String apiSlug) {
        for (int i = 0; i < availableCategories.size(); i++) {
            String category = availableCategories.get(i);
            if (apiSlug.equalsIgnoreCase(category)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The category id serves as both the ShopCategory id and the key for its image.
     */
    public ShopCategory map(CategoriesItem categoriesItem) {
        return new ShopCategory(categoriesItem.getId(), getImageUriFromCategoryId(categoriesItem.getId()), categoriesItem.getName());
    }

    /**
     * Keeps matching items in their input order. An item whose id is null throws in
     * isAvailableCategory.
     */
    public List<CategoriesItem> getAvailableCategories(List<CategoriesItem> items) {
        List<CategoriesItem> available = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CategoriesItem categoriesItem = items.get(i);
            if (isAvailableCategory(categoriesItem.getId())) {
                available.add(categoriesItem);
            }
        }

        return available;
    }

    /**
     * The String switch compares exactly and case-sensitively, so an id such as "Sauces" passes
     * the case-blind filter but lands in the default branch here. A null id throws
     * NullPointerException.
     */
    private Uri getImageUriFromCategoryId(String id) {
        int drawable;
        switch (id) {
            case CATEGORY_PELLET_DALVETRO:
                drawable = R.drawable.ic_garrerix_shop_dalvetro;
                break;
            case CATEGORY_WOOD_PELLETS:
                drawable = R.drawable.ic_garrerix_shop_hardwood;
                break;
            case CATEGORY_ACCESSORIES:
                drawable = R.drawable.ic_garrerix_shop_accessories;
                break;
            case CATEGORY_APPAREL:
                drawable = R.drawable.ic_garrerix_shop_apparel;
                break;
            case CATEGORY_GRILL_COVERS:
                drawable = R.drawable.ic_garrerix_shop_grill_covers;
                break;
            case CATEGORY_RUBS_SPICES:
                drawable = R.drawable.ic_garrerix_shop_rubs;
                break;
            case CATEGORY_RECIPE_BOOKS:
                drawable = R.drawable.ic_garrerix_shop_books;
                break;
            case CATEGORY_SAUCES:
                drawable = R.drawable.ic_garrerix_shop_sauces;
                break;
            case CATEGORY_GIFT_CARDS:
                drawable = R.drawable.ic_garrerix_shop_gifts2;
                break;
            // The default branch covers "parts", which has no case of its own, and any unlisted
            // id.
            default:
                drawable = R.drawable.ic_garrerix_shop_accessories_2;
        }
        // Requires the application instance to exist, since the resource names come from its
        // Resources.
        Resources r = GarrerixApplication.getInstance().getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + r.getResourcePackageName(drawable)
                + '/' + r.getResourceTypeName(drawable)
                + '/' + r.getResourceEntryName(drawable));

        return uri;
    }
}
