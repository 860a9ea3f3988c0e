package com.landevo.app.legacy.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The favorite recipes the legacy app kept on the device: one recipe id a row. The database is
 * only read, for the migration to the new API; a device that never had the legacy app has none,
 * and then the list is empty.
 */
public class GarrerixFavoriteRecipes {

    public static final String DATABASE_NAME = "garrerix_favorite_recipes.db";
    public static final String TABLE_NAME = "favorite_recipes";
    public static final String COLUMN_RECIPE_ID = "recipe_id";

    public static List<String> getRecipes(Context context) {
        List<String> recipes = new ArrayList<>();
        File file = context.getDatabasePath(DATABASE_NAME);
        if (!file.exists()) {
            return recipes;
        }
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.query(TABLE_NAME, new String[]{COLUMN_RECIPE_ID}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                recipes.add(cursor.getString(0));
            }
        }
        return recipes;
    }
}
