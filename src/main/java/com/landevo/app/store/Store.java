/*
 * Keeps string values and JSON-encoded objects in one SharedPreferences file per store, opened
 * lazily on first use by getPreferences. Reads and writes are wrapped in RxJava Singles and
 * Completables, so no preference access happens until the caller subscribes, and it runs on
 * whichever thread subscribes. The object methods encode and decode through the shared Gson
 * instance and are stored as plain strings under the same key, so getString and getObject see the
 * same entries.
 */
package com.landevo.app.store;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.landevo.app.util.GsonFactory;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Optional;

import timber.log.Timber;

/**
 * Base of the key-value stores: each store keeps its values in its own preference file, named by
 * {@link #name()}, encrypted when {@link #isEncrypted()} says so. One instance per class, through
 * {@link StoreCacheManager}.
 */
public abstract class Store {

    private final Context mContext;

    /**
     * Null until the first getPreferences call, which sets it once; every later call reuses the
     * same object.
     */
    private SharedPreferences mPreferences;

    public Store(final Context context) {
        mContext = context;
    }

    public static <T extends Store> T getInstance(final Context context, final Class<T> clazz) {
        // The application context goes to the cache, so a cached store does not hold on to the
        // calling activity.
        return StoreCacheManager.getInstance().get(context.getApplicationContext(), clazz);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The name of the preference file of this store.
     */
    public abstract String name();

    public boolean isEncrypted() {
        return false;
    }

    /**
     * Synchronized so that two threads calling it for the first time at once create only one
     * preferences object.
     */
    protected synchronized SharedPreferences getPreferences() {
        if (mPreferences == null) {
            if (isEncrypted()) {
                try {
                    mPreferences = EncryptedSharedPreferences.create(
                            name(),
                            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                            mContext,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    );
                } catch (Exception e) {
                    // A failure to create the encrypted file is only logged; the code then falls
                    // through and opens a plain file with the same name.
                    Timber.e(e);
                }
            }
            // Reached both for unencrypted stores and after a failed encrypted creation.
            if (mPreferences == null) {
                mPreferences = mContext.getSharedPreferences(name(), Context.MODE_PRIVATE);
            }
        }
        return mPreferences;
    }

    public Completable putString(final String key, final String value) {
        // apply queues the disk write, so the Completable finishes once the value is in memory,
        // not once it is written to disk.
        return Completable.fromAction(() -> getPreferences().edit().putString(key, value).apply());
    }

    /**
     * A missing key gives Optional.empty rather than null.
     */
    public Single<Optional<CharSequence>> getString(final String key) {
        return Single.fromCallable(() -> Optional.ofNullable(getPreferences().getString(key, null)));
    }

    public <T> Completable putObject(final String key, final T value) {
        // toJson runs when putObject is called, not when the Completable is subscribed.
        return putString(key, GsonFactory.getGson().toJson(value));
    }

    public <T> Single<Optional<T>> getObject(final String key, final Class<T> clazz) {
        return Single.fromCallable(() -> {
            final String value = getPreferences().getString(key, null);
            // A missing key, or a stored JSON "null", decodes to an empty Optional.
            return Optional.ofNullable(value != null ? GsonFactory.getGson().fromJson(value, clazz) : null);
        });
    }

    /**
     * Removes the given keys, then every other value of the store.
     */
    protected Single<Boolean> removeAndClear(final String... keys) {
        return Single.fromCallable(() -> {
            final SharedPreferences.Editor editor = getPreferences().edit();
            for (String key : keys) {
                editor.remove(key);
            }
            // The editor applies clear before the removals, whatever order they were called in, so
            // the whole file ends up empty. commit writes synchronously and returns whether the
            // write succeeded.
            return editor.clear().commit();
        });
    }

    public Single<Boolean> clear() {
        // With no keys, this is only a clear of every value.
        return removeAndClear();
    }
}
