package com.landevo.app.legacy.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;

/**
 * The favorite recipes the legacy app had synchronized with its cloud, as it cached them on the
 * device. Read only, for the migration; with no legacy database the list is empty.
 */
public class GarrerixCloudFavoriteRecipes {

    public static final String DATABASE_NAME = "garrerix_cloud_favorite_recipes.db";
    public static final String TABLE_NAME = "cloud_recipes";
    public static final String COLUMN_RECIPE_ID = "recipe_id";
    public static final String COLUMN_SAVED_AT = "saved_at";

    public static ArrayList<CloudRecipe> getCloudRecipes(Context context) {
        ArrayList<CloudRecipe> recipes = new ArrayList<>();
        File file = context.getDatabasePath(DATABASE_NAME);
        if (!file.exists()) {
            return recipes;
        }
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.query(TABLE_NAME, new String[]{COLUMN_RECIPE_ID, COLUMN_SAVED_AT}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                recipes.add(new CloudRecipe(cursor.getString(0), cursor.getLong(1)));
            }
        }
        return recipes;
    }
}
