/*
 * Keeps the app's small persistent settings in one private Android SharedPreferences file, reached
 * through a lazily created singleton. Each value lives under a fixed string key, except MQTT
 * messages and connection states, which are keyed per thing by joining a prefix and the thing
 * name. Every write goes through edit()...apply(): later reads in the process see the new value at
 * once, and the disk write happens in the background. Getters return a fixed default when a key is
 * absent. Many accessors lock on the instance, but some do not, and getSharedPreferences() hands
 * out the raw store.
 */
package com.landevo.app.legacy;

import android.content.Context;
import android.content.SharedPreferences;

import com.landevo.app.GarrerixApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * All accessors share the single mSharedPreferences store, so a value written through one method
 * is what the matching getter reads, with no in-memory cache of its own.
 */
public class LegacyPrefs {

    //region Keys

    private static final String PREF_FILE_NAME = "garrerix_prefs";

    //region Account keys

    public static final String KEY_CUSTOMER_EMAIL = "customer_email";
    public static final String KEY_CUSTOMER_FIRST_NAME = "customer_first_name";
    public static final String KEY_CUSTOMER_LAST_NAME = "customer_last_name";
    /**
     * Its stored string "accounts" does not match its name. This key holds the customer id passed
     * to setLastSignedInCustomerId, so renaming the string would orphan ids already saved on
     * devices.
     */
    public static final String KEY_LAST_SIGNED_IN_USER = "accounts";

    // endregion Account keys

    // region Last Used Grill keys

    public static final String KEY_LAST_GRILL_UUID = "last_grill_uuid";

    // endregion Last Used Grill keys

    // region Store Information Keys

    public static final String KEY_STORE_COUNTRY = "store_country";
    /**
     * Holds Locale.toString() output such as "en_US", which getStoreLocale splits back apart.
     */
    public static final String KEY_STORE_LOCALE = "store_locale";

    // endregion Store Information Keys

    // region Cloud Recipes Keys

    public static final String KEY_CLOUD_RECIPES_FLAG = "cloud_recipes_flag";
    /**
     * Holds the millisecond-style long passed to setLastCloudRecipeSync, even though the key
     * string names cloud recipes rather than favorites.
     */
    public static final String KEY_LAST_CLOUD_FAVORITES_SYNCHRONIZATION = "cloud_recipes_last_sync";
    public static final String KEY_CLOUD_RECIPES_MODAL_FLAG = "cloud_recipes_modal_flag";

    // endregion Cloud Recipes Keys

    // region Favorites Keys

    public static final String KEY_FAVORITES_MIGRATION_FLAG = "favorites_migration_flag";
    public static final String KEY_NEW_FAVORITES_MIGRATION_FLAG = "new_favorites_migration_flag";

    // endregion Favorites Keys

    // region Keys for rating modals

    public static final String KEY_ADD_TO_FAVORITES_COUNTER = "add_to_favorites_counter";
    /**
     * Despite the "_flag" suffix, this key stores an int counter, not a boolean.
     */
    public static final String KEY_PAIR_COUNTER = "pair_counter_flag";
    public static final String KEY_PAIR_ATTEMPT = "pair_attempt";
    public static final String KEY_ADD_TO_FAVORITES_OR_PAIRING_RATE_MODAL_IS_DISPLAYED = "add_to_favorites_or_pairing_rate_modal_is_displayed";

    // endregion Keys for rating modals

    // region Other Keys

    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_ARE_LOCATION_PERMISSIONS_REQUESTED = "location_permissions";
    public static final String KEY_ARE_LOCATION_PERMISSIONS_DENIED = "location_permissions_denied";
    /**
     * Prefix keys are completed with a thing name. For example, "grill1" gives
     * "last_connection_status_prefix_grill1", so each thing gets its own entry.
     */
    public static final String KEY_LAST_CONNECTION_STATUS_OF_THING_PREFIX = "last_connection_status_prefix_";
    public static final String KEY_LAST_MQTT_MESSAGE_PREFIX = "last_mqtt_message_";
    public static final String KEY_URBAN_AIRSHIP_ID = "aws_ua_id";
    public static final String KEY_LAST_SELECTED_GRILL_UUID = "last_selected_grill_uuid";
    public static final String KEY_LAST_SELECTED_GRILL_IS_WIFIRE = "last_selected_grill_is_wifire";
    public static final String KEY_SIGNIN_STATS = "signin_stats";

    //endregion Other Keys

    // region "Garrerix Grill" Keys

    public static final String KEY_IS_LAST_PINNED_RECIPE_STARTED = "is_last_pinned_recipe_started";
    public static final String KEY_IS_USER_CHECKED_IN_GARRERIX_DAY = "is_user_checked_in_garrerix_day";
    public static final String KEY_GARRERIX_DAY_CHECK_IN_COUNT = "garrerix_day_check_in_count";

    // endregion "Garrerix Grill" Keys

    //endregion Keys

    //region TypeDef Annotations

    @Retention(RetentionPolicy.SOURCE)
    public @interface CountryCode {
    }

    /**
     * CountryCode has SOURCE retention. It only marks these constants for readers and tools and
     * has no effect at runtime.
     */
    @CountryCode
    public static final String COUNTRY_CODE_UNITED_STATES = "US";

    @CountryCode
    public static final String COUNTRY_CODE_CANADA = "CA";

    //endregion TypeDef Annotations

    //region Fields

    private static LegacyPrefs sInstance;

    /**
     * Opened once in the constructor with MODE_PRIVATE and shared by every method of the single
     * instance.
     */
    private final SharedPreferences mSharedPreferences;

    //endregion Fields

    //region Interface

    private LegacyPrefs() {
        mSharedPreferences = GarrerixApplication.getInstance().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates the one instance under the class lock, so concurrent first calls still share
     * it. The first call opens the file through GarrerixApplication.getInstance(), so it needs that
     * instance in place.
     */
    public static synchronized LegacyPrefs getInstance() {
        if (sInstance == null) {
            sInstance = new LegacyPrefs();
        }
        return sInstance;
    }

    public void clearLastCustomerEmail() {
        // After removal, reads of KEY_CUSTOMER_EMAIL through the raw preferences fall back to
        // their default.
        mSharedPreferences.edit().remove(KEY_CUSTOMER_EMAIL).apply();
    }

    public void setLastCustomerFirstName(String firstName) {
        mSharedPreferences.edit().putString(KEY_CUSTOMER_FIRST_NAME, firstName).apply();
    }

    public String getLastCustomerFirstName() {
        return mSharedPreferences.getString(KEY_CUSTOMER_FIRST_NAME, null);
    }

    public void clearLastCustomerFirstName() {
        mSharedPreferences.edit().remove(KEY_CUSTOMER_FIRST_NAME).apply();
    }

    public void setLastCustomerLastName(String lastName) {
        mSharedPreferences.edit().putString(KEY_CUSTOMER_LAST_NAME, lastName).apply();
    }

    public String getLastCustomerLastName() {
        return mSharedPreferences.getString(KEY_CUSTOMER_LAST_NAME, null);
    }

    public void setLastSignedInCustomerId(String customerId) {
        mSharedPreferences.edit().putString(KEY_LAST_SIGNED_IN_USER, customerId).apply();
    }

    public String getLastSignedInCustomerId() {
        return mSharedPreferences.getString(KEY_LAST_SIGNED_IN_USER, null);
    }

    /**
     * Removing the key makes getLastSignedInCustomerId return null again, the same as on a fresh
     * install.
     */
    public void clearLastSignedInCustomer(){ mSharedPreferences.edit().remove(KEY_LAST_SIGNED_IN_USER).apply(); }

    public void setLastUsedGrillUuid(String uuid) {
        mSharedPreferences.edit().putString(KEY_LAST_GRILL_UUID, uuid).apply();
    }

    public String getLastUsedGrillUuid(){
        return mSharedPreferences.getString(KEY_LAST_GRILL_UUID, null);
    }

    public void setStoreCountryCode(String countryCode) {
        mSharedPreferences.edit().putString(KEY_STORE_COUNTRY, countryCode).apply();
    }

    public String getStoreCountryCode() {
        return mSharedPreferences.getString(KEY_STORE_COUNTRY, null);
    }

    public void setStoreLocale(Locale locale) {
        // Passing null stores null, which SharedPreferences treats as removing the key.
        // getStoreLocale then returns null.
        mSharedPreferences.edit().putString(KEY_STORE_LOCALE, locale == null ? null : locale.toString()).apply();
    }

    /**
     * Rebuilds the locale from its stored "language_country" form. "en_US" splits to ["en", "US"]
     * and gives new Locale("en", "US"). A value with a variant, such as "en_US_POSIX", keeps only
     * the first two parts. "en" alone or an empty string yields fewer than two parts, so the
     * method returns null.
     */
    public Locale getStoreLocale() {
        String value = mSharedPreferences.getString(KEY_STORE_LOCALE, null);
        if (value != null) {
            String[] args = value.split("_");
            if (args.length >= 2) {
                return new Locale(args[0], args[1]);
            }
        }
        return null;
    }

    /**
     * Callers using this object bypass the instance lock that the synchronized accessors take, and
     * must use the same key constants to stay consistent with them.
     */
    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    public boolean isCloudRecipesEnabled() {
        // No setter for this flag appears in this class, so it reads false until something writes
        // the key through the raw preferences.
        return mSharedPreferences.getBoolean(KEY_CLOUD_RECIPES_FLAG, false);
    }

    public void setCloudRecipesModalFlag(boolean displayed) {
        mSharedPreferences.edit().putBoolean(KEY_CLOUD_RECIPES_MODAL_FLAG, displayed).apply();
    }

    public boolean isCloudRecipesModalDisplayed() {
        return mSharedPreferences.getBoolean(KEY_CLOUD_RECIPES_MODAL_FLAG, false);
    }

    public void setLastCloudRecipeSync(long timestamp) {
        mSharedPreferences.edit().putLong(KEY_LAST_CLOUD_FAVORITES_SYNCHRONIZATION, timestamp).apply();
    }

    public long getLastCloudRecipesSync() {
        // Returns 0 when no sync time has been stored, so callers can treat 0 as "never synced".
        return mSharedPreferences.getLong(KEY_LAST_CLOUD_FAVORITES_SYNCHRONIZATION, 0);
    }

    /**
     * Read, increment and write happen as three steps. The stored value is clamped to 4: starting
     * from 3 it becomes 4, and starting from 4 it computes 5 and is set back to 4, so the counter
     * never exceeds 4.
     */
    public void increaseAddToFavoritesCounter() {
        int value = mSharedPreferences.getInt(KEY_ADD_TO_FAVORITES_COUNTER, 0);
        value += 1;
        if (value > 4) {
            value = 4;
        }
        mSharedPreferences.edit().putInt(KEY_ADD_TO_FAVORITES_COUNTER, value).apply();
    }

    public int getAddToFavoritesCounter() {
        return mSharedPreferences.getInt(KEY_ADD_TO_FAVORITES_COUNTER, 0);
    }

    public void resetAddToFavoritesCounter() {
        mSharedPreferences.edit().putInt(KEY_ADD_TO_FAVORITES_COUNTER, 0).apply();
    }

    public void increasePairingCounter() {
        // Unlike the favorites counter this one has no ceiling. At Integer.MAX_VALUE, adding 1
        // wraps to Integer.MIN_VALUE by Java int arithmetic.
        int value = mSharedPreferences.getInt(KEY_PAIR_COUNTER, 0);
        value += 1;
        mSharedPreferences.edit().putInt(KEY_PAIR_COUNTER, value).apply();
    }

    public void resetPairingCounter() {
        mSharedPreferences.edit().putInt(KEY_PAIR_COUNTER, 0).apply();
    }

    public int getPairingCounter() {
        return mSharedPreferences.getInt(KEY_PAIR_COUNTER, 0);
    }

    public void setPairingAttempt(boolean pairAttempt) {
        mSharedPreferences.edit().putBoolean(KEY_PAIR_ATTEMPT, pairAttempt).apply();
    }

    public boolean isPairAttempt() {
        return mSharedPreferences.getBoolean(KEY_PAIR_ATTEMPT, false);
    }

    public void setAppVersion(String version) {
        mSharedPreferences.edit().putString(KEY_APP_VERSION, version).apply();
    }

    public String getAppVersion() {
        // Defaults to an empty string rather than null, so callers can compare without a null
        // check.
        return mSharedPreferences.getString(KEY_APP_VERSION, "");
    }

    public void setIsModalDisplayedAfterAddingToFavoritesOrPairing(boolean displayed) {
        // Writes its key here. No matching getter exists in this class.
        mSharedPreferences.edit().putBoolean(KEY_ADD_TO_FAVORITES_OR_PAIRING_RATE_MODAL_IS_DISPLAYED, displayed).apply();
    }

    public void setAreLocationPermissionsRequested(boolean requested) {
        mSharedPreferences.edit().putBoolean(KEY_ARE_LOCATION_PERMISSIONS_REQUESTED, requested).apply();
    }

    public void setAreLocationPermissionsDenied(boolean denied) {
        mSharedPreferences.edit().putBoolean(KEY_ARE_LOCATION_PERMISSIONS_DENIED, denied).apply();
    }

    public boolean areLocationPermissionsDenied() {
        return mSharedPreferences.getBoolean(KEY_ARE_LOCATION_PERMISSIONS_DENIED, false);
    }

    /**
     * The key is the MQTT prefix plus thingName. A null thingName concatenates as "null", giving
     * "last_mqtt_message_null".
     */
    public synchronized void setLastMqttMessageFor(String thingName, String message) {
        mSharedPreferences.edit().putString(KEY_LAST_MQTT_MESSAGE_PREFIX + thingName, message).apply();
    }

    public synchronized String getLastMqttMessageFor(String thingName) {
        // Returns "" when nothing is stored for this thing, which callers cannot tell apart from a
        // stored empty message.
        return mSharedPreferences.getString(KEY_LAST_MQTT_MESSAGE_PREFIX + thingName, "");
    }

    public synchronized void removeLastMqttMessageFor(String thingName) {
        mSharedPreferences.edit().remove(KEY_LAST_MQTT_MESSAGE_PREFIX + thingName).apply();
    }

    public synchronized void setLastConnectionStatusOf(String thingName, boolean isConnected) {
        mSharedPreferences.edit().putBoolean(KEY_LAST_CONNECTION_STATUS_OF_THING_PREFIX + thingName, isConnected).apply();
    }

    public synchronized boolean getLastConnectionStatusOf(String thingName) {
        // Returns false both when the thing was last seen disconnected and when no status was ever
        // stored.
        return mSharedPreferences.getBoolean(KEY_LAST_CONNECTION_STATUS_OF_THING_PREFIX + thingName, false);
    }

    public synchronized void removeLastConnectionStatusOf(String thingName) {
        mSharedPreferences.edit().remove(KEY_LAST_CONNECTION_STATUS_OF_THING_PREFIX + thingName).apply();
    }

    public synchronized void setUAId(final String id) {
        mSharedPreferences.edit().putString(KEY_URBAN_AIRSHIP_ID, id).apply();
    }

    public synchronized String getUAId() {
       return mSharedPreferences.getString(KEY_URBAN_AIRSHIP_ID, "");
    }

    public synchronized void removeUAId() {
        mSharedPreferences.edit().remove(KEY_URBAN_AIRSHIP_ID).apply();
    }

    public synchronized void setFavoritesMigrationFlag(boolean flag) {
        mSharedPreferences.edit().putBoolean(KEY_FAVORITES_MIGRATION_FLAG, flag).apply();
    }

    public synchronized boolean areFavoritesMigrated() {
        return mSharedPreferences.getBoolean(KEY_FAVORITES_MIGRATION_FLAG, false);
    }

    public synchronized void setNewFavoritesMigrationFlag(boolean flag) {
        mSharedPreferences.edit().putBoolean(KEY_NEW_FAVORITES_MIGRATION_FLAG, flag).apply();
    }

    public synchronized boolean areNewFavoritesMigrated() {
        return mSharedPreferences.getBoolean(KEY_NEW_FAVORITES_MIGRATION_FLAG, false);
    }

    public synchronized void setLastSelectedGrillUUID(String uuid) {
        mSharedPreferences.edit().putString(KEY_LAST_SELECTED_GRILL_UUID, uuid).apply();
    }

    public synchronized String getLastSelectedGrillUUID() {
        return mSharedPreferences.getString(KEY_LAST_SELECTED_GRILL_UUID, null);
    }

    public synchronized void setIsLastSelectedGrillWifire( boolean isWifireGrill) {
        mSharedPreferences.edit().putBoolean(KEY_LAST_SELECTED_GRILL_IS_WIFIRE, isWifireGrill).apply();
    }

    public synchronized boolean isLastSelectedGrillWifire() {
        return mSharedPreferences.getBoolean(KEY_LAST_SELECTED_GRILL_IS_WIFIRE, false);
    }

    /**
     * Holding the instance lock across both setters keeps other synchronized methods of this
     * object from running between the two writes. The values are still saved by two separate
     * apply() calls.
     */
    public synchronized void setLastSelectedGrill(String uuid, boolean isWifireGrill) {
        setLastSelectedGrillUUID(uuid);
        setIsLastSelectedGrillWifire(isWifireGrill);
    }

    public synchronized void setSigninStats (String jsonStats) {
        // Stores the given string as is. Nothing here parses or checks its contents.
        mSharedPreferences.edit().putString(KEY_SIGNIN_STATS, jsonStats).apply();
    }

    public synchronized String getSigninStats() {
        return mSharedPreferences.getString(KEY_SIGNIN_STATS, null);
    }

    public synchronized void clearSigninStats() {
         mSharedPreferences.edit().remove(KEY_SIGNIN_STATS).apply();
    }

    public synchronized void setLastPinnedRecipeStarted(final Boolean lastPinnedRecipeStarted) {
        // The boxed Boolean is unboxed for putBoolean, so passing null throws a
        // NullPointerException before anything is written.
        mSharedPreferences.edit().putBoolean(KEY_IS_LAST_PINNED_RECIPE_STARTED, lastPinnedRecipeStarted).apply();
    }

    public synchronized Boolean isLastPinnedRecipeStarted() {
        // Returns a boxed value that is never null, because the primitive default false is boxed
        // when the key is absent.
        return mSharedPreferences.getBoolean(KEY_IS_LAST_PINNED_RECIPE_STARTED, false);
    }

    public synchronized void setUserCheckedIn(final Boolean isUserCheckedIn) {
        // As with setLastPinnedRecipeStarted, a null argument fails on unboxing, and the stored
        // value stays as it was.
        mSharedPreferences.edit().putBoolean(KEY_IS_USER_CHECKED_IN_GARRERIX_DAY, isUserCheckedIn).apply();
    }

    public synchronized Boolean isUserCheckedIn() {
        return mSharedPreferences.getBoolean(KEY_IS_USER_CHECKED_IN_GARRERIX_DAY, false);
    }

    public synchronized int getGarrerixDayCheckInCount() {
        return mSharedPreferences.getInt(KEY_GARRERIX_DAY_CHECK_IN_COUNT, 0);
    }

    public synchronized void setGarrerixDayCheckInCount(int count) {
        // Stores the count exactly as given. There is no increment helper, so callers derive the
        // next value from getGarrerixDayCheckInCount themselves.
        mSharedPreferences.edit().putInt(KEY_GARRERIX_DAY_CHECK_IN_COUNT, count).apply();
    }
}
