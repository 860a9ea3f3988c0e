package com.landevo.app.store;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Optional;

/**
 * Model store controls get and set of a custom holders/wrappers of application data.
 */
public abstract class ModelStore<T> {

    /**
     * Obtain data from a store, associated with the fragment.
     *
     * @param fragment the fragment whose context is used.
     * @return data from the store, or an empty observable without a context.
     */
    public Observable<Optional<T>> get(final Fragment fragment) {
        // With a detached fragment, the observable emits nothing at all, not even an empty
        // Optional.
        return (fragment.getContext() != null) ? get(fragment.getContext()) : Observable.empty();
    }

    /**
     * Obtain data from a store, associated with the context.
     *
     * @param context the context.
     * @return model of data.
     */
    public Observable<Optional<T>> get(final Context context) {
        // The context is not used. Data always comes from the shared EnhancedSharedPreferences
        // instance.
        return Observable.fromCallable(this::getSync);
    }

    /**
     * Persist data in a store, associated with the fragment.
     *
     * @param fragment the fragment whose context is used.
     * @param value a model of data to persist.
     * @return a {@link Completable} action.
     */
    public Completable persist(final Fragment fragment, final T value) {
        // With a detached fragment, it completes without writing anything.
        return (fragment.getContext() != null) ?
                persist(fragment.getContext(), value) :
                Completable.complete();
    }

    /**
     * Persist data in a store, associated with the context.
     *
     * @param context the context.
     * @param value a model of data to persist.
     * @return a {@link Completable} action.
     */
    public Completable persist(final Context context, final T value) {
        // The returned value is ignored by Completable. The action completes once apply() has
        // queued the write, not when it reaches disk.
        return Completable.fromCallable(() -> {
            persistSync(value);

            // we expecting that synchronous persist will be always successful
            return true;
        });
    }

    /**
     * Persist data in a store, associated with current context.
     *
     * Method has effect identical to {@link #persist(Fragment, Object)} but access data without
     * subscribing for {@link io.reactivex.Observable} response.
     *
     * @param value a value, that represent model.
     */
    public void persistSync(final T value) {
        // Encrypted and plain data live in different files. Changing isEncrypted() for a store
        // hides previously saved data.
        if (isEncrypted()) {
            final EnhancedSharedPreferences.EnhancedEditor editor =
                    EnhancedSharedPreferences.getInstance().secureEdit();
            editor.putSecuredObject(getKey(), value);
            editor.apply();
        } else {
            final EnhancedSharedPreferences.EnhancedEditor editor =
                    EnhancedSharedPreferences.getInstance().edit();
            editor.putObject(getKey(), value);
            editor.apply();
        }
    }

    /**
     * Obtain data from the store, associated with current context.
     *
     * Method has effect identical to {@link #get(Fragment)} but access data without
     * subscribing for {@link io.reactivex.Observable} response.
     */
    public Optional<T> getSync() {
        // A missing key and unparseable data both come back as an empty Optional.
        final T value = (isEncrypted()) ?
                EnhancedSharedPreferences.getInstance().getSecuredObject(getKey(), getObjectClass()) :
                EnhancedSharedPreferences.getInstance().getObject(getKey(), getObjectClass());

        return Optional.ofNullable(value);
    }

    /**
     * Remove the data of this store.
     *
     * @param fragment the fragment whose context is used.
     * @return a {@link Completable} action.
     */
    public Completable clear(final Fragment fragment) {
        return (fragment.getContext() != null) ? clear(fragment.getContext()) : Completable.complete();
    }

    /**
     * Remove the data of this store.
     *
     * @param context the context.
     * @return a {@link Completable} action.
     */
    public Completable clear(final Context context) {
        // Removes only this store's key, from whichever file isEncrypted() selects.
        return Completable.fromCallable(() -> {
            if (isEncrypted()) {
                EnhancedSharedPreferences.getInstance()
                        .secureEdit()
                        .remove(getKey())
                        .apply();
            } else {
                EnhancedSharedPreferences.getInstance()
                        .edit()
                        .remove(getKey())
                        .apply();
            }

            return true;
        });
    }

    /**
     * Obtain the class of object that used in particular implementation of model store.
     *
     * @return the class that used as a source of data.
     */
    protected abstract Class<T> getObjectClass();

    /**
     * Obtain a key of the store, associated with data.
     *
     * @return a string, that represent key of the data.
     */
    protected abstract String getKey();

    /**
     * Indicates that data encrypted when put or unencrypted when obtained.
     */
    protected boolean isEncrypted() {
        // Stores are encrypted unless a subclass overrides this to return false.
        return true;
    }
}
