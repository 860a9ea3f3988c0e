/*
 * Hands out one shared instance per store class, building each on first request through its
 * constructor that takes a Context and keeping at most ten in an LRU cache; a store pushed out
 * past that limit is rebuilt on its next request.
 */
package com.landevo.app.store;

import android.content.Context;
import android.util.LruCache;

import java.lang.reflect.Constructor;

public final class StoreCacheManager {
	
	@SuppressWarnings("rawtypes")
	private final LruCache<Class<? extends Store>, Store> mCacheMap = new LruCache<>(10);

	@SuppressWarnings("unchecked")
	public <T extends Store> T get(final Context context, final Class<? extends T> clazz) {
		
		// Lookup and creation share one lock, so two threads asking for the same class get the
		// same instance; the Context given at first creation stays with that store and later
		// callers' contexts are ignored while it is cached.
		synchronized (mCacheMap) {
			T storeInstance = (T)mCacheMap.get(clazz);
			if (storeInstance != null) {
				return storeInstance;
			}
			
			try {
				Constructor<?> constructor = clazz.getDeclaredConstructor(Context.class);
				storeInstance = (T)constructor.newInstance(context);
				mCacheMap.put(clazz, storeInstance);
				
				return storeInstance;
			}
			catch (Exception ex) {
				throw new IllegalStateException("Could not create store", ex);
			}
		}
	}
	
	public void clear() {
		synchronized (mCacheMap) {
			mCacheMap.evictAll();
		}
	}
	
	
    private static volatile StoreCacheManager sInstance;

    /**
     * The volatile field makes the instance built inside the lock visible to threads that skip the
     * lock on the fast path.
     */
    public static StoreCacheManager getInstance() {

        if (sInstance == null) {
            synchronized (StoreCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new StoreCacheManager();
                }
            }
        }

        return sInstance;
    }

}
