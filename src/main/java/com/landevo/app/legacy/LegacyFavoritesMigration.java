package com.landevo.app.legacy;

import android.text.TextUtils;

import com.landevo.app.api.graphql.repository.RecipeRepository;
import com.landevo.app.GarrerixApplication;
import com.landevo.app.legacy.sqlite.CloudRecipe;
import com.landevo.app.legacy.sqlite.GarrerixCloudFavoriteRecipes;
import com.landevo.app.legacy.sqlite.GarrerixFavoriteRecipes;
import com.landevo.app.store.Store;
import com.landevo.app.store.UserStore;
import com.landevo.app.util.BackgroundExecutors;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * Migrates the legacy local and cloud favorite recipes of a signed-in user to the new API.
 */
public class LegacyFavoritesMigration {

    private static LegacyFavoritesMigration sInstance;
    private PublishSubject<String> migrationStatusObservable;

    private LegacyFavoritesMigration() {
        migrationStatusObservable = PublishSubject.create();

        if (migrationStatusObservable == null) migrationStatusObservable = PublishSubject.create();
    }

    /**
     * Lazily created singleton. Synchronized so concurrent callers share one instance and one
     * status subject.
     */
    public static synchronized LegacyFavoritesMigration getInstance() {
        if (sInstance == null) sInstance = new LegacyFavoritesMigration();
        return sInstance;
    }

    /**
     * A PublishSubject replays nothing, so subscribers only receive messages sent after they
     * subscribe, including "Finished".
     */
    public Observable<String> getMigrationStatusObservable() {
        return migrationStatusObservable;
    }

    private Disposable userStoreDisposable;
    private Disposable printDisposable;
    private final AtomicBoolean migrationRunning = new AtomicBoolean(false);
    // Cleared by a failed save of the current run. Only the executor thread of init touches it.
    private boolean allSaved;

    public void migrate() {
        Timber.e("Starting legacy migration");

        // Each true emission runs the check again. The flag read here is set only after every save
        // of both lists has succeeded and the sync started.
        if (userStoreDisposable != null) userStoreDisposable.dispose();
        userStoreDisposable = Store.getInstance(GarrerixApplication.getInstance(), UserStore.class).isSignedIn()
                .subscribe(signedIn -> {
                    if (signedIn) {
                        Timber.e("User is signed in, starting the migration");
                        if (!LegacyPrefs.getInstance().areNewFavoritesMigrated() && migrationRunning.compareAndSet(false, true)) {
                            migrationStatusObservable.onNext("We are updating your saved recipes. This might take a while.");
                            BackgroundExecutors.createExecutor().execute(this::init);
                        }
                    }
                }, Timber::e);
    }
    
    /**
     * Disposes the sign-in subscriptions of migrate and print. A background run already
     * handed to the executor keeps going.
     */
    public void clear() {
        Timber.e("clear()");
        if(userStoreDisposable != null && !userStoreDisposable.isDisposed()) userStoreDisposable.dispose();
        if(printDisposable != null && !printDisposable.isDisposed()) printDisposable.dispose();
    }

    /**
     * Runs on an executor thread because the loops below wait for each request and sleep between them.
     */
    private void init() {
        Timber.e("init()");
        allSaved = true;
        try {
            saveLocalFavorites(GarrerixFavoriteRecipes.getRecipes(GarrerixApplication.getInstance()));
        } finally {
            migrationRunning.set(false);
        }
    }

    private void saveLocalFavorites(List<String> legacyRecipes) {
        Timber.e("Saving local recipes...");
        // The order is local favorites, then cloud favorites, then the user sync. An empty list
        // skips straight to the next step.
        if (!legacyRecipes.isEmpty()) {
            for (String legacyRecipe : legacyRecipes) {
                if (!TextUtils.isEmpty(legacyRecipe)) {
                    // Each save is waited for. A failure is logged and leaves the migration flag
                    // unset, so a later migrate call sends both lists again.
                    RecipeRepository.createAuthenticated(GarrerixApplication.getInstance(), RecipeRepository.class).saveLegacyRecipe(legacyRecipe)
                            .blockingSubscribe(legacyRecipeMigrationSuccess -> {
                                        Timber.e("Local recipe, success: %b", legacyRecipeMigrationSuccess);
                                        allSaved &= legacyRecipeMigrationSuccess;
                                    },
                                    e -> { Timber.e(e); allSaved = false; });
                    try {
                        Timber.e("Wait...");
                        // Pauses 1.5 s after each non-empty id, so 10 local ids take about 15 s.
                        // An interrupt is logged and the loop continues.
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        Timber.e(e);
                    }
                }
            }
            saveCloudFavorites(GarrerixCloudFavoriteRecipes.getCloudRecipes(GarrerixApplication.getInstance()));
        } else {
            Timber.e("local favorites are empty");
            saveCloudFavorites(GarrerixCloudFavoriteRecipes.getCloudRecipes(GarrerixApplication.getInstance()));
        }
    }

    private void saveCloudFavorites(List<CloudRecipe> cloudRecipes) {
        Timber.e("Saving cloud recipes...");
        if (!cloudRecipes.isEmpty()) {
            for (CloudRecipe recipe : cloudRecipes) {
                if (!TextUtils.isEmpty(recipe.getRecipeId())) {
                    RecipeRepository.createAuthenticated(GarrerixApplication.getInstance(), RecipeRepository.class).saveLegacyRecipe(recipe.getRecipeId())
                            .blockingSubscribe(legacyCloudRecipeMigrationSuccess -> {
                                        Timber.e("Cloud recipe, success: %b", legacyCloudRecipeMigrationSuccess);
                                        allSaved &= legacyCloudRecipeMigrationSuccess;
                                    },
                                    e -> { Timber.e(e); allSaved = false; });
                    try {
                        Timber.e("Wait...");
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        Timber.e(e);
                    }
                }
            }
            // The sync starts once every save has completed.
            Store.getInstance(GarrerixApplication.getInstance(), UserStore.class).synchronize(GarrerixApplication.getInstance())
                    .subscribe(syncCompleted -> Timber.e("Successful user synchronization %b", syncCompleted), Timber::e);
        } else {
            Timber.e("cloud favorites are empty");
            Store.getInstance(GarrerixApplication.getInstance(), UserStore.class).synchronize(GarrerixApplication.getInstance())
                    .subscribe(syncCompleted -> Timber.e("Successful user synchronization %b", syncCompleted), Timber::e);
        }
        // The flag is set only when every save succeeded, so later migrate calls skip the migration;
        // after a failure they run it again. "Finished" is sent either way.
        if (allSaved) LegacyPrefs.getInstance().setNewFavoritesMigrationFlag(true);
        migrationStatusObservable.onNext("Finished");
    }

    /**
     * Logs the legacy favorite counts for a signed-in user. Its subscription is kept apart from
     * migrate's and is disposed by clear().
     */
    public void print() {
        Timber.e("print()");
        BackgroundExecutors.createExecutor().execute(() -> {
            if (printDisposable != null) printDisposable.dispose();
            printDisposable = Store.getInstance(GarrerixApplication.getInstance(), UserStore.class).isSignedIn()
                .subscribe(signedIn -> {
                    if (signedIn) {
                        List<String> localRecipeIds = GarrerixFavoriteRecipes.getRecipes(GarrerixApplication.getInstance());
                        ArrayList<CloudRecipe> cloudRecipes = GarrerixCloudFavoriteRecipes.getCloudRecipes(GarrerixApplication.getInstance());
                        if (!localRecipeIds.isEmpty()) {
                            Timber.e("local favorites are not empty: %d", localRecipeIds.size());
                        } else {
                            Timber.e("local favorites are empty");
                        }

                        if (!cloudRecipes.isEmpty()) {
                            Timber.e("cloud favorites are not empty: %d", cloudRecipes.size());
                        } else {
                            Timber.e("cloud favorites are empty");
                        }
                    }
                }, Timber::e);
        });
    }
}
