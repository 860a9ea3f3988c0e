/*
 * Keeps the signed-in user as one encrypted preference object under a single key, and treats the
 * presence of that object as being signed in. Reads are RxJava values built on the inherited
 * getObject, while writes go through putObject and removeAndClear. Writes and clears tell
 * registered listeners about the new status on the main thread. synchronize refreshes the stored
 * user from the server when one is signed in and reports whether it did.
 */
package com.landevo.app.store;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.landevo.app.R;
import com.landevo.app.api.graphql.repository.GraphQlRepository;
import com.landevo.app.api.graphql.repository.UserRepository;
import com.landevo.app.model.dto.UserDTO;
import com.landevo.app.model.event.UserSynchronizationEvent;
import com.landevo.app.util.Dialogs;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class UserStore extends PreferencesStore {

    public static final String KEY_USER = "user";

    public UserStore(Context context) {
        super(context);
    }

    public String name() {
        return getContext().getPackageName() + "_" + "user";
    }

    public Single<Optional<UserDTO>> getUser() {
        return getObject(KEY_USER, UserDTO.class);
    }

    /**
     * Completes without a value when no user is stored, so subscribers must handle plain
     * completion rather than wait for an id.
     */
    public Maybe<String> getId() {
        return getObject(KEY_USER, UserDTO.class)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(UserDTO::getId);
    }


    /**
     * True exactly when a user object is stored; nothing is checked with the server here.
     */
    public Single<Boolean> isSignedIn() {

        return getObject(KEY_USER, UserDTO.class)
                .map(Optional::isPresent);
    }

    /**
     * Created lazily; every method that touches it is synchronized on this store, which guards it.
     */
    private List<OnUserStatusChangedListener> mOnUserStatusChangedListeners;

    public synchronized void addOnUserStatusChangedListener(OnUserStatusChangedListener listener) {

        if (this.mOnUserStatusChangedListeners == null) {
            this.mOnUserStatusChangedListeners = new ArrayList<>();
        }

        // Duplicates are skipped by equals, so registering the same listener twice still yields
        // one callback.
        if (!this.mOnUserStatusChangedListeners.contains(listener)) {
            this.mOnUserStatusChangedListeners.add(listener);
        }
    }

    public synchronized void removeOnUserStatusChangedListener(OnUserStatusChangedListener listener) {

        if (this.mOnUserStatusChangedListeners == null) {
            this.mOnUserStatusChangedListeners = new ArrayList<>();
        }
        else {
            this.mOnUserStatusChangedListeners.remove(listener);
        }
    }

    /**
     * Callbacks are posted to the main looper rather than called here, so they run later on the UI
     * thread without this lock held; with no listener ever registered nothing is posted.
     */
    private synchronized void notifyListeners(boolean signedIn) {

        if (mOnUserStatusChangedListeners == null) {
            mOnUserStatusChangedListeners = new ArrayList<>();
            return;
        }

        final Handler handler = new Handler(Looper.getMainLooper());

        for (OnUserStatusChangedListener listener : mOnUserStatusChangedListeners) {
            if (listener != null) {
                handler.post(() -> listener.onUserStatusChanged(signedIn));
            }
        }
    }

    public Completable putUser(UserDTO user) {
        return putUser(user, true);
    }

    /**
     * Listeners hear true only after the write completes and only when notify is set; a failed
     * write skips them.
     */
    public Completable putUser(UserDTO user, boolean notify) {
        return putObject(KEY_USER, user)
                .doOnComplete(() -> {
                    if (notify) {
                        notifyListeners(true);
                    }
                });
    }

    /**
     * Listeners hear false once removal succeeds, whatever boolean it emits; an error skips them.
     */
    public Single<Boolean> clear() {
        return removeAndClear(KEY_USER)
                .doAfterSuccess((b) -> notifyListeners(false));
    }

    public interface OnUserStatusChangedListener {
        void onUserStatusChanged(boolean isSignedIn);
    }

    @Override
    public boolean isEncrypted() {
        return true;
    }

    /**
     * Emits true after a fetched user is stored, or false when nobody is signed in or the server
     * returns no user; the stored-state read is subscribed on the io scheduler.
     */
    public Observable<Boolean> synchronize(Context context) {

        return isSignedIn()
                .subscribeOn(Schedulers.io())
                .flatMapObservable(isSignedIn -> {
                    if (isSignedIn) {
                        return GraphQlRepository.createAuthenticated(getContext(), UserRepository.class).getSelf();
                    } else {
                        return Observable.just(Optional.<UserDTO>empty());
                    }
                })
                .flatMap(u -> {
                    if (u.isPresent()) {
                        final UserDTO user = u.get();

                        // Stored with notification, so listeners get true; the event and the
                        // rating logic run only after this write completes.
                        return putUser(user, true)

                            .doOnComplete(() -> {
                                EventBus.getDefault().post(new UserSynchronizationEvent(user));

                                Timber.e("%d", user.getSavesCount());

                                // Failures in the rating logic are logged and swallowed, so the
                                // branch still emits true.
                                try {
                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

                                    // Needs at least five saves, e.g. a count of 5 qualifies and 4
                                    // does not; once the dismiss listener below writes the flag,
                                    // this branch is skipped for good.
                                    if (!prefs.getBoolean("rate_dialog_shown", false) &&
                                        user.getSavesCount() >= 5) {
                                        Dialogs.getDialogBuilder(context)
                                                .content(R.string.rate_us_in_playstore)
                                                .positiveText(R.string.go_button)
                                                .onPositive((dialog, which) -> {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.landevo.app"));

                                                    context.startActivity(intent);
                                                })
                                                .negativeText(R.string.cancel)
                                                .dismissListener(dialog -> prefs.edit().putBoolean("rate_dialog_shown", true).apply());
                                    }
                                }
                                catch (Exception ex) {
                                    Timber.e(ex);
                                }
                            })
                            .andThen(Observable.just(true));
                    } else {
                        return Observable.just(false);
                    }
                });
    }
}
