/*
 * Adds an in-memory copy to the ModelStore for the recipes model, so that repeated gets skip the
 * preferences read. The copy is filled when a stored value is first read, replaced when a persist
 * completes, and dropped when a clear completes. Because the base get(Fragment), persist(Fragment)
 * and clear(Fragment) call these Context overrides, they go through the cache as well.
 */
package com.landevo.app.store;

import android.content.Context;

import com.landevo.app.model.RecipesOnDalvetro;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Optional;

import timber.log.Timber;

/**
 * Store for the RecipesOnDalvetro model.
 *
 */
public class RecipesOnDalvetroStore extends ModelStore<RecipesOnDalvetro> {

    private static RecipesOnDalvetroStore sInstance;

    /**
     * Null means nothing is cached yet; the next get then reads from the preferences.
     */
    private RecipesOnDalvetro mCachedRecipesOnDalvetro = null;

    private RecipesOnDalvetroStore() {}

    public static synchronized RecipesOnDalvetroStore getInstance() {
        if (sInstance == null) {
            sInstance = new RecipesOnDalvetroStore();
        }

        return sInstance;
    }

    @Override
    public Observable<Optional<RecipesOnDalvetro>> get(final Context context) {
        if (mCachedRecipesOnDalvetro == null) {
            // Caches the value only when one is present, so an empty store stays uncached and is
            // read again on every call.
            return super.get(context).map(recipesOnDalvetroOptional -> {
                if (recipesOnDalvetroOptional.isPresent()) {
                    mCachedRecipesOnDalvetro = recipesOnDalvetroOptional.get();

                    Timber.d("User object cached.");
                }

                return recipesOnDalvetroOptional;
            });
        } else {
            Timber.d("Accessed a cached user object.");

            // Emits the cached object immediately, without reading storage or checking the
            // context.
            return Observable.just(Optional.of(mCachedRecipesOnDalvetro));
        }
    }

    @Override
    protected Class<RecipesOnDalvetro> getObjectClass() {
        return RecipesOnDalvetro.class;
    }

    @Override
    protected String getKey() {
        return "recipes_on_grill";
    }

    @Override
    public Completable persist(final Context context, final RecipesOnDalvetro value) {
        // Updates the cache only after the write completes, so a subscription that fails or is
        // never made leaves the old cached value.
        return super.persist(context, value).doOnComplete(() -> mCachedRecipesOnDalvetro = value);
    }

    @Override
    public Completable clear(final Context context) {
        // Drops the cached copy only after the removal completes, so a later get reads storage
        // again.
        return super.clear(context).doOnComplete(() -> {
            if (mCachedRecipesOnDalvetro != null) {
                Timber.i("User object removed from cache.");

                mCachedRecipesOnDalvetro = null;
            }
        });
    }
}
