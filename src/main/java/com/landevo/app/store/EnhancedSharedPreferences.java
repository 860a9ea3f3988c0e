/*
 * Wraps two SharedPreferences files behind one singleton: the app's default preferences and an
 * encrypted file that is used for secure reads and for editors from secureEdit. Objects are stored
 * as JSON strings made with the shared Gson instance, and they are read back by parsing the string
 * stored under the same key. Every read catches exceptions and returns the default or null instead
 * of throwing. GarrerixApplication must be created before the first getInstance call, because the
 * constructor builds both delegates from it.
 */
package com.landevo.app.store;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.landevo.app.GarrerixApplication;
import com.landevo.app.util.GsonFactory;

import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * The {@link EnhancedSharedPreferences} is a wrapper around standard {@link SharedPreferences}.
 * Class provides methods like {@link EnhancedSharedPreferences#getObject(String, Class)} that
 * make easier to transfer java objects with a support of the Gson library
 *
 */
public final class EnhancedSharedPreferences implements SharedPreferences {

    private static EnhancedSharedPreferences sInstance;

    /**
     * Default app preferences; all SharedPreferences interface methods, including contains and the
     * listeners, act only on this file.
     */
    private final SharedPreferences mDelegate;
    /**
     * Encrypted file, or the same default preferences when the encrypted file could not be
     * created.
     */
    private final SharedPreferences mSecureDelegate;

    /**
     * GarrerixApplication.getInstance() must already be set, because both delegates are built from
     * it.
     */
    public EnhancedSharedPreferences() {
        mDelegate = PreferenceManager.getDefaultSharedPreferences(GarrerixApplication.getInstance());

        mSecureDelegate = getSecurePreferences();
    }

    /**
     * Synchronized so that concurrent first calls still build only one instance and open the
     * encrypted file once.
     */
    public static synchronized EnhancedSharedPreferences getInstance() {
        if (sInstance == null) {
            sInstance = new EnhancedSharedPreferences();
        }

        return sInstance;
    }

    /**
     * Returns null when the key is absent, when the stored value is not a string, or when the JSON
     * does not parse into clazz; these failures are not logged.
     */
    public synchronized <T> T getObject(final String key, final Class<T> clazz) {
        try {
            String value = getString(key, null);

            return (value != null) ? GsonFactory.getGson().fromJson(value, clazz) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as getObject but reads the secure file and logs the failure; a value stored as the text
     * "null" parses back to null.
     */
    public synchronized <T> T getSecuredObject(final String key, final Class<T> clazz) {
        try {
            String value = getSecuredString(key, null);
            if (value == null) {
                return null;
            }

            return GsonFactory.getGson().fromJson(value, clazz);
        } catch (Exception e) {
            Timber.e(e);

            return null;
        }
    }

    /**
     * Reads with a null default first so that a missing key and a failed read, such as a
     * decryption error, both end in defValue.
     */
    public synchronized String getSecuredString(final String key, final String defValue) {
        try {
            String value = mSecureDelegate.getString(key, null);

            return (value != null) ? value : defValue;
        } catch (Exception e) {
            Timber.e(e);

            return defValue;
        }
    }

    /**
     * A key holding a non-string value makes the platform throw ClassCastException, which is
     * turned into defValue here.
     */
    @Override
    public synchronized String getString(final String key, final String defValue) {
        try {
            return mDelegate.getString(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    @Override
    public synchronized Map<String, ?> getAll() {
        // Returns null on failure rather than an empty map, so callers must check for null.
        try {
            return mDelegate.getAll();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public synchronized Set<String> getStringSet(final String key, final Set<String> defValues) {
        try {
            return mDelegate.getStringSet(key, defValues);
        } catch (Exception e) {
            return defValues;
        }
    }

    @Override
    public synchronized int getInt(final String key, final int defValue) {
        try {
            return mDelegate.getInt(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Reads the secure file; unlike getSecuredString it does not log failures.
     */
    public synchronized int getSecureInt(final String key, final int defValue) {
        try {
            return mSecureDelegate.getInt(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    @Override
    public synchronized long getLong(final String key, final long defValue) {
        try {
            return mDelegate.getLong(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    @Override
    public synchronized float getFloat(final String key, final float defValue) {
        try {
            return mDelegate.getFloat(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    @Override
    public synchronized boolean getBoolean(final String key, final boolean defValue) {
        try {
            return mDelegate.getBoolean(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    @Override
    public boolean contains(final String key) {
        // Looks only in the default file, so keys written through secureEdit are found here only
        // when the secure file fell back to the default preferences.
        return mDelegate.contains(key);
    }

    @Override
    public EnhancedEditor edit() {
        // Each call opens a new editor on the default file; its changes are kept only after commit
        // or apply.
        return new EnhancedEditor(mDelegate);
    }

    public EnhancedEditor secureEdit() {
        // Editor on the secure file; putSecuredObject and putSecuredString are encrypted only when
        // they are called on an editor from this method.
        return new EnhancedEditor(mSecureDelegate);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        // Listens to the default file only, so changes made through secureEdit are not reported
        // unless the secure file fell back.
        mDelegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        mDelegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Class is an wrapper around original {@link SharedPreferences.Editor}.
     * Class provides method putObject that makes easier to transfer java objects with
     * a support of the Gson library
     */
    public static final class EnhancedEditor implements SharedPreferences.Editor {

        /**
         * One platform editor per wrapper; all staged changes stay in it until commit or apply.
         */
        private final SharedPreferences.Editor mEditor;

        private EnhancedEditor(final SharedPreferences sharedPreferences) {
            mEditor = sharedPreferences.edit();
        }

        @Override
        public synchronized SharedPreferences.Editor putString(final String key,
                                                               final String value) {
            // Returns the platform editor rather than this wrapper, so a chained call cannot reach
            // putObject or the secured methods.
            return mEditor.putString(key, value);
        }

        @Override
        public synchronized SharedPreferences.Editor putStringSet(final String key,
                                                                  final Set<String> values) {
            return mEditor.putStringSet(key, values);
        }

        @Override
        public synchronized SharedPreferences.Editor putInt(final String key, final int value) {
            return mEditor.putInt(key, value);
        }

        @Override
        public synchronized SharedPreferences.Editor putLong(final String key, final long value) {
            return mEditor.putLong(key, value);
        }

        @Override
        public synchronized SharedPreferences.Editor putFloat(final String key, final float value) {
            return mEditor.putFloat(key, value);
        }

        @Override
        public synchronized SharedPreferences.Editor putBoolean(final String key, final boolean value) {
            return mEditor.putBoolean(key, value);
        }

        public synchronized SharedPreferences.Editor putObject(final String key, final Object value) {
            // Serializes with the shared Gson, so a null value is stored as the text "null" and
            // getObject later returns null for it.
            return putString(key, GsonFactory.getGson().toJson(value));
        }

        public synchronized SharedPreferences.Editor putSecuredObject(final String key, final Object value) {
            // Uses the same JSON form as putObject; only the file this editor writes to decides
            // whether the value is encrypted.
            return putSecuredString(key, GsonFactory.getGson().toJson(value));
        }


        public synchronized SharedPreferences.Editor putSecuredString(final String key, final String value) {
            // Writes to the file this editor was built from, which is the secure file only for
            // editors from secureEdit.
            return putString(key, value);
        }

        @Override
        public synchronized SharedPreferences.Editor remove(final String key) {
            return mEditor.remove(key);
        }

        @Override
        public synchronized SharedPreferences.Editor clear() {
            return mEditor.clear();
        }

        @Override
        public synchronized boolean commit() {
            // Writes to disk before returning and reports success; apply below writes in the
            // background and reports nothing.
            return mEditor.commit();
        }

        @Override
        public synchronized void apply() {
            mEditor.apply();
        }
    }

    private SharedPreferences getSecurePreferences() {
        try {
            // Opens the encrypted "garrerix_preferences" file with a master key from the Android
            // Keystore; AES256-SIV encrypts the keys deterministically so lookups by name still
            // work, and AES256-GCM encrypts the values.
            return EncryptedSharedPreferences.create(
                    "garrerix_preferences",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    GarrerixApplication.getInstance(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Exception e) {
            Timber.e(e);
        }

        // Reached only when the encrypted file fails to open; the error is logged and the default
        // preferences are used instead.
        return PreferenceManager.getDefaultSharedPreferences(GarrerixApplication.getInstance());
    }
}
